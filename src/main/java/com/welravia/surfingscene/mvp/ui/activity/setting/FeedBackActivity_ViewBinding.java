/*
 * Binds a FeedBackActivity to its layout. The constructor looks up each required view in source
 * and stores the back view, the right toolbar text, the title view and the feedback EditText in
 * the activity's fields. It also routes clicks on img_left, tv_right and commit to the activity's
 * onViewClick. unbind can run once after construction: it clears those fields, detaches the three
 * listeners and drops the target.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private FeedBackActivity target;

  private View imgLeftView;

  private View tvRightView;

  /**
   * The commit view has no field on the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View commitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method in its message, if the layout
    // lacks img_left, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    // The debouncing listener lets one of a burst of rapid taps through, so a double tap reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClick'");
    commitView = view;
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvRight = null;
    target.commonToolbarTitleTv = null;
    target.content = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
