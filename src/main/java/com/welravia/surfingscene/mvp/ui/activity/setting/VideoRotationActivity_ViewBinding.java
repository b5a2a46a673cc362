/*
 * Connects a VideoRotationActivity's back button, toolbar title and rotation spinner to its
 * fields, and sends clicks on the back button and the spinner to onViewClick. The constructor
 * finds each view in source and casts it to its field type, with the spinner cast to LoginSpinner.
 * It keeps a private reference to each clickable view. unbind runs once, nulls the target's
 * fields, and detaches both listeners.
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
import com.welravia.surfingscene.widget.LoginSpinner;

public class VideoRotationActivity_ViewBinding implements Unbinder {
  private VideoRotationActivity target;

  private View viewImgLeft;

  private View viewRotationSpinner;

  @UiThread
  public VideoRotationActivity_ViewBinding(final VideoRotationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    // The spinner is required: if rotation_spinner is missing from the layout, findRequiredView
    // throws, naming this field.
    view = Utils.findRequiredView(source, R.id.rotation_spinner, "field 'rotation_spinner' and method 'onViewClick'");
    target.rotation_spinner = Utils.castView(view, R.id.rotation_spinner, "field 'rotation_spinner'", LoginSpinner.class);
    viewRotationSpinner = view;
    // The debouncing listener drops extra taps that come right after the first, so a double tap
    // opens one rotation dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRotationActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of acting on
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.rotation_spinner = null;

    // The listeners are removed through the private references because the target's fields are
    // already null by this point.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewRotationSpinner.setOnClickListener(null);
    viewRotationSpinner = null;
  }
}
