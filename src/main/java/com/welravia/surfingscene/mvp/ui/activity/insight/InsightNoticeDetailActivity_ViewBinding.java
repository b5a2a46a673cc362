/*
 * Connects InsightNoticeDetailActivity's layout to the activity. The constructor looks up
 * thirty-two views by id and stores them in the activity's fields. It also attaches a debounced
 * click listener to eighteen views, and each listener forwards to the single
 * target.onViewClick(View), which must tell the clicks apart by the view it receives. Twelve of
 * the clickable views also fill a field; the last six are wired for clicks only. Every clickable
 * view is kept in this object so unbind can detach its listener after clearing the activity's
 * fields.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.widget.ruler.RulerView;
import com.welravia.surfingscene.widget.videoplayer.LandLayoutVideo;

public class InsightNoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The first unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private InsightNoticeDetailActivity target;

  /**
   * Clicked views are kept here, one per listener, because the activity has no field for some of
   * them. unbind needs these references to remove the listeners that capture the activity.
   */
  private View imgLeftView;
  private View returnTextView;
  private View screenshotsImgView;
  private View screenshotsCloseView;
  private View playView;
  private View soundView;
  private View fullPlayView;
  private View fullSoundView;
  private View beforeDayView;
  private View nextDayView;
  private View closeVideoView;
  private View videoPlayView;
  private View fullScreenView;
  private View screenshotsLayView;
  private View fullScreenZoomView;
  private View fullScreenshotsLayView;
  private View downloadLayView;
  private View fullDownloadLayView;

  @UiThread
  public InsightNoticeDetailActivity_ViewBinding(final InsightNoticeDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView fetches it once and castView types it for
    // the field. The same object then gets the listener and is stored for unbind.
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed. findRequiredView throws when source has no view with this id.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    // castView throws instead of returning when the view found is not a TextView. A change of
    // widget type in the layout therefore fails at bind time, not at first use.
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    // DebouncingOnClickListener routes onClick to doClick. It drops a click that arrives before an
    // earlier debounced click has been released on the main thread, so two quick taps on any of
    // these views run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eighteen listeners call this same method with the clicked view. Which action runs
        // depends on how onViewClick distinguishes that view.
        target.onViewClick(clickedView);
      }
    });
    // Bound the same way as the left toolbar view. The stored reference is named returnTextView,
    // while the activity's field is mReturnTV.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'mReturnTV' and method 'onViewClick'");
    target.mReturnTV = Utils.castView(view, R.id.tv_return, "field 'mReturnTV'", TextView.class);
    returnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Views the activity only reads or updates, like this title, are bound without a listener and
    // are not kept in this object.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVideoLay = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLay'", RelativeLayout.class);
    // LandLayoutVideo comes from the app's widget package. The cast still checks the type, so the
    // layout must declare this class or a subclass; the same holds for RulerView further down.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", LandLayoutVideo.class);
    target.video_load_block = Utils.findRequiredViewAsType(source, R.id.video_load_block, "field 'video_load_block'", RelativeLayout.class);
    target.loadProgressTextView = Utils.findRequiredViewAsType(source, R.id.play_press, "field 'loadProgressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenshots_img_rellayout, "field 'mScreenshotsImgRellayout' and method 'onViewClick'");
    target.mScreenshotsImgRellayout = Utils.castView(view, R.id.screenshots_img_rellayout, "field 'mScreenshotsImgRellayout'", RelativeLayout.class);
    screenshotsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mShowScreenshotsIV = Utils.findRequiredViewAsType(source, R.id.iv_show_screenshots, "field 'mShowScreenshotsIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_screenshots_close, "field 'mScreenshotsCloseIV' and method 'onViewClick'");
    target.mScreenshotsCloseIV = Utils.castView(view, R.id.iv_screenshots_close, "field 'mScreenshotsCloseIV'", ImageView.class);
    screenshotsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mOperateBottomLay = Utils.findRequiredViewAsType(source, R.id.lay_operate_bottom, "field 'mOperateBottomLay'", LinearLayout.class);
    target.mFullOperateBottomLay = Utils.findRequiredViewAsType(source, R.id.lay_full_operate_bottom, "field 'mFullOperateBottomLay'", LinearLayout.class);
    target.mFullscreenRightLay = Utils.findRequiredViewAsType(source, R.id.lay_fullscreen_right, "field 'mFullscreenRightLay'", LinearLayout.class);
    target.mSecondHalfLay = Utils.findRequiredViewAsType(source, R.id.second_half_lay, "field 'mSecondHalfLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mPlayIV' and method 'onViewClick'");
    target.mPlayIV = Utils.castView(view, R.id.iv_play, "field 'mPlayIV'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mSoundIV' and method 'onViewClick'");
    target.mSoundIV = Utils.castView(view, R.id.iv_sound, "field 'mSoundIV'", ImageView.class);
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen_play, "field 'mFullPlayIV' and method 'onViewClick'");
    target.mFullPlayIV = Utils.castView(view, R.id.iv_fullscreen_play, "field 'mFullPlayIV'", ImageView.class);
    fullPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen_sound, "field 'mFullSoundIV' and method 'onViewClick'");
    target.mFullSoundIV = Utils.castView(view, R.id.iv_fullscreen_sound, "field 'mFullSoundIV'", ImageView.class);
    fullSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_before_day, "field 'mBeforeDayIV' and method 'onViewClick'");
    target.mBeforeDayIV = Utils.castView(view, R.id.iv_before_day, "field 'mBeforeDayIV'", ImageView.class);
    beforeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'mSelectedDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next_day, "field 'mNextDayIV' and method 'onViewClick'");
    target.mNextDayIV = Utils.castView(view, R.id.iv_next_day, "field 'mNextDayIV'", ImageView.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RulerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noticeIv = Utils.findRequiredViewAsType(source, R.id.noticeIv, "field 'noticeIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.mVideoBottomLayout = Utils.findRequiredViewAsType(source, R.id.video_bottom_layout, "field 'mVideoBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.closeVideoIv, "field 'closeVideoIv' and method 'onViewClick'");
    target.closeVideoIv = Utils.castView(view, R.id.closeVideoIv, "field 'closeVideoIv'", ImageView.class);
    closeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mVideoRel = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'mVideoRel'", RelativeLayout.class);
    target.mVideoImgIV = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'mVideoImgIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'mVideoPlay' and method 'onViewClick'");
    target.mVideoPlay = Utils.castView(view, R.id.iv_video_play, "field 'mVideoPlay'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mNoDataTV = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mNoDataTV'", TextView.class);
    // From here on, views are looked up only for their clicks. The description mentions just the
    // method and no activity field receives the view, so the stored reference is the only handle
    // unbind has.
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "method 'onViewClick'");
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenshots_lay, "method 'onViewClick'");
    screenshotsLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen_zoom, "method 'onViewClick'");
    fullScreenZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screenshots_lay, "method 'onViewClick'");
    fullScreenshotsLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_lay, "method 'onViewClick'");
    downloadLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_download_lay, "method 'onViewClick'");
    fullDownloadLayView = view;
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
    InsightNoticeDetailActivity target = this.target;
    // Rejects a second call. this.target is nulled right after this check, so repeated unbinding
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's field references are dropped first, so it no longer holds views after
    // unbinding. The listeners are removed afterwards through this object's own references.
    target.imgLeft = null;
    target.mReturnTV = null;
    target.commonToolbarTitleTv = null;
    target.mToolbar = null;
    target.mVideoLay = null;
    target.mVideoView = null;
    target.video_load_block = null;
    target.loadProgressTextView = null;
    target.mScreenshotsImgRellayout = null;
    target.mShowScreenshotsIV = null;
    target.mScreenshotsCloseIV = null;
    target.mOperateBottomLay = null;
    target.mFullOperateBottomLay = null;
    target.mFullscreenRightLay = null;
    target.mSecondHalfLay = null;
    target.mPlayIV = null;
    target.mSoundIV = null;
    target.mFullPlayIV = null;
    target.mFullSoundIV = null;
    target.mBeforeDayIV = null;
    target.mSelectedDate = null;
    target.mNextDayIV = null;
    target.rulerView = null;
    target.recyclerView = null;
    target.noticeIv = null;
    target.timeTv = null;
    target.mVideoBottomLayout = null;
    target.closeVideoIv = null;
    target.mVideoRel = null;
    target.mVideoImgIV = null;
    target.mVideoPlay = null;
    target.mNoDataTV = null;

    // Setting the listener to null breaks the chain from the view to the anonymous listener, and
    // through it to the activity captured as target.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    returnTextView.setOnClickListener(null);
    returnTextView = null;
    screenshotsImgView.setOnClickListener(null);
    screenshotsImgView = null;
    screenshotsCloseView.setOnClickListener(null);
    screenshotsCloseView = null;
    playView.setOnClickListener(null);
    playView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    fullPlayView.setOnClickListener(null);
    fullPlayView = null;
    fullSoundView.setOnClickListener(null);
    fullSoundView = null;
    beforeDayView.setOnClickListener(null);
    beforeDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
    closeVideoView.setOnClickListener(null);
    closeVideoView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    screenshotsLayView.setOnClickListener(null);
    screenshotsLayView = null;
    fullScreenZoomView.setOnClickListener(null);
    fullScreenZoomView = null;
    fullScreenshotsLayView.setOnClickListener(null);
    fullScreenshotsLayView = null;
    downloadLayView.setOnClickListener(null);
    downloadLayView = null;
    fullDownloadLayView.setOnClickListener(null);
    // Once this runs, every stored reference is null, matching the cleared target, so this object
    // points at neither the views nor the activity.
    fullDownloadLayView = null;
  }
}
