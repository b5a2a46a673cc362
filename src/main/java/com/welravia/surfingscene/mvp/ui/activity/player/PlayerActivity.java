/*
 * Plays one camera's live stream with LibVLC and wraps it in portrait and full-screen controls,
 * pan-tilt commands, screenshots and a face-snapshot strip. initData reads the camera from the
 * intent and its saved stream-type and rotation preferences, then asks requestPlayUrl for a
 * stream. That either plays the camera's own RTSP address or waits for the presenter to answer
 * through onGeyeAddrLoaded, which leads to playRtsp. Buffering events drive showBuffering and
 * onVideoReady, and onVideoReady sets playerReady, which gates every click and the pinch zoom. The
 * flags playing, soundOn and fullScreen are shared by the layout builders, the click handler and
 * the lifecycle callbacks, which redraw icons from them. Snapshots come from a three-second
 * polling loop and from pushed bus events, and both prepend to the same adapter list.
 */
package com.welravia.surfingscene.mvp.ui.activity.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.util.DeviceInfo;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.baselibrary.widget.nestedscrollview.CustomRecyclerView;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.PlayerComponentImpl;
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.util.DateUtils;
import com.welravia.surfingscene.util.FileSizeUtil;
import com.welravia.surfingscene.util.ImageSaver;
import com.welravia.surfingscene.util.RequestSigner;
import com.welravia.surfingscene.util.SoundPlayer;
import com.welravia.surfingscene.mvp.contract.GeyeAddressContract;
import com.welravia.surfingscene.mvp.model.CommonModel;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.PushInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GeyeAddrEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.SnapEntity;
import com.welravia.surfingscene.mvp.presenter.PlayerPresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.activity.document.DownloadListActivity;
import com.welravia.surfingscene.mvp.ui.activity.history.AllHistoryVideoActivity;
import com.welravia.surfingscene.mvp.ui.activity.history.CloudVideoListActivity;
import com.welravia.surfingscene.mvp.ui.activity.insight.InsightActivity;
import com.welravia.surfingscene.mvp.ui.activity.insight.InsightNoticeActivity;
import com.welravia.surfingscene.mvp.ui.adapter.CaptureHorizontalListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.vlc.VlcVideoView;
import org.videolan.vlc.listener.MediaListenerEvent;

/**
 * Acts as the View2 side of the address contract: the injected presenter sends the play-address,
 * pan-tilt and upload requests, and reports play addresses back through onGeyeAddrLoaded or
 * onGeyeAddrFailed.
 */
public class PlayerActivity extends BaseSupportActivity<PlayerPresenter>implements GeyeAddressContract.View2{
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.operate_lay)
    LinearLayout mOperateLay;
    @BindView(R.id.operate_line)
    View mOperateLine;
    @BindView(R.id.second_half_lay)
    LinearLayout mSecondHalfLay;
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.tv_stream_type)
    TextView mStreamTypeTV;
    @BindView(R.id.video_layout)
    RelativeLayout mVideoLay;
    @BindView(R.id.video_view)
    VlcVideoView mVideoView;
    @BindView(R.id.iv_play)
    ImageView mPlayIV;
    @BindView(R.id.iv_sound)
    ImageView mSoundIV;
    @BindView(R.id.lay_operate_bottom)
    LinearLayout mOperateBottomLay;
    /**
     * Portrait pan-tilt pad, shown by the ptz_lay click and hidden again by iv_ptz_close.
     */
    @BindView(R.id.control_layout)
    LinearLayout mControlLay;
    @BindView(R.id.up_ib)
    ImageButton mUpIB;
    @BindView(R.id.left_ib)
    ImageButton mLeftIB;
    @BindView(R.id.right_ib)
    ImageButton mRightIB;
    @BindView(R.id.down_ib)
    ImageButton mDownIB;
    @BindView(R.id.iv_ptz_close)
    ImageView mPtzCloseIV;
    /**
     * This background and the full-screen pad's background are always swapped together by the
     * direction touch listeners, so both pads show the same pressed direction.
     */
    @BindView(R.id.rel_control)
    RelativeLayout mControlRel;
    @BindView(R.id.toastTv)
    TextView toastTv;
    /**
     * Full-screen pan-tilt pad; the full_ptz_lay click toggles it, and it is hidden by
     * showPortraitLayout and by a full-screen screenshot.
     */
    @BindView(R.id.full_screen_control_lay)
    LinearLayout mFullControlLay;
    @BindView(R.id.rel_control2)
    RelativeLayout mControl2Rel;
    @BindView(R.id.up_ib2)
    ImageButton mUp2IB;
    @BindView(R.id.left_ib2)
    ImageButton mLeft2IB;
    @BindView(R.id.right_ib2)
    ImageButton mRight2IB;
    @BindView(R.id.down_ib2)
    ImageButton mDown2IB;
    @BindView(R.id.tv_no_data)
    TextView mNoDataTV;
    @BindView(R.id.tv_return)
    TextView mReturnTV;
    @BindView(R.id.iv_show_screenshots)
    ImageView mShowScreenshotsIV;
    @BindView(R.id.screenshots_img_rellayout)
    RelativeLayout mScreenshotsImgRellayout;
    @BindView(R.id.iv_screenshots_close)
    ImageView mScreenshotsCloseIV;
    @BindView(R.id.lay_fullscreen_right)
    LinearLayout mFullscreenRightLay;
    @BindView(R.id.lay_full_operate_bottom)
    LinearLayout mFullOperateBottomLay;
    @BindView(R.id.iv_fullscreen_play)
    ImageView mFullPlayIV;
    @BindView(R.id.iv_fullscreen_sound)
    ImageView mFullSoundIV;
    @BindView(R.id.tv_full_stream_type)
    TextView mFullStreamTypeTV;
    /**
     * Shows the buffering percentage, the loading string, or the failure message passed to
     * onGeyeAddrFailed.
     */
    @BindView(R.id.play_press)
    TextView loadProgressTextView;
    /**
     * Overlay that covers the video while buffering, while paused and during a stream-type switch;
     * onVideoReady and onResume hide it.
     */
    @BindView(R.id.video_load_block)
    RelativeLayout video_load_block;

    @BindView(R.id.iv_cloud_video)
    ImageView cloudVideoIv;
    @BindView(R.id.tv_cloud_video)
    TextView cloudVideoTv;
    @BindView(R.id.intelligent_lay)
    LinearLayout mIntelligentLay;
    @BindView(R.id.full_intelligent_lay)
    LinearLayout mFullIntelligentLay;
    @BindView(R.id.local_video_lay)
    RelativeLayout localVideoLay;
    @BindView(R.id.history_lay)
    LinearLayout mHistoryLay;
    @BindView(R.id.insight_lay)
    LinearLayout mInsightLay;
    private Context appContext; // 应用上下文
    private Activity hostActivity; // 当前所在的Activity

    private String puName; // 监控点名称
    /**
     * Sent as the device identifier with every pan-tilt request, the play-address request and the
     * screenshot upload.
     */
    private String puidAndChannelno; // 监控点内部ID
    private String userId;
    private int screenWidth;
    private int screenHeight;
    /**
     * Time of the last click that reached onViewClick, used by its 500 ms debounce.
     */
    private long lastClickTime = 0;

    private AudioManager audioManager; // 当前音量控制(手机)
    private SensorManager sensorManager; // 感应器管理类
    private SensorOrientationListener orientationListener; // 方向感应器监听

    /**
     * Initialised from the preference k_high_flag in initData and written back to it on every
     * stream switch, so the choice persists between screens.
     */
    private Integer streamType = 2; // 码流类型，2：标清，3：高清
    /**
     * Loaded from the preference k_video_rotation_value, with "8" when that is empty. Every
     * pan-tilt call runs Integer.parseInt on it, so a stored value that is not an integer throws
     * NumberFormatException there.
     */
    private String rotationValue = "8";
    /**
     * Parsed from the camera entity in initData. It picks the interface number in requestPlayUrl
     * and the request kind in moveCamera, and only the value 3 gets long-press movement in
     * bindPtzButtons.
     */
    private Integer platformFlag = 0; // 监控点所在平台标识
    /**
     * Besides the pan-tilt buttons, this also gates the pinch-zoom listener and is sent with the
     * play-address request.
     */
    private Integer ptzFlag = 0; // 是否支持云台，1：支持
    private Integer playbackFlag = 0; // 是否支持云录像，1：支持
    /**
     * The default is replaced by the camera entity's city in initData; it is only used by the
     * platform-2 branch of moveCamera.
     */
    private String cityId = "350100"; // 监控点cityid
    public boolean playing = false; // 视频正在播放
    public boolean soundOn = false; // 声音打开
    public boolean fullScreen = false; // 全屏显示
    public boolean isActive = false;

    /**
     * Shared by reference with captureAdapter, so every change here must be followed by
     * notifyDataSetChanged. New entries go at index 0, which keeps the newest first.
     */
    private List<CaptureEntity> captures = new ArrayList<>();
    private CaptureHorizontalListAdapter captureAdapter;

    private GlobalEyeEntity cameraEntity; // 监控点基础信息
    /**
     * The entity playRtsp reads its address from: either cameraEntity itself, when it carries an
     * address, or the entity delivered by onGeyeAddrLoaded.
     */
    private GlobalEyeEntity geyeEntity; // 当前播放的监控点
    private String username = ""; // 监控点用户名
    private String imageDir; // 截图保存目录
    private String tempDir; // 临时截图目录

    /**
     * Timestamp taken just before each play-address request and passed along with it.
     */
    private long requestTime;

    /**
     * Set in initData and again in every requestPlayUrl call, and cleared by the first buffering
     * event that reaches 100.
     */
    private boolean bufferPending; // 标记是否正在缓冲
    /**
     * Only set, in onVideoReady, and never cleared. After the first successful load, onResume
     * therefore always takes the restart path rather than rebuilding the player.
     */
    private boolean videoReady; // 视频首次加载完成标记
    private boolean paused; // 暂停标记

    /* 抓拍查询 */
    private String snapStartTime = "";
    private String snapEndTime = "";

    /**
     * Decides whether a polling tick starts its window 12 units back from now or at the previous
     * window's end. The tick clears it before fetching.
     */
    private boolean firstSnapFetch = true;          // 控制加载第一页
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * Polling subscription; it is disposed when the server answers with returnCode -100, and it is
     * also registered through addDisposable.
     */
    private Disposable snapPolling;

    /* 陌生人抓拍 */
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.ptz_lay)
    LinearLayout ptzLay; // 云台控制最外层LinearLayout
    @BindView(R.id.cloud_video_lay)
    RelativeLayout mCloudVideoRel; // 云播视频RelativeLayout
    @BindView(R.id.enable_lay)
    LinearLayout enableLay; // 覆盖
    @BindView(R.id.ptz_tv)
    TextView ptzTv;
    @BindView(R.id.ptz_iv)
    ImageView ptzIv;
    @BindView(R.id.full_ptz_lay)
    LinearLayout fullPtzLay; // 云台控制最外层LinearLayout
    @BindView(R.id.full_ptz_tv)
    TextView fullPtzTv;
    @BindView(R.id.full_ptz_iv)
    ImageView fullPtzIv;
    @BindView(R.id.zhineng_tv)
    TextView zhinengTv;
    @BindView(R.id.full_zhineng_tv)
    TextView fullZhinengTv;

    @BindView(R.id.notice_lay)
    LinearLayout noticeLay; // 越界最外层LinearLayout
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.full_notice_lay)
    LinearLayout fullNoticeLay; // 越界
    @BindView(R.id.full_notice_tv)
    TextView fullNoticeTv;

    // 推送的抓拍数据
    @Subscriber(mode = ThreadMode.MAIN, tag = "k_push_zp")
    public void messageEventBus(String message) {
        // Runs on the main thread for bus events tagged k_push_zp. It turns the pushed JSON into a
        // CaptureEntity with the same fields that the polled list uses, so the adapter can show
        // both kinds alike.
        PushInfo pushInfo = com.alibaba.fastjson.JSONObject.parseObject(message, PushInfo.class);
        if (pushInfo != null) {
            CaptureEntity captureEntity = new CaptureEntity();
            captureEntity.setCreate_time(pushInfo.getCreateTime());
            captureEntity.setCamera_id(pushInfo.getCameraId());
            captureEntity.setSnapshot_url(pushInfo.getFaceImageUrl());
            captureEntity.setIs_hit(pushInfo.isIsHit()?1:0);
            captureEntity.setData_time(""+pushInfo.getTimestamp());
            captureEntity.setFace_image_url(pushInfo.getFaceImageUrl());
            captureEntity.setFace_image_id(pushInfo.getFaceImageId());
            captureEntity.setOrg_id(pushInfo.getOrg_Id());
            captureEntity.setCamera_name(pushInfo.getCameraName());
            captureEntity.setDevice_num(pushInfo.getDeviceNum());
            captureEntity.setPuidAndChannelno(pushInfo.getPuidAndChannelno());

            // A hit takes the name of the first similar face; a miss, or a null list, gets the
            // literal stranger label. A hit with an empty list would throw
            // IndexOutOfBoundsException from get(0).
            captureEntity.setName(pushInfo.isIsHit()&&pushInfo.getSimilarFaces()!=null?pushInfo.getSimilarFaces().get(0).getName():"陌生人");

            // Pushes for other cameras are dropped. Matching ones are prepended, so the strip
            // stays newest first, in the same way as addCaptures.
            if (captureEntity.getCamera_id() == cameraEntity.getCameraId()) {
                captures.add(0, captureEntity);
                captureAdapter.notifyDataSetChanged();

                // The three-second notice appears only when cross-border detection is on and the
                // toolbar is visible. showFullscreenLayout hides the toolbar, so in practice this
                // happens only in portrait.
                if (cameraEntity.getCrossBorderDetection() == 1&&
                        mToolbar!=null&&mToolbar.getVisibility()==View.VISIBLE){
                    if (toastTv!=null){
                        toastTv.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (toastTv!=null){
                                    toastTv.setVisibility(View.GONE);
                                }
                            }
                        }, 3000);
                    }
                }
            }
        }
    }

    /* 初始化抓拍列表 */
    private void initCaptureList() {

        // Bound to the same captures list instance, so later in-place edits from polling and
        // pushes show up after notifyDataSetChanged.
        captureAdapter = new CaptureHorizontalListAdapter(R.layout.capture_horizontal_list_item, captures);
        captureAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(captureAdapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Used only by the volume keys. FLAG_PLAY_SOUND makes the system play its feedback tone,
     * whereas the mute and unmute paths pass 0 and stay silent.
     */
    private void setVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    /* 根据方向感应切换横竖屏，1：竖屏，0：横屏，8：反向横屏 */
    private void applyOrientation(int orientation) {

        // Codes come from SensorOrientationListener. Any other value leaves both the requested
        // orientation and the layout unchanged. Each branch also rebuilds the layout, so the video
        // size follows the rotation.
        if (orientation == 1) {
            setPortrait();
            showPortraitLayout();
        } else if (orientation == 0) {
            setLandscape();
            showFullscreenLayout();
        } else if (orientation == 8) {
            setReverseLandscape();
            showFullscreenLayout();
        }
    }

    private void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setReverseLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }

    /* 全屏时视频区域铺满屏幕 */
    private void setFullscreenSize() {
        // Full screen swaps the dimensions captured in initData. For example, with a captured size
        // of 1080 by 1920, the VLC window becomes 1920 by 1035 and the aspect ratio becomes
        // "1920:1035". Scale 0 asks LibVLC to fit the video to that window.
        mVideoLay.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoLay.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (mVideoView != null && mVideoView.getMediaPlayer() != null) {
            mVideoView.getMediaPlayer().getVLCVout().setWindowSize(screenHeight, screenWidth - 45);
            mVideoView.getMediaPlayer().setAspectRatio(screenHeight + ":" + (screenWidth - 45));
            mVideoView.getMediaPlayer().setScale(0.0F);
        }
    }

    /* 竖屏时视频区域按16:10显示 */
    private void setPortraitSize() {
        // Height is width times 10/16 in integer arithmetic. For example, a width of 1080 gives
        // 675, the window 1080 by 675 and the aspect "1080:675". This also runs on every buffering
        // event while not in full screen, so the player keeps this size.
        if (mVideoLay != null && mVideoView != null) {
            mVideoLay.getLayoutParams().height = screenWidth * 10 / 16;
            mVideoView.getLayoutParams().height = screenWidth * 10 / 16;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 10 / 16);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mVideoView.setLayoutParams(params);
            if (mVideoView != null && mVideoView.getMediaPlayer() != null) {
                mVideoView.getMediaPlayer().getVLCVout().setWindowSize(screenWidth, screenWidth * 10 / 16);
                mVideoView.getMediaPlayer().setAspectRatio(screenWidth + ":" + screenWidth * 10 / 16);
                mVideoView.getMediaPlayer().setScale(0.0F);
            }
        }
    }

    private void startSnapPolling() {

        // interval(0, 3 s) fires at once and then every three seconds. Without observeOn, the
        // ticks arrive on RxJava's computation scheduler, so the window strings are written off
        // the main thread.
        snapPolling = Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {

                        // Consecutive windows share their edges. The first tick covers now-12 to
                        // t1, the next covers t1 to t2, and so on, so each poll asks only for
                        // snapshots taken since the last one. onError in fetchSnapList can pull
                        // the end back to repeat a window.
                        if (firstSnapFetch) {
                            snapStartTime = DateUtils.getDateRange(DateUtils.currentDateTime(), -12);
                        } else {
                            snapStartTime = snapEndTime;
                        }
                        snapEndTime = DateUtils.currentDateTime();

                        firstSnapFetch = false;
                        Log.e("fmj", "获取抓拍数据-======interval" + "getSnapList");
                        fetchSnapList();
                    }
                });
        addDisposable(snapPolling);
    }

    /**
     * Redraws the cloud-video, local-video and pan-tilt entries from the flags copied out of the
     * camera entity, so it must run after initData has set playbackFlag and ptzFlag.
     */
    private void refreshControlState() {
        if (1 == playbackFlag) {
            cloudVideoIv.setImageResource(R.mipmap.icon_cloud_video);
            cloudVideoTv.setTextColor(appContext.getResources().getColor(R.color.orange_f6b400));
            mCloudVideoRel.setClickable(true);
        } else {
            cloudVideoIv.setImageResource(R.mipmap.icon_cloud_video_off);
            cloudVideoTv.setTextColor(appContext.getResources().getColor(R.color.gray_bcbcbc));
            mCloudVideoRel.setClickable(false);
        }

        // Local recordings are hidden entirely rather than greyed out, unlike cloud video and
        // pan-tilt.
        if (cameraEntity.getIsSupportLocalStorage()==1){
            localVideoLay.setVisibility(View.VISIBLE);
        }else {
            localVideoLay.setVisibility(View.GONE);
        }


        // Both the portrait and full-screen pan-tilt entries are switched together.
        // setClickable(false) keeps onViewClick from seeing taps on them.
        if (ptzFlag == 1) {
            ptzLay.setClickable(true);
            fullPtzLay.setClickable(true);
            ptzTv.setTextColor(appContext.getResources().getColor(R.color.black_333333));
            ptzIv.setImageResource(R.mipmap.icon_video_ptz);
            fullPtzIv.setImageResource(R.mipmap.icon_ptz_full);
            fullPtzTv.setTextColor(appContext.getResources().getColor(R.color.white_fcfcfc));
        } else {
            ptzLay.setClickable(false);
            fullPtzLay.setClickable(false);
            ptzTv.setTextColor(appContext.getResources().getColor(R.color.gray_bcbcbc));
            ptzIv.setImageResource(R.mipmap.icon_video_ptz_off);
            fullPtzIv.setImageResource(R.mipmap.icon_video_ptz_off);
            fullPtzTv.setTextColor(appContext.getResources().getColor(R.color.gray_bcbcbc));
        }
    }

    /**
     * Direction up. ACTION_DOWN returns false, so the button still detects the long press that
     * starts movement. On ACTION_UP after a long press (ptzMoving), stopPtz is sent and the event
     * is consumed, so the click that would follow does not also send a tap move.
     */
    private View.OnTouchListener upTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                mControlRel.setBackgroundResource(R.mipmap.player_control_bg_up);
                mControl2Rel.setBackgroundResource(R.mipmap.player_control_bg_up);
                return false;
            } else if (action == MotionEvent.ACTION_UP) {
                mControlRel.setBackgroundResource(R.mipmap.player_control_bg_default);
                mControl2Rel.setBackgroundResource(R.mipmap.player_control_bg_default);
                // return true，消耗事件，onClick事件不生效
                if (ptzMoving) {
                    stopPtz();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Direction down, with the same press and release rules as the up listener.
     */
    private View.OnTouchListener downTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                mControlRel.setBackgroundResource(R.mipmap.player_control_bg_down);
                mControl2Rel.setBackgroundResource(R.mipmap.player_control_bg_down);
                return false;
            } else if (action == MotionEvent.ACTION_UP) {
                mControlRel.setBackgroundResource(R.mipmap.player_control_bg_default);
                mControl2Rel.setBackgroundResource(R.mipmap.player_control_bg_default);
                // return true，消耗事件，onClick事件不生效
                if (ptzMoving) {
                    stopPtz();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Direction left; the same listener instance serves the portrait and full-screen left buttons.
     */
    private View.OnTouchListener leftTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                mControlRel.setBackgroundResource(R.mipmap.player_control_bg_left);
                mControl2Rel.setBackgroundResource(R.mipmap.player_control_bg_left);

                return false;
            } else if (action == MotionEvent.ACTION_UP) {
                mControlRel.setBackgroundResource(R.mipmap.player_control_bg_default);
                mControl2Rel.setBackgroundResource(R.mipmap.player_control_bg_default);
                // return true，消耗事件，onClick事件不生效
                if (ptzMoving) {
                    stopPtz();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Direction right; the same listener instance serves the portrait and full-screen right
     * buttons.
     */
    private View.OnTouchListener rightTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                mControlRel.setBackgroundResource(R.mipmap.player_control_bg_right);
                mControl2Rel.setBackgroundResource(R.mipmap.player_control_bg_right);
                return false;
            } else if (action == MotionEvent.ACTION_UP) {
                mControlRel.setBackgroundResource(R.mipmap.player_control_bg_default);
                mControl2Rel.setBackgroundResource(R.mipmap.player_control_bg_default);
                // return true，消耗事件，onClick事件不生效
                if (ptzMoving) {
                    stopPtz();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Gates onViewClick and pinch zoom. It becomes true on the first full buffer, on a player
     * error, on an address failure and on resume after a load. It becomes false in onPause.
     */
    private boolean playerReady = false;
    /**
     * Set by startPtz and cleared by stopPtz. The touch listeners read it to decide whether a
     * release must stop the camera.
     */
    private boolean ptzMoving = false;
    // 最大音量
    private int maxVolume = -1;
    /**
     * Volume from before initData muted the stream; onDestroy restores it, and -1 means it was
     * never read.
     */
    private int originalVolume = -1;
    // 当前音量
    private int currentVolume = -1;
    // 音量增减幅度
    private int volumeStep = 2;

    /* 双指缩放 */
    private double pinchStartDistance; // 记录屏幕中两个触点的初始距离
    private double pinchEndDistance;
    /**
     * Active only when the player is ready and the camera supports pan-tilt; otherwise it returns
     * false so the touch goes on to other handlers. When the second finger lands, the starting
     * distance is recorded; when one of two fingers lifts, the distance is compared with it. For
     * example, a start of 200 px and an end of 350 px sends zoomCamera("5"), and an equal distance
     * sends nothing.
     */
    private View.OnTouchListener zoomTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (playerReady &&
                    ptzFlag == 1) { // 双指缩放控制云台变倍
                int count = event.getPointerCount();

                final int action = event.getAction();
                if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN &&
                        count == 2) { // 如果第一个触点按下，第二触点也按下(处理双触点操作)
                    int x = Math.abs((int) event.getX(0) - (int) event.getX(1)); // 计算第一、第二触点x坐标之差的绝对值
                    int y = Math.abs((int) event.getY(0) - (int) event.getY(1)); // 计算第一、第二触点y坐标之差的绝对值
                    pinchStartDistance = Math.sqrt(x * x + y * y); // 计算两个触点的距离

                    return true;
                }

                if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP &&
                        count == 2) { // 如果第一个触点抬起，第二触点也抬起(处理双触点操作)
                    int x = Math.abs((int) event.getX(0) - (int) event.getX(1)); // 计算第一、第二触点x坐标之差的绝对值
                    int y = Math.abs((int) event.getY(0) - (int) event.getY(1)); // 计算第一、第二触点y坐标之差的绝对值
                    pinchEndDistance = Math.sqrt(x * x + y * y); // 计算两个触点的距离

                    // 与屏幕中两个触点的距离相比增大
                    if (pinchEndDistance > pinchStartDistance) {
                        zoomCamera("5");
                    } else if (pinchEndDistance < pinchStartDistance) {
                        zoomCamera("6");
                    }

                    return true;
                }
            } else {
                return false;
            }

            // While enabled, every other event is consumed as well. Claiming ACTION_DOWN is what
            // keeps the later pointer events flowing to this listener.
            return true;
        }
    };

    /* 初始化云台长按控制 */
    private void bindPtzButtons() {

        // Only platform 3 gets press-and-hold movement; the other platforms move only by single
        // taps through onViewClick and moveCamera. The long-click listeners return false, so a
        // click could still fire, but the touch listener consumes the release while ptzMoving is
        // set. Codes: 1 up, 2 down, 3 left, 4 right.
        if (3 == platformFlag) {
            mUpIB.setOnTouchListener(upTouchListener);
            mUpIB.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startPtz("1");
                    return false;
                }
            });

            mDownIB.setOnTouchListener(downTouchListener);
            mDownIB.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startPtz("2");
                    return false;
                }
            });

            mLeftIB.setOnTouchListener(leftTouchListener);
            mLeftIB.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startPtz("3");
                    return false;
                }
            });

            mRightIB.setOnTouchListener(rightTouchListener);
            mRightIB.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startPtz("4");
                    return false;
                }
            });

            mUp2IB.setOnTouchListener(upTouchListener);
            mUp2IB.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startPtz("1");
                    return false;
                }
            });

            mDown2IB.setOnTouchListener(downTouchListener);
            mDown2IB.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startPtz("2");
                    return false;
                }
            });

            mLeft2IB.setOnTouchListener(leftTouchListener);
            mLeft2IB.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startPtz("3");
                    return false;
                }
            });

            mRight2IB.setOnTouchListener(rightTouchListener);
            mRight2IB.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startPtz("4");
                    return false;
                }
            });
        }
    }

    /* 竖屏模式布局 */
    private void showPortraitLayout() {
        // Sizing comes first so the player window matches before the controls reappear. The
        // portrait icons are redrawn from playing, streamType and soundOn because full-screen
        // toggles only updated the full-screen icons.
        setPortraitSize();

        mToolbar.setVisibility(View.VISIBLE);
        mOperateLay.setVisibility(View.VISIBLE);
        mOperateLine.setVisibility(View.VISIBLE);
        mSecondHalfLay.setVisibility(View.VISIBLE);
        mReturnTV.setVisibility(View.GONE);

        fullScreen = false;
        mScreenshotsImgRellayout.setVisibility(View.GONE);
        mOperateBottomLay.setVisibility(View.VISIBLE);
        mFullOperateBottomLay.setVisibility(View.GONE);
        mFullscreenRightLay.setVisibility(View.GONE);
        mFullControlLay.setVisibility(View.GONE);

        if (playing) {
            mPlayIV.setImageResource(R.mipmap.icon_video_pause);
        } else {
            mPlayIV.setImageResource(R.mipmap.icon_video_play);
        }
        if (2 == streamType) {
            mStreamTypeTV.setText("标清");
        } else {
            mStreamTypeTV.setText("高清");
        }
        if (soundOn) {
            mSoundIV.setImageResource(R.mipmap.icon_video_sound);
        } else {
            mSoundIV.setImageResource(R.mipmap.icon_video_silent);
        }
    }

    /* 全屏模式布局 */
    private void showFullscreenLayout() {

        // The mirror of showPortraitLayout. The full-screen pan-tilt pad is left as it was; only
        // its toggle or a screenshot changes it.
        setFullscreenSize();
        mToolbar.setVisibility(View.GONE);
        mOperateLay.setVisibility(View.GONE);
        mOperateLine.setVisibility(View.GONE);
        mSecondHalfLay.setVisibility(View.GONE);
        mReturnTV.setVisibility(View.VISIBLE);

        fullScreen = true;
        mOperateBottomLay.setVisibility(View.GONE);
        mScreenshotsImgRellayout.setVisibility(View.GONE);
        mFullOperateBottomLay.setVisibility(View.VISIBLE);
        mFullscreenRightLay.setVisibility(View.VISIBLE);
        if (playing) {
            mFullPlayIV.setImageResource(R.mipmap.icon_video_pause);
        } else {
            mFullPlayIV.setImageResource(R.mipmap.icon_video_play);
        }
        if (2 == streamType) {
            mFullStreamTypeTV.setText("标清");
        } else {
            mFullStreamTypeTV.setText("高清");
        }
        if (soundOn) {
            mFullSoundIV.setImageResource(R.mipmap.icon_video_sound);
        } else {
            mFullSoundIV.setImageResource(R.mipmap.icon_video_silent);
        }
    }

    /* 显示监控视频 */
    private void showVideo() {

            // With no entity known yet, this only makes the view visible. onResume relies on this
            // when it calls it before any address has arrived.
            mVideoView.setVisibility(View.VISIBLE);
            if (geyeEntity != null) {
                playRtsp();
            }

    }

    private void playRtsp() {
        // playing is set before the player exists, so the play icons show pause from the start.
        // The caching options are LibVLC values in milliseconds.
        playing = true;
        String url = geyeEntity.getRtspAddr();
        ArrayList<String> options = new ArrayList<>();
        options.add("--aout=opensles");//音频输出
        options.add("--audio-time-stretch");//音频时间延展
        options.add("-vvv"); // 日志输出
        options.add("--extraintf=");

        options.add("--rtsp-tcp");        //RTSP打开时使用TCP传输数据
        options.add("--file-caching=100");
        options.add("--network-caching=200");
        options.add(":codec=mediacodec,iomx,all");
        options.add(":demux=h264");

        // Each call builds a new LibVLC instance and player, so a stream-type switch goes through
        // here again with the new address.
        LibVLC libVLC = new LibVLC(this, options);
        Media media;
        // Strings with a scheme are parsed as a Uri. Anything else goes to the String constructor
        // of Media, which LibVLC treats as a local path.
        if (url.contains("://")) {
            media = new Media(libVLC, Uri.parse(url));
        } else {
            media = new Media(libVLC, url);
        }

        MediaPlayer mediaPlayer = new MediaPlayer(media);
        // The MediaPlayer holds its own reference to the media, so the local one is released
        // straight away.
        media.release();

        mVideoView.setMedia(mediaPlayer);
        mVideoView.startPlay();
        mVideoView.setMediaListenerEvent(new MediaListenerEvent() {
            @Override
            public void eventPlayInit(boolean b) {

            }

            @Override
            public void eventBuffing(int i, float v) {

                com.blankj.utilcode.util.LogUtils.dTag("lbc", "缓冲进度：" + v);
                // Portrait sizing is reapplied on every buffering tick because the player can be
                // reset to the stream's own size while it buffers.
                if (!fullScreen) {
                    setPortraitSize();
                }

                // bufferPending is set whenever a play address is requested, so onVideoReady runs
                // once per load, when buffering first reaches exactly 100.
                if (v == 100 && bufferPending) {
                    bufferPending = false;
                    onVideoReady();
                } else if (bufferPending) {
                    showBuffering(v);
                }
            }

            @Override
            public void eventPlay(boolean b) {

            }

            @Override
            public void eventError(int i, boolean b) {
                // An error also unlocks the controls, so the user can still switch stream type or
                // leave while no video plays.
                playerReady = true;
            }

            @Override
            public void eventStop(boolean b) {

            }
        });
    }

    private void showBuffering(float progress) {

        // Reached from player callbacks, which can arrive after the views are unbound; the guard
        // skips the update then.
        if (mOperateBottomLay == null ||
                video_load_block == null ||
                loadProgressTextView == null) {
            return;
        }

        mOperateBottomLay.setVisibility(View.GONE);
        video_load_block.setVisibility(View.VISIBLE);
        // The cast truncates, so 57.9 shows as 57%.
        loadProgressTextView.setText("视频缓冲进度:" + (int) progress + "%");

    }

    private void onVideoReady() {
        // The text is reset so that the next stream switch starts from the loading string. The
        // flags are set before the view guard so that lifecycle logic still sees a finished load.
        loadProgressTextView.setText(getResources().getString(R.string.glo_loading));
        videoReady = true;
        playerReady = true;
        if (video_load_block == null) {
            return;
        }

        video_load_block.setVisibility(View.GONE);
        // Controls and the speaker icon are restored for whichever layout is showing. Unmuting
        // sets the stream to its maximum rather than to a remembered level.
        if (fullScreen) { // 停留在全屏
            mFullPlayIV.setImageResource(R.mipmap.icon_video_pause);
            mFullOperateBottomLay.setVisibility(View.VISIBLE);
            mFullscreenRightLay.setVisibility(View.VISIBLE);

            if (!soundOn) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        0,
                        0);
                mFullSoundIV.setImageResource(R.mipmap.icon_video_silent);
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        maxVolume,
                        0);
                mFullSoundIV.setImageResource(R.mipmap.icon_video_sound);
            }
        } else {
            mPlayIV.setImageResource(R.mipmap.icon_video_pause);
            mOperateBottomLay.setVisibility(View.VISIBLE);


            if (!soundOn) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        0,
                        0);
                mSoundIV.setImageResource(R.mipmap.icon_video_silent);
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        maxVolume,
                        0);
                mSoundIV.setImageResource(R.mipmap.icon_video_sound);
            }
        }

        // 延时8秒截图，大于50KB时上传
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The name is built before the checks but only used if the video is still playing
                // after the delay. Grabbing the frame inside run() lets a stopped or unbound view
                // skip the capture.
                String imgName = "temp_" + DateUtils.currentCompactTime() + ".jpg";
                if (mVideoView == null || !mVideoView.isPlaying()) {
                    return;
                }
                if (!saveScreenshot(tempDir, imgName)) {
                    return;
                }

                String fullName = tempDir + imgName;
                // The size is compared in whatever unit FileSizeUtil returns for mode 2, so small
                // or blank frames are not uploaded.
                double imgSize = FileSizeUtil.getFileSize(fullName, 2);

                if (imgSize > 50) {
                    // 截图上传
                    uploadScreenshot(fullName, imgName);
                }

            }
        }, 8000);
    }

    /**
     * Returns false without a card, without a view or without a frame. The directory is created on
     * demand, and the frame is also shown in the screenshot preview. The return value does not
     * depend on the outcome of ImageSaver.saveBitmap.
     */
    public boolean saveScreenshot(String dir, String name) {
        if (!ImageSaver.hasSdCard()) {

            ToastUtils.showShort("当前无SD卡");
            return false;
        }

        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        if (mVideoView == null) {
            return false;
        }

        Bitmap bitmap = mVideoView.getBitmap();
        if (bitmap == null) {
            return false;
        }

        mShowScreenshotsIV.setImageBitmap(bitmap);

        ImageSaver.saveBitmap(bitmap, dir, name);

        return true;
    }

    /**
     * Marks the camera as moving so that the next button release in the touch listeners sends
     * stopPtz.
     */
    public void startPtz(String isStart) {
        ptzMoving = true;
        mPresenter.controlPtz(userId,
                puidAndChannelno,
                isStart,
                Integer.parseInt(rotationValue),
                -1,
                6);
    }

    /**
     * Builds key=value pairs joined by "&" from the shared common parameters plus three of its
     * own. HashMap iteration decides the pair order. Only spaces are escaped, to %20; other
     * characters go into the URL as they are.
     */
    public void uploadScreenshot(String filePath, String fileName) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.putAll(CommonModel.getCommonParams());
        params.put("puidAndChannelno", geyeEntity.getPuidAndChannelno());
        params.put("platformFlag", platformFlag);
        params.put("method", "userGeyeAccount/uploadHangyeGeyeImg");
        StringBuilder sb = new StringBuilder();
        for (Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();

            sb.append(entry.getKey() + "=" + entry.getValue());//把key,value连接

            if (it.hasNext()) {
                sb.append("&");//加&
            }
        }
        String params1 = sb.toString().replace(" ", "%20");

        String url = getString(R.string.api_base_url) + "geyeapi/router/rest?" + params1;
        mPresenter.uploadImage(url, filePath);
    }

    /**
     * Reuses controlPtz with the code from the pinch gesture: "5" when the fingers spread, "6"
     * when they close.
     */
    public void zoomCamera(final String zoomValue) {
        mPresenter.controlPtz(userId,
                puidAndChannelno,
                zoomValue,
                Integer.parseInt(rotationValue),
                3,
                6);
    }

    /**
     * A tap move takes one of three request kinds according to the platform. Platform 2 is the
     * only one that sends the city, and any platform value other than 1, 2 or 3 sends nothing.
     */
    public void moveCamera(String direction) {
        if (1 == platformFlag) {
            mPresenter.controlPtzPreset(userId,
                    puidAndChannelno,
                    direction,
                    Integer.parseInt(rotationValue),
                    geyeEntity.getVauptzadd(),
                    geyeEntity.getVauptzport(),
                    6);
        } else if (2 == platformFlag) {
            mPresenter.controlPtzSpeed(userId,
                    puidAndChannelno,
                    direction,
                    Integer.parseInt(rotationValue),
                    cityId,
                    4);
        } else if (3 == platformFlag) {
            mPresenter.controlPtz(userId,
                    puidAndChannelno,
                    direction,
                    Integer.parseInt(rotationValue),
                    3,
                    6);
        }
    }

    /**
     * Sends code "0" through the same controlPtz path as startPtz, and clears ptzMoving first so
     * that later releases do not send another stop.
     */
    public void stopPtz() {
        ptzMoving = false;
        mPresenter.controlPtz(userId,
                puidAndChannelno,
                "0",
                Integer.parseInt(rotationValue),
                0,
                6);
    }

    /**
     * When the camera entity's own RTSP address is not empty (StringUtils.isEmpty), it is played directly
     * without a request. Otherwise an address is requested for the current stream type.
     */
    public void requestPlayUrl() {
        // Set before either path so that the first full buffer of this load runs onVideoReady.
        // Because the check reads cameraEntity, a camera with its own address replays that same
        // address on a stream-type switch, whatever streamType is.
        bufferPending = true;
        if (!StringUtils.isEmpty(cameraEntity.getRtspAddr())) {
            geyeEntity = cameraEntity;
            showVideo();

            return;
        }

        requestTime = System.currentTimeMillis();
        // Interface number by platform: 1 gives 6, 2 gives 7, 3 gives 8, and anything else falls
        // back to 6.
        int interfaceName = platformFlag == 1 ? 6 : (2 == platformFlag ? 7 :
                (3 == platformFlag ? 8 : 6));

        mPresenter.requestPlayAddress(requestTime,
                puidAndChannelno,
                interfaceName,
                streamType,
                cameraEntity.getCityId(),
                1,
                1,
                userId,
                this.ptzFlag,
                0,
                DeviceInfo.getUniqueId(appContext),
                DeviceInfo.getImei(appContext),
                DeviceInfo.getNetworkType(appContext),
                4);
    }

    public void fetchSnapList() {
        // windowStart is captured so that the asynchronous error callback can tell whether a later
        // tick has already moved the window on.
        int cid = cameraEntity.getCameraId();
        final String windowStart = snapStartTime;

        // The query string carries the signed common part, the camera, the window with spaces
        // escaped, and the first page of up to 60 entries.
        String url = getString(R.string.api_base_url) + "aivideoapi/router/rest?" + RequestSigner.buildSignedQuery()
                + "&cameraId=" + cid + "&type=snap&startTime=" + snapStartTime.replace(" ", "%20") + "&endTime=" + snapEndTime.replace(" ", "%20")

                + "&method=AiVideoInterface/biCamera/getCameraZprl&pageSize=60&pageNum=1&algorithmType=faceIndentifition&apiversion=6";
        Map<String, String> params = new HashMap<String, String>();
        params.put("cameraId", "" + cid);
        params.put("type", "snap");
        params.put("startTime", snapStartTime.replace(" ", "%20"));
        params.put("endTime", snapEndTime.replace(" ", "%20"));
        params.put("pageNum", "1");
        params.put("pageSize", "60");
        params.put("algorithmType", "faceIndentifition");
        params.put("apiversion", "6");
        params.put("method", "AiVideoInterface/biCamera/getCameraZprl");

        // The session comes from MySelfInfo and is sent as a cookie, not as a query parameter.
        OkHttpUtils
                .get()//
                .url(url)//
                .addHeader("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId()).build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The next tick asks for this window again, unless a later tick has
                        // already moved on.
                        if (windowStart.equals(snapStartTime)) {
                            // Example: a request for the window A to B fails while snapStartTime
                            // is still A. The end is set back to A, so the next tick's window
                            // starts at A again instead of at B.
                            snapEndTime = windowStart;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(response)) {
                            return;
                        }

                        Log.e("fmj", "获取抓拍数据-" +
                                response);
                        JSONObject object = JsonUtils.toJsonObject(response);
                        try {
                            // Two reply shapes are handled. When returnCode is present, only -100
                            // acts: it stops polling and opens login. Otherwise result_cd must be
                            // 1. A missing result_cd raises JSONException, which is caught and
                            // logged, but a non-integer code would throw ClassCastException, which
                            // is not caught.
                            if (object.has("returnCode")) {
                                if (-100 == (Integer) object.get("returnCode")) {
                                    if (snapPolling != null) {
                                        snapPolling.dispose();
                                    }
                                    redirectToLogin();
                                    return;
                                }
                            } else if (1 == (Integer) object.get("result_cd")) {
                                JSONObject data = (JSONObject) object.get("data");
                                List<CaptureEntity> snapList = JsonUtils.fromJson(data.toString(),
                                        SnapEntity.class).getList();
                                if (snapList != null &&
                                        snapList.size() > 0) {
                                    // The reset flag is firstSnapFetch as read when the response
                                    // arrives, not when the request was sent.
                                    addCaptures(snapList, firstSnapFetch);

                                    if (1 == cameraEntity.getCrossBorderDetection()&&
                                            mToolbar!=null&&mToolbar.getVisibility()==View.VISIBLE) {
                                        if (toastTv!=null){
                                            toastTv.setVisibility(View.VISIBLE);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (toastTv!=null){
                                                        toastTv.setVisibility(View.GONE);
                                                    }
                                                }
                                            }, 3000);
                                        }
                                    }
                                } else if (firstSnapFetch) {
                                    // The empty message is only considered on the first fetch, so
                                    // later empty windows leave the strip as it was.
                                    showNoData();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 重定向登录页面
     */
    public void redirectToLogin() {
        ArmsUtils.startActivity(hostActivity,LoginActivity.class);
    }

    /**
     * Makes the strip visible, then either replaces the list or puts the whole batch ahead of the
     * existing entries in its own order. For example, [c3,c2] plus [c5,c4] gives [c5,c4,c3,c2].
     */
    public void addCaptures(final List<CaptureEntity> snapList, boolean isReset) {

        if (mNoDataTV == null ||
                recyclerView == null) {
            return;
        }

        mNoDataTV.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        if (isReset) {
            captures.clear();
            captures.addAll(snapList);
        } else {
            captures.addAll(0, snapList);
        }
        captureAdapter.notifyDataSetChanged();

    }

    private void showNoData() {

        if (mNoDataTV == null ||
                recyclerView == null) {
            return;
        }

        mNoDataTV.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
    private int getSystemVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * For example, 38 dp at a density of 3 becomes 114 px; fractional results are truncated by the
     * cast.
     */
    private int dpToPx(int dp) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                appContext.getResources().getDisplayMetrics());
    }

    private void volumeUp(int value) {

        int targetValue = value + volumeStep;
        if (targetValue >= maxVolume) {
            targetValue = maxVolume;
        }
        setVolume(targetValue);

    }

    private void volumeDown(int value) {

        int targetValue = value - volumeStep;
        if (targetValue <= 0) {
            targetValue = 0;
        }
        setVolume(targetValue);

    }

    /**
     * soundOn is taken from the real stream volume, so changes made outside this screen, or by the
     * volume keys, show up as silent or sound icons in both layouts.
     */
    private void updateVolumeIcon() {

        currentVolume = getSystemVolume();
        com.blankj.utilcode.util.LogUtils.dTag("lbc", "当前音量：" + currentVolume);
        if (mSoundIV == null || mFullSoundIV == null) {
            return;
        }

        if (currentVolume == 0) {
            soundOn = false;
            mSoundIV.setImageResource(R.mipmap.icon_video_silent);
            mFullSoundIV.setImageResource(R.mipmap.icon_video_silent);
        } else {
            soundOn = true;
            mSoundIV.setImageResource(R.mipmap.icon_video_sound);
            mFullSoundIV.setImageResource(R.mipmap.icon_video_sound);
        }
    }

    @Override
    public void onGeyeAddrLoaded(GeyeAddrEntity entity) {
        // Replaces whatever was playing and rebuilds the player through showVideo with the new
        // address.
        Log.i("lbc", entity.getGeye().getRtspAddr());
        geyeEntity = entity.getGeye();
        showVideo();
    }

    @Override
    public void onGeyeAddrFailed(String message) {
        // Unlocks the controls and shows the message in the overlay's text, so the user sees why
        // no video appeared.
        playerReady = true;
        loadProgressTextView.setText(message);
    }

    @Override
    protected void onPause() {

        // The player is paused but playing is left unchanged, so onResume knows whether to restart
        // it. The overlay covers the video and the controls of the current layout are hidden.
        super.onPause();
        playerReady = false;
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        playerReady = false;
        paused = true;

        if (fullScreen) {

            video_load_block.setVisibility(View.VISIBLE);
            mFullscreenRightLay.setVisibility(View.GONE);
            mFullOperateBottomLay.setVisibility(View.GONE);
        } else {
            video_load_block.setVisibility(View.VISIBLE);
            mOperateBottomLay.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs first so that the speaker icons reflect any volume change made while the screen was
        // away.
        updateVolumeIcon();

        // Once the video has been ready, resuming restarts playback if it was playing and restores
        // the controls for the current layout. Before that, showVideo rebuilds the player, which
        // does nothing while no address is known.
        if (videoReady) {

            if (playing) {
                mVideoView.start();
            }
            playerReady = true;


            if (fullScreen) {

                video_load_block.setVisibility(View.GONE);
                mFullscreenRightLay.setVisibility(View.VISIBLE);
                mFullOperateBottomLay.setVisibility(View.VISIBLE);

            } else {
                video_load_block.setVisibility(View.GONE);
                mOperateBottomLay.setVisibility(View.VISIBLE);
            }

        } else {
            // 暂停时候无视频的情况，例如播放异常退出
            showVideo();
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it in a snackbar.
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
    protected void onDestroy() {
        // Stops the shutter sound and restores the volume saved before initData muted the stream;
        // -1 means it was never saved. The orientation listener is unregistered so it cannot call
        // applyOrientation on a destroyed screen.
        super.onDestroy();
        SoundPlayer.stopMusic();
        if (originalVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
        }
        sensorManager.unregisterListener(orientationListener);
        if (mVideoView!=null){
            mVideoView.onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are handled here and return true, so the system does not also apply its own
        // step. The icon is refreshed afterwards, and any other key goes to the default handling.
        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP: // 增大音量
                volumeUp(getSystemVolume());
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN: // 降低音量
                volumeDown(getSystemVolume());
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        updateVolumeIcon();
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters. The audio manager must exist before the volume is read and muted, and
        // the stream starts muted, with the original level saved for onDestroy.
        appContext = getApplicationContext();
        hostActivity = this;
        imgLeft.setVisibility(View.VISIBLE);

        // 初始化音效
        SoundPlayer.init(appContext);

        /* 初始化屏幕显示参数 */
        screenWidth = DeviceInfo.getScreenWidth(appContext);
        screenHeight = DeviceInfo.getScreenHeight(appContext);

        /* 初始化音量 */
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC);
        originalVolume = getSystemVolume();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

        bufferPending = true;


        imageDir = Environment.getExternalStorageDirectory().toString() +
                "/yjxImage/";

        tempDir = Environment.getExternalStorageDirectory().toString() + "/surfingscene/temp/";
        sensorManager = (SensorManager)
                getSystemService(Context.SENSOR_SERVICE);
        // The listener reports codes that applyOrientation maps to portrait, landscape or reverse
        // landscape.
        orientationListener = new SensorOrientationListener(orientation -> applyOrientation(orientation));

        sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        // The camera arrives as the serializable extra "geye". Everything below reads from it, so
        // a missing extra fails here with a NullPointerException.
        cameraEntity = (GlobalEyeEntity) getIntent().getSerializableExtra("geye");
        puName = cameraEntity.getPuName();
        commonToolbarTitleTv.setText(puName);
        String streamStr = SpUtils.getString(appContext, "k_high_flag");
        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(streamStr) ||
                "".equals(streamStr)) {
            streamType = 2;
            SpUtils.putString(appContext, "k_high_flag", "2");
        } else {
            // A stored value that is not an integer makes parseInt throw; an empty value falls
            // back to 2 and writes it back.
            streamType = Integer.parseInt(streamStr);
        }
        if (2 == streamType) {
            mStreamTypeTV.setText("标清");
        } else {
            mStreamTypeTV.setText("高清");
        }

        this.rotationValue = SpUtils.getString(appContext, "k_video_rotation_value");
        if (this.rotationValue == null ||
                "".equals(this.rotationValue)) {
            this.rotationValue = "8";
        }

        // Same parse rule: a non-numeric platform flag from the entity throws
        // NumberFormatException.
        platformFlag = Integer.parseInt(this.cameraEntity.getPlatformFlag());
        cityId = cameraEntity.getCityId();
        this.username = cameraEntity.getUsername();
        this.userId = cameraEntity.getUserId();
        this.puidAndChannelno = cameraEntity.getPuidAndChannelno();
        this.ptzFlag = cameraEntity.getPtzlag();
        this.playbackFlag = cameraEntity.getPlaybackflag();

        // Sizing and the capture adapter are set up before playback and polling start, because
        // buffering events resize the view and poll responses or pushes need captureAdapter.
        setPortraitSize();
        initCaptureList();
        requestPlayUrl();
        // The first poll tick (at once, in startSnapPolling) sets its own window and fetches.
        snapStartTime = DateUtils.getDateRange(DateUtils.currentDateTime(), -12);
        snapEndTime = DateUtils.currentDateTime();

        Log.e("lbc", "摄像头信息:"+ JsonUtils.toJson(cameraEntity));

        // Must follow the flag copies above, since it reads playbackFlag, ptzFlag and the entity.
        refreshControlState();

        // Face identification controls the snapshot entries in both layouts and whether polling
        // starts at all; without it, only pushed events can fill the list.
        if(1 == cameraEntity.getIsFaceIndentification()){
            mIntelligentLay.setVisibility(View.VISIBLE);
            mFullIntelligentLay.setVisibility(View.VISIBLE);
            mInsightLay.setVisibility(View.VISIBLE);
            startSnapPolling();
        }else {
            mIntelligentLay.setVisibility(View.GONE);
            mFullIntelligentLay.setVisibility(View.GONE);
            mInsightLay.setVisibility(View.GONE);
        }

        if(1 == cameraEntity.getCrossBorderDetection()){
            noticeLay.setVisibility(View.VISIBLE);
            noticeTv.setText("越界");
            fullNoticeTv.setText("越界");
        }else {
            noticeLay.setVisibility(View.GONE);
            fullNoticeLay.setVisibility(View.GONE);
        }

        // Long-press bindings depend on platformFlag, so they must come after it is parsed.
        bindPtzButtons();

        // Pinch zoom listens on the whole video area, not just on the pad.
        mVideoLay.setOnTouchListener(zoomTouchListener);
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this screen as its view and injects it, which supplies the
        // mPresenter used by every request method.
        PlayerComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout inflated for this screen; every bound view above must exist in it.
        return R.layout.activity_player;
    }


    @OnClick({R.id.screenshots_lay, R.id.iv_fullscreen_zoom, R.id.up_ib,
            R.id.left_ib, R.id.right_ib, R.id.down_ib, R.id.iv_ptz_close,
            R.id.tv_return, R.id.screenshots_img_rellayout, R.id.iv_screenshots_close,
            R.id.iv_fullscreen_play, R.id.iv_fullscreen_sound, R.id.full_screenshots_lay,
             R.id.ptz_lay, R.id.full_ptz_lay, R.id.notice_lay,
            R.id.full_notice_lay,  R.id.lay_stream_type, R.id.intelligent_lay,
            R.id.full_intelligent_lay, R.id.tv_all_more, R.id.local_video_lay,R.id.img_left,
            R.id.iv_sound,R.id.iv_play,R.id.iv_full_screen, R.id.tv_full_stream_type,R.id.cloud_video_lay,
            R.id.up_ib2, R.id.left_ib2, R.id.right_ib2, R.id.down_ib2})
    void onViewClick(final View view) {
        // Debounce: a click within 500 ms of the previous one is dropped, and the timestamp still
        // moves forward. For example, clicks at 0, 300, 700 and 1300 ms: 0 runs, 300 is dropped,
        // 700 is dropped because it is only 400 ms after 300, and 1300 runs.
        long currentMill = Calendar.getInstance().getTimeInMillis();
        if ((currentMill - lastClickTime) < 500) {
            lastClickTime = currentMill;
            return;
        }
        lastClickTime = currentMill;

        // This gate covers every bound view, including the back buttons tv_return and img_left,
        // until the first load, an error or an address failure sets playerReady.
        if (!playerReady) {
            ToastUtils.showShort("请等待视频加载完成");

            return;
        }
        Intent intent;
        // Cases that open another screen set intent and break to the shared startActivity at the
        // end; every other case returns.
        switch (view.getId()) {
            // The choice is persisted and the player rebuilt through requestPlayUrl. Only the
            // full-screen label is updated here; showPortraitLayout redraws the portrait label
            // from streamType later.
            case R.id.tv_full_stream_type:

                // 码流切换
                if (2 == streamType) {
                    streamType = 3;
                    SpUtils.putString(appContext, "k_high_flag", "3");
                    mFullStreamTypeTV.setText("高清");
                } else {
                    streamType = 2;
                    SpUtils.putString(appContext, "k_high_flag", "2");
                    mFullStreamTypeTV.setText("标清");
                }
                video_load_block.setVisibility(View.VISIBLE);
                loadProgressTextView.setText(getResources().getString(R.string.glo_loading));
                mFullOperateBottomLay.setVisibility(View.GONE);
                mFullscreenRightLay.setVisibility(View.GONE);

                requestPlayUrl();
                return;
            case R.id.cloud_video_lay:

                // Cloud recordings are listed for this device, identified by user name, device
                // identifier, display name and user id.
                intent = new Intent(hostActivity, CloudVideoListActivity.class);
                intent.putExtra("userName", username);
                intent.putExtra("puidAndChannelno", puidAndChannelno);
                intent.putExtra("puName", puName);
                intent.putExtra("userId", userId);
                break;

            case R.id.local_video_lay:

                intent = new Intent(hostActivity, AllHistoryVideoActivity.class);
                intent.putExtra("typeTab", 1);
                intent.putExtra("userName", username);
                intent.putExtra("puidAndChannelno", puidAndChannelno);
                intent.putExtra("puName", puName);
                intent.putExtra("userId", userId);
                break;
            case R.id.ptz_lay: // 打开云台控制
                if (!playerReady) {
                    ToastUtils.showShort("请等待视频加载完成");
                    return;
                }

                // Opening the pad hides the insight and history areas that share its space.
                // Without pan-tilt, the pad is dimmed and the enableLay overlay covers it.
                mInsightLay.setVisibility(View.GONE);
                mHistoryLay.setVisibility(View.GONE);
                mControlLay.setVisibility(View.VISIBLE);
                if (ptzFlag == 1) {
                    enableLay.setVisibility(View.GONE);
                } else {
                    mControlLay.setAlpha(0.35F);
                    enableLay.setVisibility(View.VISIBLE);
                    enableLay.setOnClickListener(null);
                }
                return;
            // playing drives the icon here and decides in onResume whether playback restarts.
            case R.id.iv_play: // 点击播放
                if (playing) {
                    playing = false;
                    mVideoView.pause();
                    mPlayIV.setImageResource(R.mipmap.icon_video_play);
                } else {
                    playing = true;
                    mPlayIV.setImageResource(R.mipmap.icon_video_pause);
                    mVideoView.start();
                }
                return;
            case R.id.iv_sound: // 点击声音
                if (soundOn) {
                    soundOn = false;
                    // Muting sets the stream to 0; unmuting sets it to the maximum read in
                    // initData.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            0,
                            0);
                    mSoundIV.setImageResource(R.mipmap.icon_video_silent);
                } else {
                    soundOn = true;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            maxVolume,
                            0);
                    mSoundIV.setImageResource(R.mipmap.icon_video_sound);
                }
                return;
            case R.id.iv_full_screen: // 进入全屏

                // Requests landscape directly; a later sensor reading can still move the screen to
                // another orientation through applyOrientation.
                setLandscape();
                showFullscreenLayout();
                return;
            case R.id.iv_fullscreen_zoom: // 退出全屏

                setPortrait();
                showPortraitLayout();

                return;
            case R.id.iv_fullscreen_play: // 全屏下视频播放控制

                if (playing) {
                    playing = false;
                    mVideoView.pause();
                    mFullPlayIV.setImageResource(R.mipmap.icon_video_play);
                } else {
                    playing = true;
                    mFullPlayIV.setImageResource(R.mipmap.icon_video_pause);
                    mVideoView.start();
                }
                return;
            case R.id.iv_fullscreen_sound: // 全屏下视频静音控制
                if (soundOn) {
                    soundOn = false;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            0,
                            0);
                    mFullSoundIV.setImageResource(R.mipmap.icon_video_silent);
                } else {
                    soundOn = true;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            maxVolume,
                            0);
                    mFullSoundIV.setImageResource(R.mipmap.icon_video_sound);
                }

                return;
            case R.id.lay_stream_type: // 码流切换
                if (2 == streamType) {
                    streamType = 3;
                    SpUtils.putString(appContext, "k_high_flag", "3");
                    mStreamTypeTV.setText("高清");
                } else {
                    streamType = 2;
                    SpUtils.putString(appContext, "k_high_flag", "2");
                    mStreamTypeTV.setText("标清");
                }
                video_load_block.setVisibility(View.VISIBLE);
                loadProgressTextView.setText(getResources().getString(R.string.glo_loading));
                mOperateBottomLay.setVisibility(View.GONE);
                requestPlayUrl();
                return;
            // Tap moves use the same direction codes as the long presses: 1 up, 2 down, 3 left, 4
            // right.
            case R.id.up_ib: //
            case R.id.up_ib2: //

                moveCamera("1");
                return;
            case R.id.left_ib: //
            case R.id.left_ib2: //

                moveCamera("3");
                return;
            case R.id.right_ib: //
            case R.id.right_ib2: //

                moveCamera("4");
                return;
            case R.id.down_ib: //
            case R.id.down_ib2: //

                moveCamera("2");
                return;
            case R.id.screenshots_lay: { // 截图
                if (!playerReady) {
                    ToastUtils.showShort("请等待视频加载完成");
                    return;
                }
                // The preview shows for three seconds. In portrait it sits 38 dp above the bottom,
                // clear of the controls. The shutter sound plays before the save, whatever the
                // save's result.
                mScreenshotsImgRellayout.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed within the 3 s, which unbinds the view.
                        if (mScreenshotsImgRellayout != null) {
                            mScreenshotsImgRellayout.setVisibility(View.GONE);
                        }
                    }
                }, 3000);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mScreenshotsImgRellayout.getLayoutParams();
                params.setMargins(0, 0, 0, dpToPx(38));

                // Named after the camera and the current compact time, then uploaded only after a
                // successful save.
                String picName = this.puName + "_" + DateUtils.currentCompactTime() + ".jpg";
                /* 保存当前播放的截图 */
                SoundPlayer.playDefaultSound();

                if (saveScreenshot(imageDir, picName)) {
                    String fileName = imageDir + picName;

                    uploadScreenshot(fileName, picName);

                } else {
                    ToastUtils.showShort("截图失败");
                }
                return;
            }
            case R.id.full_screenshots_lay: { // 全屏下截图
                if (!playerReady) {
                    ToastUtils.showShort("请等待视频加载完成");
                    return;
                }
                // Full screen hides the pan-tilt pad first and places the preview with no bottom
                // margin, since there is no bottom bar beneath it.
                mFullControlLay.setVisibility(View.GONE);
                mScreenshotsImgRellayout.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed within the 3 s, which unbinds the view.
                        if (mScreenshotsImgRellayout != null) {
                            mScreenshotsImgRellayout.setVisibility(View.GONE);
                        }
                    }
                }, 3000);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mScreenshotsImgRellayout.getLayoutParams();
                params.setMargins(0, 0, 0, 0);

                String picName = this.puName + "_" + DateUtils.currentCompactTime() + ".jpg";
                /* 保存当前播放的截图 */
                SoundPlayer.playDefaultSound();

                if (saveScreenshot(imageDir, picName)) {
                    String fileName = imageDir + picName;

                    uploadScreenshot(fileName, picName);

                } else {
                    ToastUtils.showShort("截图失败");
                }
                return;
            }
            case R.id.notice_lay:
            case R.id.full_notice_lay:
                // The notice screen gets both the camera id and the whole entity, while the
                // insight screen below gets only the id.
                intent = new Intent(appContext, InsightNoticeActivity.class);
                intent.putExtra("camera_id", cameraEntity.getCameraId());
                intent.putExtra("data_entity", cameraEntity);

                break;
            case R.id.intelligent_lay: // faceIndentifition
            case R.id.full_intelligent_lay:
            case R.id.tv_all_more:
                intent = new Intent(appContext, InsightActivity.class);
                intent.putExtra("camera_id", cameraEntity.getCameraId());

                break;
            case R.id.iv_ptz_close: // 关闭云台控制

                // Closing the pad restores the areas that opening it hid; insight comes back only
                // for cameras with face identification.
                if(cameraEntity.getIsFaceIndentification() == 1){
                    mInsightLay.setVisibility(View.VISIBLE);
                }else {
                    mInsightLay.setVisibility(View.GONE);
                }
                mHistoryLay.setVisibility(View.VISIBLE);
                mControlLay.setVisibility(View.GONE);

                return;
            case R.id.iv_screenshots_close: // 关闭截屏回放

                mScreenshotsImgRellayout.setVisibility(View.GONE);
                return;
            case R.id.screenshots_img_rellayout: // 打开截图详情

                // Tapping the preview closes it and opens the saved-images list on tab 1.
                mScreenshotsImgRellayout.setVisibility(View.GONE);
                intent = new Intent(hostActivity, DownloadListActivity.class);
                intent.putExtra("typeTab", 1);

                break;
            case R.id.tv_return: // 返回
            case R.id.img_left: // 返回

                killMyself();
                return;
            case R.id.full_ptz_lay:

                if (!playerReady) {
                    ToastUtils.showShort("请等待视频加载完成");
                    return;
                }

                // Unlike the portrait pad, the full-screen pad is simply toggled, and cameras
                // without pan-tilt get a toast instead.
                if (ptzFlag == 1) {
                    if (mFullControlLay.getVisibility() == View.GONE) {
                        mFullControlLay.setVisibility(View.VISIBLE);
                    } else {
                        mFullControlLay.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShort("此摄像头不支持云台");
                }
                return;
            default:
                return;
        }
        // Reached only by the cases that built an intent; the switch returns from every other
        // case.
        ArmsUtils.startActivity(intent);
    }

}
