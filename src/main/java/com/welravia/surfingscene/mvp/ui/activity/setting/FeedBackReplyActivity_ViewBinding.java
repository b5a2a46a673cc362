/*
 * Binds a FeedBackReplyActivity to its layout. The constructor resolves five required views into
 * the activity's fields and makes img_left clicks call onViewClick. unbind undoes this once,
 * clearing the fields, the listener and the target.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class FeedBackReplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected.
   */
  private FeedBackReplyActivity target;

  /**
   * Held only so unbind can remove the click listener from the back view after the activity's
   * field is cleared.
   */
  private View imgLeftView;

  @UiThread
  public FeedBackReplyActivity_ViewBinding(FeedBackReplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    // The debouncing listener lets one of a burst of rapid taps through, so the back view calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // so a layout mismatch surfaces when the activity binds.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.mFeedbackList = Utils.findRequiredViewAsType(source, R.id.feedback_listview, "field 'mFeedbackList'", ListView.class);
    target.mNoReply = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoReply'", LinearLayout.class);
    target.mFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedback_result_layout, "field 'mFeedbackLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.mFeedbackList = null;
    target.mNoReply = null;
    target.mFeedbackLayout = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
