/*
 * Binds a LogoutApplyActivity to its layout: five required views go into the activity's fields and
 * sureNext clicks reach onViewClick through a debouncing listener. unbind reverses this once. A
 * second call throws IllegalStateException because the target is already null.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class LogoutApplyActivity_ViewBinding implements Unbinder {
  private LogoutApplyActivity target;

  /**
   * Kept only so unbind can detach the sureNext listener after the activity's field is cleared.
   */
  private View sureNextView;

  @UiThread
  public LogoutApplyActivity_ViewBinding(LogoutApplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks the id or the view has another type, so
    // mismatches surface when the activity binds.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.remindMsg = Utils.findRequiredViewAsType(source, R.id.remindMsg, "field 'remindMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sureNext, "field 'sureNext' and method 'onViewClick'");
    target.sureNext = Utils.castView(view, R.id.sureNext, "field 'sureNext'", TextView.class);
    sureNextView = view;
    // Debouncing lets one of a burst of rapid taps through, which matters here because a tap can
    // send the logout request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.title = null;
    target.subTitle = null;
    target.remindMsg = null;
    target.sureNext = null;

    sureNextView.setOnClickListener(null);
    sureNextView = null;
  }
}
