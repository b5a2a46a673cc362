/*
 * Connects the activity's layout to its view fields and click handler for Butter Knife. The
 * constructor looks up each id in the source view and casts it into the matching field of the
 * target. The four clickable views each get a DebouncingOnClickListener that forwards to
 * onViewClick, and the binding keeps those views so unbind can detach their listeners. unbind
 * clears every field the constructor set and can run only once.
 */
package com.welravia.surfingscene.mvp.ui.activity.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

import org.videolan.vlc.VlcVideoView;

public class PlayLocalVideoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private PlayLocalVideoActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View imgLeftView;

  private View returnView;

  private View fullScreenView;

  private View fullScreenZoomView;

  @UiThread
  public PlayLocalVideoActivity_ViewBinding(final PlayLocalVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id;
    // castView then checks that the view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    // Each clickable view forwards to the same onViewClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'mReturnTV' and method 'onViewClick'");
    target.mReturnTV = Utils.castView(view, R.id.tv_return, "field 'mReturnTV'", TextView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVideoLay = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLay'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VlcVideoView.class);
    target.video_load_block = Utils.findRequiredViewAsType(source, R.id.video_load_block, "field 'video_load_block'", RelativeLayout.class);
    target.loadProgressTextView = Utils.findRequiredViewAsType(source, R.id.play_press, "field 'loadProgressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mFullScreenIV' and method 'onViewClick'");
    target.mFullScreenIV = Utils.castView(view, R.id.iv_full_screen, "field 'mFullScreenIV'", ImageView.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen_zoom, "field 'mFullScreenZoomIV' and method 'onViewClick'");
    target.mFullScreenZoomIV = Utils.castView(view, R.id.iv_fullscreen_zoom, "field 'mFullScreenZoomIV'", ImageView.class);
    fullScreenZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayLocalVideoActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.mReturnTV = null;
    target.commonToolbarTitleTv = null;
    target.mToolbar = null;
    target.mVideoLay = null;
    target.mVideoView = null;
    target.video_load_block = null;
    target.loadProgressTextView = null;
    target.mFullScreenIV = null;
    target.mFullScreenZoomIV = null;

    // Removing the listeners lets the views drop their references to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    fullScreenZoomView.setOnClickListener(null);
    fullScreenZoomView = null;
  }
}
