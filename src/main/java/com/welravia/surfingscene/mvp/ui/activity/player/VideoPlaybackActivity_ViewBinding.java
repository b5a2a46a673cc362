/*
 * Binds the player screen's views under a root view onto fields of VideoPlaybackActivity and
 * routes every bound click to that activity's single onViewClick method, using ButterKnife's Utils
 * and DebouncingOnClickListener. The constructor looks up each id, casts it to the expected widget
 * type and stores it on the activity. For each clickable id it also keeps the View in a private
 * field, so that unbind can later detach the listener. unbind clears the activity's view fields,
 * detaches every listener and drops target, and a second call throws. Both the constructor and
 * unbind are annotated for the UI thread.
 */
package com.welravia.surfingscene.mvp.ui.activity.player;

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
import com.welravia.surfingscene.widget.videoview.VLCView;

public class VideoPlaybackActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind; a null value marks the binding as
     * already cleared.
     */
    private VideoPlaybackActivity target;
    /**
     * Each of these views has a listener attached by the constructor and removed by unbind. The
     * last six have no matching activity field, so these are the only references kept to them.
     */
    private View viewImgLeft;
    private View viewReturn;
    private View viewScreenshotsImgRellayout;
    private View viewScreenshotsClose;
    private View viewPlay;
    private View viewSound;
    private View viewFullscreenPlay;
    private View viewFullscreenSound;
    private View viewBeforeDay;
    private View viewNextDay;
    private View viewFullScreen;
    private View viewScreenshotsLay;
    private View viewFullscreenZoom;
    private View viewFullScreenshotsLay;
    private View viewDownloadLay;
    private View viewFullDownloadLay;

    /**
     * Every id is looked up under source. findRequiredView and castView throw if a view is missing
     * or has the wrong type, and the description strings name the field and method for that error
     * message.
     */
    @UiThread
    public VideoPlaybackActivity_ViewBinding(final VideoPlaybackActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable lookup before it is copied into its private
        // field.
        View view;
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
        viewImgLeft = view;
        // Every listener calls the same onViewClick and passes the clicked view, which is the only
        // thing that tells the controls apart. The debouncing base class suppresses rapid repeated
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'mReturnTV' and method 'onViewClick'");
        target.mReturnTV = Utils.castView(view, R.id.tv_return, "field 'mReturnTV'", TextView.class);
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // Views without click handling use findRequiredViewAsType, which looks up and casts in one
        // step; no private reference is kept because there is no listener to remove later.
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mVideoLay = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLay'", RelativeLayout.class);
        // Typed as the project's VLCView, so the layout must declare that class under video_view
        // or the cast fails.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VLCView.class);
        target.video_load_block = Utils.findRequiredViewAsType(source, R.id.video_load_block, "field 'video_load_block'", RelativeLayout.class);
        target.loadProgressTextView = Utils.findRequiredViewAsType(source, R.id.play_press, "field 'loadProgressTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.screenshots_img_rellayout, "field 'mScreenshotsImgRellayout' and method 'onViewClick'");
        target.mScreenshotsImgRellayout = Utils.castView(view, R.id.screenshots_img_rellayout, "field 'mScreenshotsImgRellayout'", RelativeLayout.class);
        viewScreenshotsImgRellayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.mShowScreenshotsIV = Utils.findRequiredViewAsType(source, R.id.iv_show_screenshots, "field 'mShowScreenshotsIV'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_screenshots_close, "field 'mScreenshotsCloseIV' and method 'onViewClick'");
        target.mScreenshotsCloseIV = Utils.castView(view, R.id.iv_screenshots_close, "field 'mScreenshotsCloseIV'", ImageView.class);
        viewScreenshotsClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.mOperateBottomLay = Utils.findRequiredViewAsType(source, R.id.lay_operate_bottom, "field 'mOperateBottomLay'", LinearLayout.class);
        target.mFullOperateBottomLay = Utils.findRequiredViewAsType(source, R.id.lay_full_operate_bottom, "field 'mFullOperateBottomLay'", LinearLayout.class);
        target.mFullscreenRightLay = Utils.findRequiredViewAsType(source, R.id.lay_fullscreen_right, "field 'mFullscreenRightLay'", LinearLayout.class);
        target.mSecondHalfLay = Utils.findRequiredViewAsType(source, R.id.second_half_lay, "field 'mSecondHalfLay'", LinearLayout.class);
        // The play and sound controls exist twice, for the normal and fullscreen layouts, and each
        // copy is bound to its own field. All four route to the same click method.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mPlayIV' and method 'onViewClick'");
        target.mPlayIV = Utils.castView(view, R.id.iv_play, "field 'mPlayIV'", ImageView.class);
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mSoundIV' and method 'onViewClick'");
        target.mSoundIV = Utils.castView(view, R.id.iv_sound, "field 'mSoundIV'", ImageView.class);
        viewSound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fullscreen_play, "field 'mFullPlayIV' and method 'onViewClick'");
        target.mFullPlayIV = Utils.castView(view, R.id.iv_fullscreen_play, "field 'mFullPlayIV'", ImageView.class);
        viewFullscreenPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fullscreen_sound, "field 'mFullSoundIV' and method 'onViewClick'");
        target.mFullSoundIV = Utils.castView(view, R.id.iv_fullscreen_sound, "field 'mFullSoundIV'", ImageView.class);
        viewFullscreenSound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // The previous-day and next-day controls sit on either side of the mSelectedDate binding;
        // only the two arrows receive click handling, the date label does not.
        view = Utils.findRequiredView(source, R.id.iv_before_day, "field 'mBeforeDayIV' and method 'onViewClick'");
        target.mBeforeDayIV = Utils.castView(view, R.id.iv_before_day, "field 'mBeforeDayIV'", ImageView.class);
        viewBeforeDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.mSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'mSelectedDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_next_day, "field 'mNextDayIV' and method 'onViewClick'");
        target.mNextDayIV = Utils.castView(view, R.id.iv_next_day, "field 'mNextDayIV'", ImageView.class);
        viewNextDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.mSelectedTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mSelectedTimeTV'", TextView.class);
        // rulerView and recyclerView are bound by type only; nothing here attaches listeners to
        // them.
        target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RulerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // From here the ids are bound for clicks only. No activity field receives them, which is
        // why their description strings mention only the method.
        view = Utils.findRequiredView(source, R.id.iv_full_screen, "method 'onViewClick'");
        viewFullScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.screenshots_lay, "method 'onViewClick'");
        viewScreenshotsLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fullscreen_zoom, "method 'onViewClick'");
        viewFullscreenZoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.full_screenshots_lay, "method 'onViewClick'");
        viewFullScreenshotsLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.download_lay, "method 'onViewClick'");
        viewDownloadLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.full_download_lay, "method 'onViewClick'");
        viewFullDownloadLay = view;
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
        // Copies target to a local and checks it before clearing the field, so a repeated call
        // fails with IllegalStateException instead of silently doing nothing.
        VideoPlaybackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set on the activity. After this, code on the
        // activity that reads these fields sees null, so it has to run before unbind or check for
        // null.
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
        target.mSelectedTimeTV = null;
        target.rulerView = null;
        target.recyclerView = null;

        // None of these fields can be null here, because the constructor either assigns all of
        // them or throws before the binding exists. Detaching each listener stops a click that
        // arrives after unbind from reaching onViewClick on the activity.
        viewImgLeft.setOnClickListener(null);
        viewImgLeft = null;
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewScreenshotsImgRellayout.setOnClickListener(null);
        viewScreenshotsImgRellayout = null;
        viewScreenshotsClose.setOnClickListener(null);
        viewScreenshotsClose = null;
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewSound.setOnClickListener(null);
        viewSound = null;
        viewFullscreenPlay.setOnClickListener(null);
        viewFullscreenPlay = null;
        viewFullscreenSound.setOnClickListener(null);
        viewFullscreenSound = null;
        viewBeforeDay.setOnClickListener(null);
        viewBeforeDay = null;
        viewNextDay.setOnClickListener(null);
        viewNextDay = null;
        viewFullScreen.setOnClickListener(null);
        viewFullScreen = null;
        viewScreenshotsLay.setOnClickListener(null);
        viewScreenshotsLay = null;
        viewFullscreenZoom.setOnClickListener(null);
        viewFullscreenZoom = null;
        viewFullScreenshotsLay.setOnClickListener(null);
        viewFullScreenshotsLay = null;
        viewDownloadLay.setOnClickListener(null);
        viewDownloadLay = null;
        viewFullDownloadLay.setOnClickListener(null);
        viewFullDownloadLay = null;
    }
}
