/*
 * Connects SettingActivity's annotated fields and its onViewClick handler to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up each id in the source view through
 * Utils.findRequiredView or findRequiredViewAsType, casts views into the activity's fields, and
 * gives each clickable view a DebouncingOnClickListener that forwards to target.onViewClick. It
 * keeps its own reference to every clickable view so unbind can detach those listeners later.
 * unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these view fields is kept only so unbind can remove its click listener; several of the
   * same views are also stored in the activity's own fields.
   */
  private View imgLeftView;

  private View netLineView;

  private View aboutLineView;

  private View exitTvView;

  private View feedbackLineView;

  private View changePwdLayView;

  private View logoutLayView;

  private View videoFormatLineView;

  private View pushView;

  private View secretLineView;

  private View videoRotationLineView;

  private View saveLineView;

  /**
   * Must run on the UI thread once the layout is inflated into source. Every id looked up here is
   * required, so a layout missing any of them makes binding throw with the given description.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing-view error says
    // what depended on the view; the same view is then cast to TextView and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    // DebouncingOnClickListener debounces repeat clicks before calling doClick, so a fast double
    // tap is less likely to start two screens from onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The title view is bound as a field only, with no listener, because onViewClick does not list
    // its id.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_line, "field 'feedBack' and method 'onViewClick'");
    target.feedBack = Utils.castView(view, R.id.feedback_line, "field 'feedBack'", LinearLayout.class);
    feedbackLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_format_line, "field 'videoFormat' and method 'onViewClick'");
    target.videoFormat = Utils.castView(view, R.id.video_format_line, "field 'videoFormat'", LinearLayout.class);
    videoFormatLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_rotation_line, "field 'videoRotation' and method 'onViewClick'");
    target.videoRotation = Utils.castView(view, R.id.video_rotation_line, "field 'videoRotation'", LinearLayout.class);
    videoRotationLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_changepwd_lay, "field 'mChangePwdLay' and method 'onViewClick'");
    target.mChangePwdLay = Utils.castView(view, R.id.setting_changepwd_lay, "field 'mChangePwdLay'", LinearLayout.class);
    changePwdLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_lay, "field 'mLogoutLay' and method 'onViewClick'");
    target.mLogoutLay = Utils.castView(view, R.id.setting_logout_lay, "field 'mLogoutLay'", LinearLayout.class);
    logoutLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_line, "field 'about' and method 'onViewClick'");
    target.about = Utils.castView(view, R.id.about_line, "field 'about'", LinearLayout.class);
    aboutLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_tv, "field 'mExitTV' and method 'onViewClick'");
    target.mExitTV = Utils.castView(view, R.id.exit_tv, "field 'mExitTV'", TextView.class);
    exitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The two push-state views are bound as fields only; taps are handled on pushView, which has
    // no activity field and is kept here only for unbinding.
    target.pushOnView = Utils.findRequiredViewAsType(source, R.id.pushOnView, "field 'pushOnView'", RelativeLayout.class);
    target.pushOffView = Utils.findRequiredViewAsType(source, R.id.pushOffView, "field 'pushOffView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pushView, "method 'onViewClick'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // secret_line, net_line and save_line are likewise click-only bindings with no matching field
    // in the activity.
    view = Utils.findRequiredView(source, R.id.secret_line, "method 'onViewClick'");
    secretLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_line, "method 'onViewClick'");
    netLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_line, "method 'onViewClick'");
    saveLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and clearing the field first makes a repeated unbind throw
    // instead of clearing the fields twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; the activity must not touch
    // these fields after unbind.
    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.feedBack = null;
    target.videoFormat = null;
    target.videoRotation = null;
    target.mChangePwdLay = null;
    target.mLogoutLay = null;
    target.about = null;
    target.mExitTV = null;
    target.pushOnView = null;
    target.pushOffView = null;

    // Each listener is removed before the reference is dropped, so the views stop calling back
    // into the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    feedbackLineView.setOnClickListener(null);
    feedbackLineView = null;
    videoFormatLineView.setOnClickListener(null);
    videoFormatLineView = null;
    videoRotationLineView.setOnClickListener(null);
    videoRotationLineView = null;
    changePwdLayView.setOnClickListener(null);
    changePwdLayView = null;
    logoutLayView.setOnClickListener(null);
    logoutLayView = null;
    aboutLineView.setOnClickListener(null);
    aboutLineView = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    secretLineView.setOnClickListener(null);
    secretLineView = null;
    netLineView.setOnClickListener(null);
    netLineView = null;
    saveLineView.setOnClickListener(null);
    saveLineView = null;
  }
}
