/*
 * Plays one video with LibVLC inside a resizable frame, with a toolbar title taken from the
 * launching intent. initData reads the intent extras and the screen size, sizes the frame to a
 * 16:10 band, and starts playback through showVideo and startPlayer. The player's buffering
 * callback drives a progress overlay. onPause and onResume pause and restart the view and swap the
 * overlay and icons according to fullScreen, and onDestroy releases the player before the LibVLC
 * instance. Clicks on the four bound controls go through onViewClick, which drops taps closer than
 * 500 ms apart and either finishes the activity or toggles between landscape full screen and the
 * portrait band.
 */
package com.welravia.surfingscene.mvp.ui.activity.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.baselibrary.util.DeviceInfo;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.PlayLocalVideoComponentImpl;
import com.welravia.surfingscene.mvp.contract.PlayLocalVideoContract;
import com.welravia.surfingscene.mvp.presenter.PlayLocalVideoPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Calendar;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.vlc.VlcVideoView;
import org.videolan.vlc.listener.MediaListenerEvent;
import org.videolan.vlc.util.VLCOptions;

public class PlayLocalVideoActivity extends BaseActivity<PlayLocalVideoPresenter> implements PlayLocalVideoContract.View {

    /**
     * Application context, used for the screen-size lookups and the VLC library options; activity
     * is the instance handed to the LibVLC constructor.
     */
    private Context context;
    private Activity activity;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private String videoName;
    private String videoUri;
    private String timestamp;
    private boolean paused;
    private boolean resumePlayback;
    /**
     * Owned by this activity from startPlayer until onDestroy, which releases mPlayer first and
     * then mLibVLC and nulls both.
     */
    private LibVLC mLibVLC;
    private MediaPlayer mPlayer;

    @BindView(R.id.img_left)
    TextView imgLeft;

    @BindView(R.id.tv_return)
    TextView mReturnTV;

    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.video_layout)
    RelativeLayout mVideoLay;
    @BindView(R.id.video_view)
    VlcVideoView mVideoView;

    @BindView(R.id.video_load_block)
    RelativeLayout video_load_block;
    @BindView(R.id.play_press)
    TextView loadProgressTextView;

    @BindView(R.id.iv_full_screen)
    ImageView mFullScreenIV;
    @BindView(R.id.iv_fullscreen_zoom)
    ImageView mFullScreenZoomIV;

    /**
     * Time of the last click seen by onViewClick, updated even for clicks it ignores.
     */
    private long lastClickTime = 0;
    /**
     * True while the landscape full-screen layout is shown; onPause and onResume read it to decide
     * which of the two toggle icons to hide and restore.
     */
    public boolean fullScreen = false;

    /**
     * Makes the video view visible before startPlayer hands it a media player.
     */
    private void showVideo() {
        mVideoView.setVisibility(View.VISIBLE);
        startPlayer();
    }

    /**
     * 更新进度
     *
     * @param currentProgress
     */
    private void showBufferProgress(float currentProgress) {
        // unbind sets both fields to null, so a buffering callback that arrives after that only
        // skips the update.
        if (video_load_block != null && loadProgressTextView != null) {
            video_load_block.setVisibility(View.VISIBLE);
            // The cast truncates the percentage, so 42.7 shows as 42%.
            loadProgressTextView.setText("视频缓冲进度:" + (int) currentProgress + "%");
        }
    }

    /**
     * Each call builds a new LibVLC instance and player and overwrites mLibVLC and mPlayer;
     * onResume calls it again through showVideo only while mPlayer is still null.
     */
    private void startPlayer(){
        ArrayList<String> options = VLCOptions.getLibOptions(context);
        LibVLC libvlc = new LibVLC(activity, options);
        mLibVLC = libvlc;

        Media media;

        // A value with a scheme, such as an http address, is parsed as a Uri; anything else is
        // given to Media as a plain file path.
        if (videoUri.contains("://")) {
            media = new Media(libvlc, Uri.parse(videoUri));
        } else {
            media = new Media(libvlc, videoUri);
        }
        // Hardware decoding is switched off on the media, and each caching option is set to 1000
        // ms before the player is built from it.
        media.setHWDecoderEnabled(false, false);
        media.addOption(":network-caching=" + 1000);
        media.addOption(":file-caching=" + 1000);
        media.addOption(":live-caching=" + 1000);
        media.addOption(":codec=mediacodec,iomx,all");
        //赋予VlcVideoView媒体信息
        MediaPlayer player = new MediaPlayer(media);
        // Releases this method's reference to the media once the player has been created from it.
        media.release();
        mPlayer = player;
        mVideoView.setMedia(player);
        mVideoView.startPlay();
        //vlc 播放回调
        mVideoView.setMediaListenerEvent(new MediaListenerEvent() {
            /**
             * 缓冲回调，100 时隐藏缓冲提示
             * @param fl 百分比
             */
            @Override
            public void eventBuffing(int inttype, float fl) {
                // Only exactly 100 hides the overlay; every other value, including 0, shows it
                // with the percentage.
                if (fl == 100) {
                    hideLoadBlock();
                } else {
                    showBufferProgress(fl);
                }
            }

            @Override
            public void eventError(int i, boolean b) {

            }

            @Override
            public void eventPlay(boolean isPlay) {

            }

            @Override
            public void eventStop(boolean b) {

            }

            @Override
            public void eventPlayInit(boolean b) {
            }
        });
    }

    /**
     * 隐藏加载圈
     */
    private void hideLoadBlock() {
        if (video_load_block != null) {
            video_load_block.setVisibility(View.GONE);
        }
    }

    private void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setFullSizeLayout() {
        // Both the frame and the video view get MATCH_PARENT in both directions so the video fills
        // the landscape screen.
        ViewGroup.LayoutParams linearParams = mVideoLay.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        ViewGroup.LayoutParams videoParams = mVideoView.getLayoutParams();
        videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void setVideoHeightRatio() {
        ViewGroup.LayoutParams linearParams = mVideoLay.getLayoutParams();
        // Height is 10/16 of the screen width in integer pixels, e.g. 1080 wide gives 1080 * 10 /
        // 16 = 675; only the heights change, and the widths keep their current values.
        linearParams.height = screenWidth * 10 / 16;

        ViewGroup.LayoutParams videoParams = mVideoView.getLayoutParams();
        videoParams.height = screenWidth * 10 / 16;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_play_local_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this.getApplicationContext();
        activity = this;
        imgLeft.setVisibility(View.VISIBLE);
        screenWidth = DeviceInfo.getScreenWidth(context);
        screenHeight = DeviceInfo.getScreenHeight(context);
        // The extras "puName" and "httpUri" supply the title and the address; a missing "puName"
        // makes the replace below throw NullPointerException.
        videoName = getIntent().getStringExtra("puName");
        videoUri = getIntent().getStringExtra("httpUri");
        timestamp = "" + System.currentTimeMillis();
        // Strips ".mp4" wherever it appears in the name, e.g. "beach.mp4" becomes "beach".
        commonToolbarTitleTv.setText(videoName.replace(".mp4", ""));

        // The frame is sized before playback starts, so the video opens in the portrait band.
        setVideoHeightRatio();
        showVideo();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a view that is playing, but paused is set either way, so the next onResume
        // restarts the view through start rather than building a new player.
        if (this.mVideoView.isPlaying()) {
            this.mVideoView.pause();
        }
        paused = true;
        // Both branches show the loading overlay with the generic loading text; they differ only
        // in which toggle icon is hidden: the zoom-out icon in full screen and the full-screen
        // icon otherwise.
        if (fullScreen) {
            video_load_block.setVisibility(View.VISIBLE);
            loadProgressTextView.setText(getResources().getString(R.string.glo_loading));
            mFullScreenZoomIV.setVisibility(View.GONE);
        } else {
            video_load_block.setVisibility(View.VISIBLE);
            loadProgressTextView.setText(getResources().getString(R.string.glo_loading));
            mFullScreenIV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing in this class sets paused back to false, so after the first pause every resume
        // takes this branch.
        if (paused) {
            this.mVideoView.start();
            if (fullScreen) {
                video_load_block.setVisibility(View.GONE);
                mFullScreenZoomIV.setVisibility(View.VISIBLE);
            } else {
                video_load_block.setVisibility(View.GONE);
                mFullScreenIV.setVisibility(View.VISIBLE);
            }

        } else {
            // The player normally already exists from initData, so this starts one only when none
            // was built and an address is present.
            if (mPlayer == null && !com.blankj.utilcode.util.ObjectUtils.isEmpty(videoUri))
                showVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the player before the LibVLC instance it was created from, then
        // clears both references.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mLibVLC != null) {
            mLibVLC.release();
            mLibVLC = null;
        }
        super.onDestroy();
    }

    /**
     * 防止快速点击触发多次点击事件
     */
    @OnClick({R.id.img_left, R.id.iv_full_screen, R.id.iv_fullscreen_zoom, R.id.tv_return})
    void onViewClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The 500 ms window is measured from the previous click, whether or not that click ran;
        // clicks at 0, 400 and 800 ms run only the first, because each one restarts the window.
        if (currentTime - lastClickTime < 500) {
            lastClickTime = currentTime;
        } else {
            lastClickTime = currentTime;
            switch (view.getId()) {
                // Both the back control and the return text close the screen.
                case R.id.img_left:
                case R.id.tv_return:
                    killMyself();
                    break;
                case R.id.iv_full_screen:
                    // Enters full screen: landscape orientation, a MATCH_PARENT layout, the
                    // toolbar hidden with the return text shown in its place, and then the icons
                    // swap.
                    setLandscape();
                    setFullSizeLayout();
                    mToolbar.setVisibility(View.GONE);
                    mReturnTV.setVisibility(View.VISIBLE);
                    fullScreen = true;
                    mFullScreenIV.setVisibility(View.GONE);
                    mFullScreenZoomIV.setVisibility(View.VISIBLE);
                    break;
                case R.id.iv_fullscreen_zoom:
                    // Leaves full screen by reversing each step, restoring the 16:10 band from
                    // screenWidth.
                    setPortrait();
                    setVideoHeightRatio();
                    mToolbar.setVisibility(View.VISIBLE);
                    mReturnTV.setVisibility(View.GONE);
                    fullScreen = false;
                    mFullScreenIV.setVisibility(View.VISIBLE);
                    mFullScreenZoomIV.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity's dependencies.
        PlayLocalVideoComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }
}
