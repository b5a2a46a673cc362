/*
 * Binds a LogoutDetailActivity to its layout, filling its three text view fields and sending
 * img_left clicks to onViewClick; unbind clears them, removes the listener and may run only once.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class LogoutDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes any later unbind throw IllegalStateException.
   */
  private LogoutDetailActivity target;

  private View imgLeftView;

  @UiThread
  public LogoutDetailActivity_ViewBinding(LogoutDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message thrown when img_left is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.mDetailTV = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mDetailTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.mDetailTV = null;

    // The listener is removed through the saved view, because the activity's imgLeft field was
    // already set to null above.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
