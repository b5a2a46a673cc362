/*
 * Shows the detail screen for one alert capture: it reads a CaptureEntity from the Intent, shows
 * its face image and time, finds the camera that produced it, asks the presenter for video files
 * around the capture time, and plays the matching file in a GSY video player. Control runs from
 * initData to either a GlobalEyeEntity passed in the Intent (openType 0) or
 * mPresenter.queryDevices followed by showDevice (openType 1); both paths end in queryRecords,
 * whose results come back through showFileInfos or showRecords. A tap on the play button then runs
 * playVideo, showVideo and initPlayer. The camera identity fields (userId, username,
 * puidAndChannelno) and the time strings selectedDateTime and dayStartTime are shared state that
 * queryRecords and showFileInfos read. Orientation changes, fullscreen buttons and the lifecycle
 * callbacks all toggle the same layout views and the flags isFullscreen, videoPrepared and
 * videoActive.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.welravia.baselibrary.util.DeviceInfo;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.mvp.contract.VideoListContract;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceTreeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.OneLevelDeviceTreeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.RecordInfoEntity;
import com.welravia.surfingscene.mvp.presenter.InsightNoticeDetailPresenter;
import com.welravia.surfingscene.mvp.ui.activity.HomeMainActivity;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.activity.document.DownloadListActivity;
import com.welravia.surfingscene.mvp.ui.adapter.LocalVideoListAdapter;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;
import com.welravia.surfingscene.util.DateUtils;
import com.welravia.surfingscene.util.DeviceTreeUtil;
import com.welravia.surfingscene.util.SoundPlayer;
import com.welravia.surfingscene.util.TimeUtil;
import com.welravia.surfingscene.widget.ruler.RulerView;
import com.welravia.surfingscene.widget.videoplayer.LandLayoutVideo;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the VideoListContract.View for InsightNoticeDetailPresenter, so the presenter reports
 * devices, file lists, record lists and URLs back through the overridden callbacks below.
 */
public class InsightNoticeDetailActivity extends BaseActivity<InsightNoticeDetailPresenter> implements VideoListContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    /**
     * Holds the application context, set in initData; it is used for Glide, SoundPlayer,
     * DeviceInfo and the loading dialog in showLoading.
     */
    private Context context;
    private Activity activity;
    @BindView(R.id.second_half_lay)
    LinearLayout mSecondHalfLay;

    @BindView(R.id.tv_return)
    TextView mReturnTV;
    @BindView(R.id.screenshots_img_rellayout)
    RelativeLayout mScreenshotsImgRellayout;
    @BindView(R.id.iv_screenshots_close)
    ImageView mScreenshotsCloseIV;
    @BindView(R.id.iv_show_screenshots)
    ImageView mShowScreenshotsIV;
    /**
     * Screen width in pixels from DeviceInfo; setVideoLayout derives the portrait player height
     * from it.
     */
    private int screenWidth;
    private int screenHeight;
    //截图保存的路径
    private String imageSavePath;
    @BindView(R.id.video_layout)
    RelativeLayout mVideoLay;
    @BindView(R.id.video_view)
    LandLayoutVideo mVideoView;
    @BindView(R.id.iv_video_play)
    ImageView mVideoPlay;
    /**
     * Address the player opens; set from fileInfo in playVideo or by displayMessage, and onResume
     * rebuilds the player from it when it is non-empty and the video was never prepared.
     */
    private String playUrl;
    private String playDataSize;
    /**
     * Digits-only form of the current start time, produced by extractDigits.
     */
    private String playStartKey;

    @BindView(R.id.iv_video_img)
    ImageView mVideoImgIV;
    @BindView(R.id.play_press)
    TextView loadProgressTextView;

    @BindView(R.id.lay_operate_bottom)
    LinearLayout mOperateBottomLay;
    @BindView(R.id.iv_play)
    ImageView mPlayIV;
    @BindView(R.id.iv_sound)
    ImageView mSoundIV;
    @BindView(R.id.lay_fullscreen_right)
    LinearLayout mFullscreenRightLay;
    @BindView(R.id.lay_full_operate_bottom)
    LinearLayout mFullOperateBottomLay;
    @BindView(R.id.iv_fullscreen_sound)
    ImageView mFullSoundIV;
    @BindView(R.id.iv_fullscreen_play)
    ImageView mFullPlayIV;

    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.ruler_view)
    RulerView rulerView;
    @BindView(R.id.iv_before_day)
    ImageView mBeforeDayIV;
    @BindView(R.id.iv_next_day)
    ImageView mNextDayIV;
    @BindView(R.id.tv_selected_date)
    TextView mSelectedDate;
    @BindView(R.id.video_bottom_layout)
    LinearLayout mVideoBottomLayout;
    @BindView(R.id.rel_video)
    RelativeLayout mVideoRel;
    @BindView(R.id.tv_no_data)
    TextView mNoDataTV;
    @BindView(R.id.noticeIv)
    ImageView noticeIv;
    @BindView(R.id.video_load_block)
    RelativeLayout video_load_block;
    @BindView(R.id.closeVideoIv)
    ImageView closeVideoIv;
    private GSYVideoOptionBuilder videoPlayerBuilder;

    private OrientationUtils orientationUtils;
    /**
     * videoPrepared is only ever set to true here (in onPrepared); once set, onResume resumes the
     * existing player instead of building a new one.
     */
    private boolean videoPaused;
    private boolean videoActive;
    private boolean videoPrepared;

    /**
     * Camera whose videos are queried; it comes from the Intent when openType is 0, or from the
     * search in showDevice when openType is 1.
     */
    private GlobalEyeEntity globalEye;

    private String userId;
    private String username;
    private String puidAndChannelno;
    private String videoTitle;
    /**
     * Time of the last accepted or rejected click, used by the 500 ms guard in onViewClick.
     */
    private long lastClickTime = 0L;
    //0表示实时，1表示回放
    private int playMode = 0;
    /**
     * Starts as an empty entity, but showFileInfos sets it to null before searching, so playVideo
     * skips playback when no file matched.
     */
    private FileInfoEntity fileInfo = new FileInfoEntity();
    /**
     * Used only in playback mode (playMode 1), where playVideo passes it to loadRecord.
     */
    private RecordInfoEntity recordInfo = new RecordInfoEntity();
    public boolean isPlaying = false;
    public boolean isSoundOn = false;
    public boolean isFullscreen = false;
    private String videoFileName;
    private boolean hasPendingLoad = false;

    private String queryStart;
    private String queryEnd;
    /**
     * Capture time minus three seconds; showFileInfos picks the first file whose play range
     * contains it, and the day buttons shift it by DateUtils.getDateRange so the match follows the
     * selected day.
     */
    private String dayStartTime = "";
    /**
     * showRecords clears and refills this list in place instead of replacing it.
     */
    private List<RecordInfoEntity> recordList = new ArrayList<>();
    private List<FileInfoEntity> fileList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LocalVideoListAdapter videoListAdapter;
    /**
     * Selected day and minute in "yyyy-MM-dd HH:mm" form; the day buttons rebuild it from the date
     * text plus substring(10), the " HH:mm" part, so the first ten characters must be the date.
     */
    private String selectedDateTime = "";

    private List<OneLevelDeviceTreeEntity> deviceTreeList = new ArrayList<>();
    /**
     * Chooses the startup path in initData and whether leaving the screen reopens
     * HomeMainActivity.
     */
    private int openType = 0;//0：设备由 Intent 传入，1：查询设备列表

    /**
     * Used in playback mode: sends the record's start and end times to the presenter and keeps the
     * start time's digits in playStartKey.
     */
    private void loadRecord(final RecordInfoEntity recordInfo) {
        mPresenter.queryLocalVideoRtspUrl(userId, username, puidAndChannelno, recordInfo.getStartTime(), recordInfo.getEndTime(), 2, "6");
        playStartKey = extractDigits(recordInfo.getStartTime());
    }

    /**
     * Joins videoTitle and the digits of the start time, e.g. title "gaojing" with start
     * "12:34:56" gives "gaojing_123456.mp4".
     */
    private String buildVideoFileName(String playStartTime) {
        String digits = extractDigits(playStartTime);
        String videoFileName = videoTitle + "_" + digits + ".mp4";
        return videoFileName;
    }


    /**
     * In live mode it needs fileInfo from showFileInfos; when fileInfo is null nothing happens,
     * and a blank play start time or data size leaves the earlier values in place.
     */
    private void playVideo() {
        if (playMode == 0) {
            //实时视频
            if (fileInfo != null) {
                playUrl = fileInfo.getHttpUri();
                if (!StringUtils.isEmpty(fileInfo.getPlayStartTime())) {
                    playStartKey = extractDigits(fileInfo.getPlayStartTime());
                    videoFileName = buildVideoFileName(fileInfo.getPlayStartTime());
                }
                if (!StringUtils.isEmpty(fileInfo.getPlayDataSize())) {
                    playDataSize = fileInfo.getPlayDataSize();
                }
                // Swaps the cover panel for the player layout only once; on later calls mVideoRel
                // is already gone and the layout is left as it is.
                if (mVideoRel.getVisibility() == View.VISIBLE) {
                    mVideoRel.setVisibility(View.GONE);
                    mNoDataTV.setVisibility(View.GONE);
                    mVideoLay.setVisibility(View.VISIBLE);
                }
                showVideo();
                Log.e("cdj", "InsightNoticeDetail播放地址：" + playUrl);

            }
        } else {
            loadRecord(recordInfo);
        }

    }

    /**
     * Static, so every instance of this screen shares it; showDevice replaces it on the flat-list
     * path and clears and refills it on the tree path.
     */
    public static ArrayList<GlobalEyeEntity> globalEyes = new ArrayList<>();

    /**
     * Each call builds a new player through initPlayer and starts playback from playUrl, so
     * resuming after a pause also reloads the stream.
     */
    private void showVideo() {
        mVideoView.setVisibility(View.VISIBLE);
        initPlayer();
    }

    private void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    //全屏布局样式
    private void setFullScreenLayout() {
        // Both the container and the player fill the parent, so the video covers the whole
        // landscape screen.
        mVideoLay.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoLay.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    //竖屏布局样式
    private void setVideoLayout() {
        // Keeps a 16:10 frame in portrait, e.g. a width of 1080 px gives 1080 * 10 / 16 = 675 px
        // for both the container and the player.
        mVideoLay.getLayoutParams().height = screenWidth * 10 / 16;
        mVideoView.getLayoutParams().height = screenWidth * 10 / 16;
    }

    /**
     * Each call replaces orientationUtils and videoPlayerBuilder. The previous OrientationUtils
     * is released here before it is replaced; the last one is released in onDestroy.
     */
    private void initPlayer() {

        //增加封面
        ImageView imageView = new ImageView(this);
        // A fresh cover view is made for each build; no image is loaded into it here.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        //隐藏标题和返回键
        hideVideoTitleBar();

        GSYVideoType.setShowType(-4);

        //外部辅助的旋转，帮助全屏
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        orientationUtils = new OrientationUtils(this, mVideoView);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // A new builder each call; its URL and title are taken from playUrl and videoTitle as they
        // stand at the moment of the call.
        videoPlayerBuilder = new GSYVideoOptionBuilder();

        videoPlayerBuilder.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(playUrl)
                .setNeedShowWifiTip(false)//不需要WIFI流量提示
                .setCacheWithPlay(false)
                .setVideoTitle(videoTitle)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);//视频准备完打开旋转
                        // Marks the player as prepared, so onResume calls onVideoResume rather
                        // than rebuilding it, and hides the loading block.
                        videoPrepared = true;
                        videoActive = true;

                        if (null != video_load_block) {
                            video_load_block.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        // Leaving fullscreen hands orientation back to portrait through
                        // OrientationUtils.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            // While the player's lock is on, automatic rotation is turned off, and it is turned
            // back on when the lock is released.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    }
                })
                .build(mVideoView);


        // Replaces the player's own fullscreen handling: rotate first, then open the separate
        // fullscreen window that getCurrentPlayer will return.
        mVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();

                mVideoView.startWindowFullscreen(InsightNoticeDetailActivity.this, true, true);
            }
        });
        mVideoView.setLinkScroll(false);

        // Starts loading and playing playUrl with the options just built.
        mVideoView.startPlayLogic();
    }

    private void hideVideoTitleBar() {
        mVideoView.getTitleTextView().setVisibility(View.GONE);
        mVideoView.getBackButton().setVisibility(View.GONE);
    }

    /**
     * In fullscreen the library shows a separate player instance, so pause, resume and release
     * must target it instead of mVideoView.
     */
    private GSYVideoPlayer getCurrentPlayer() {
        if (mVideoView.getFullWindowPlayer() != null) {
            return mVideoView.getFullWindowPlayer();
        }
        return mVideoView;
    }

    /**
     * In this screen the loading callback shows the no-data text and hides the video panel.
     */
    @Override
    public void startLoading() {
        mVideoRel.setVisibility(View.GONE);
        mNoDataTV.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the camera for the capture when openType is 1. A reply without a device tree is a flat
     * list of cameras; otherwise DeviceTreeUtil flattens the tree into one level and the cameras
     * of every second level are gathered. Either way the first camera whose puidAndChannelno
     * equals the capture's becomes globalEye. With no list, no tree or no match the no-data text
     * shows and the method returns before queryRecords.
     */
    @Override
    public void showDevice(DeviceEntity mDeviceEntity) {
        if (mDeviceEntity.getDeviceTree() == null) {       //列表
            if (mDeviceEntity.getGeyes() != null && mDeviceEntity.getGeyes().size() > 0) {

                globalEyes.clear();
                globalEyes = new ArrayList<>();
                List<GlobalEyeEntity> newGlobalEyes = mDeviceEntity.getGeyes();
                globalEyes = (ArrayList<GlobalEyeEntity>) newGlobalEyes;
                for (int j = 0; j < globalEyes.size(); j++) {
                    GlobalEyeEntity mGriddyGeyesEntity = globalEyes.get(j);
                    // An empty puidAndChannelno on the capture skips every entry, so no camera is
                    // chosen.
                    if (!StringUtils.isEmpty(captureEntity.getPuidAndChannelno())) {
                        if (mGriddyGeyesEntity.getPuidAndChannelno().equals(captureEntity.getPuidAndChannelno())) {
                            globalEye = mGriddyGeyesEntity;
                            break;
                        }
                    }
                }

                if (globalEye == null) {
                    mVideoRel.setVisibility(View.GONE);
                    mNoDataTV.setVisibility(View.VISIBLE);
                    return;
                }


            } else {
                mVideoRel.setVisibility(View.GONE);
                mNoDataTV.setVisibility(View.VISIBLE);
                return;
            }

        } else {      //多级
            //设备树
            DeviceTreeEntity deviceTreeEntity = mDeviceEntity.getDeviceTree();
            if (deviceTreeEntity == null) {
                mVideoRel.setVisibility(View.GONE);
                mNoDataTV.setVisibility(View.VISIBLE);
                return;
            }
            deviceTreeList = DeviceTreeUtil.buildOneLevelTree(deviceTreeEntity, context);
            globalEyes.clear();
            for (OneLevelDeviceTreeEntity oneLevelDeviceTreeEntity : deviceTreeList) {
                // Collects the cameras of each first-level node's second level into the shared
                // static list before the search.
                globalEyes.addAll(oneLevelDeviceTreeEntity.getTwoLevelDeviceTree().getGeyes());
            }
            for (int j = 0; j < globalEyes.size(); j++) {
                GlobalEyeEntity mGriddyGeyesEntity = globalEyes.get(j);
                if (!StringUtils.isEmpty(captureEntity.getPuidAndChannelno())) {
                    if (mGriddyGeyesEntity.getPuidAndChannelno().equals(captureEntity.getPuidAndChannelno())) {
                        globalEye = mGriddyGeyesEntity;
                        break;
                    }
                }
            }
            if (globalEye == null) {
                mVideoRel.setVisibility(View.GONE);
                mNoDataTV.setVisibility(View.VISIBLE);
                return;
            }
        }

        // Copies the camera identity that queryRecords and loadRecord send to the presenter.
        userId = globalEye.getUserId();
        username = globalEye.getUsername();
        puidAndChannelno = globalEye.getPuidAndChannelno();


        queryRecords();

    }


    /**
     * Takes the message as the address to play and builds the player at once.
     */
    @Override
    public void displayMessage(String Url) {
        playUrl = Url;
        showVideo();
    }


    @Override
    public void showFileInfos(List<FileInfoEntity> fileList) {

        // Closes the dialog opened by queryRecords.
        LoadingDialog.dismiss();

        // Cleared first so a match from an earlier query or day cannot survive a query that finds
        // nothing.
        fileInfo = null;
        if (fileList != null) {
            for (FileInfoEntity mFileInfoEntity : fileList) {

                // Only the first file covering dayStartTime is taken. If nothing matches, fileInfo
                // stays null and the no-data text shows.
                if (DateUtils.isBetween(mFileInfoEntity.getPlayStartTime(), mFileInfoEntity.getPlayEndTime(), dayStartTime)) {
                    Log.e("cdj", "mFileInfoEntity视频实体" + JsonUtils.toJson(mFileInfoEntity));
                    fileInfo = mFileInfoEntity;
                    break;
                }

            }

            // The cover panel, with its play button, is shown only when a file matched and has a
            // non-empty HTTP URI; otherwise the no-data text replaces it.
            if (fileInfo != null && !StringUtils.isEmpty(fileInfo.getHttpUri())) {
                mVideoRel.setVisibility(View.VISIBLE);
                mNoDataTV.setVisibility(View.GONE);
            } else {
                mVideoRel.setVisibility(View.GONE);
                mNoDataTV.setVisibility(View.VISIBLE);
            }
        } else {
            mVideoRel.setVisibility(View.GONE);
            mNoDataTV.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Removes every character that is not 0–9, e.g. "12:34:56" becomes "123456". src must be
     * non-null, and the pattern is compiled again on every call.
     */
    public String extractDigits(String src) {
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(src);
        return m.replaceAll("").trim();
    }


    /**
     * In this screen the stop-loading callback opens LoginActivity.
     */
    @Override
    public void stopLoading() {
        ArmsUtils.startActivity(activity, LoginActivity.class);
    }


    /**
     * Closes the loading dialog; a null list keeps the previous records, otherwise the shared list
     * is replaced in place and the adapter is notified.
     */
    @Override
    public void showRecords(List<RecordInfoEntity> recordList) {
        LoadingDialog.dismiss();
        if (recordList == null)
            return;
        this.recordList.clear();
        this.recordList.addAll(recordList);
        videoListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a query window around the selected minute. For selectedDateTime "yyyy-MM-dd 10:15",
     * queryStart becomes "… 10:15:01", is moved back 60 seconds to "… 10:14:01", and queryEnd
     * becomes "…%2010:15:59". Spaces become %20 in both bounds. playMode 0 queries cloud videos
     * and any other value queries local recordings; the replies come back through showFileInfos or
     * showRecords.
     */
    public void queryRecords() {

        LoadingDialog.show(activity, "");
        queryStart = selectedDateTime + ":01";
        queryStart = DateUtils.addSeconds(queryStart, -60);
        queryStart = queryStart.replace(" ", "%20");
        queryEnd = (selectedDateTime).replace(" ", "%20") + ":59";
        if (playMode == 0) {
            mPresenter.queryCloudVideos(userId, username, puidAndChannelno, 0, queryStart, queryEnd, 10, 1, "7");//实时
        } else {
            mPresenter.queryLocalVideos(userId, username, puidAndChannelno, queryStart, queryEnd, 10, 1, 0, 2, "6");//录影
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(context, "");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_insight_notice_detail;
    }

    /**
     * The login check runs first, so a logged-out user is sent to LoginActivity and none of the
     * following setup runs.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        MySelfInfo.getInstance().getCache(this);
        if (!UserSession.isUserLoggedIn()) {
            com.blankj.utilcode.util.ToastUtils.showShort("请先登录");
            Intent intent = new Intent(this, LoginActivity.class);
            ArmsUtils.startActivity(intent);
            finish();
            return;
        }
        // The "data_capture" extra must be present; the method calls getCamera_name and
        // getData_time on it without a null check.
        captureEntity = (CaptureEntity) getIntent().getSerializableExtra("data_capture");
        openType = getIntent().getIntExtra("open_type", 0);

        commonToolbarTitleTv.setText("告警详情");
        context = getApplicationContext();
        activity = this;
        imgLeft.setVisibility(View.VISIBLE);

        SoundPlayer.init(context);
        screenWidth = DeviceInfo.getScreenWidth(context);
        screenHeight = DeviceInfo.getScreenHeight(context);

        imageSavePath = Environment.getExternalStorageDirectory().toString() + "/shuanju/image/";
        playMode = 0;
        videoTitle = StringUtils.isEmpty(captureEntity.getCamera_name()) ? "gaojing" : captureEntity.getCamera_name();
        Date date = null;

        if (!StringUtils.isEmpty(captureEntity.getData_time())) {
            // When openType is 1, or the time has no "-", data_time is read as epoch milliseconds
            // and replaced by its formatted text; a non-numeric value there makes Long.valueOf
            // throw.
            if (openType == 1 ||!captureEntity.getData_time().contains("-")) {
                String time = TimeUtil.formatDateTime(Long.valueOf(captureEntity.getData_time()));
                captureEntity.setData_time(time);
            }
            timeTv.setText(captureEntity.getData_time());
            // Capture time minus three seconds is the instant that showFileInfos must find inside
            // a file's play range.
            dayStartTime = DateUtils.addSeconds(captureEntity.getData_time(), -3);

            // An unparsable time falls back to the current moment for the date label and the query
            // window.
            try {
                date = DateUtils.parseDate(captureEntity.getData_time(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
                date = new Date();
            }

        } else {
            date = new Date();
        }
        mSelectedDate.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
        selectedTime = date.getTime();

        // The default banner serves as both placeholder and error image, and it is also loaded
        // directly when the capture has no face image URL.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.banner_default);
        options.placeholder(R.mipmap.banner_default);
        RequestBuilder<Drawable> builder = com.blankj.utilcode.util.ObjectUtils.isEmpty(captureEntity.getFace_image_url()) ?
                Glide.with(context).load(R.mipmap.banner_default) : Glide.with(context).load(captureEntity.getFace_image_url());
        builder.apply(options).into(noticeIv);

        RequestBuilder<Drawable> builder1 = com.blankj.utilcode.util.ObjectUtils.isEmpty(captureEntity.getFace_image_url()) ?
                Glide.with(context).load(R.mipmap.banner_default) : Glide.with(context).load(captureEntity.getFace_image_url());
        builder1.apply(options).into(mVideoImgIV);

        // Minute precision is enough here because queryRecords adds the seconds itself.
        selectedDateTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");

        // Sizes the portrait player before any video is loaded.
        setVideoLayout();

        // openType 0 needs the "data_mgeye" extra and queries at once; openType 1 asks for the
        // device list and continues in showDevice. The platform flag must parse as an int, or
        // Integer.parseInt throws.
        if (openType == 0) {
            globalEye = (GlobalEyeEntity) getIntent().getSerializableExtra("data_mgeye");
            userId = globalEye.getUserId();
            username = globalEye.getUsername();
            puidAndChannelno = globalEye.getPuidAndChannelno();

            queryRecords();
        } else {
            mPresenter.queryDevices(UserSession.getUserName(context), UserSession.getPassword(context), UserSession.getAreaCode(context)
                    , Integer.parseInt(UserSession.getPlatformFlag(context)), 6);
        }

    }

    /**
     * Builds the activity component with this view and injects the presenter into mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        com.welravia.surfingscene.di.ActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private long selectedTime;
    private CaptureEntity captureEntity;


    /**
     * Applies fullscreen or portrait layout when the orientation changes: landscape hides the
     * toolbar and lower half and shows the return text, portrait restores them. Both branches hide
     * every operate bar and the screenshot panel.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreenLayout();
            mToolbar.setVisibility(View.GONE);
            mSecondHalfLay.setVisibility(View.GONE);
            mReturnTV.setVisibility(View.VISIBLE);
            isFullscreen = true;
            mOperateBottomLay.setVisibility(View.GONE);
            mScreenshotsImgRellayout.setVisibility(View.GONE);

        } else {
            setVideoLayout();
            mToolbar.setVisibility(View.VISIBLE);
            mSecondHalfLay.setVisibility(View.VISIBLE);
            mReturnTV.setVisibility(View.GONE);
            isFullscreen = false;
            mScreenshotsImgRellayout.setVisibility(View.GONE);
            mOperateBottomLay.setVisibility(View.GONE);

        }
        mFullOperateBottomLay.setVisibility(View.GONE);
        mFullscreenRightLay.setVisibility(View.GONE);
    }

    /**
     * Releases whichever player is showing, fullscreen or inline, then frees the orientation
     * listener left by the last initPlayer call.
     */
    @Override
    protected void onDestroy() {
        getCurrentPlayer().release();
        super.onDestroy();
        if (orientationUtils != null)
            orientationUtils.releaseListener();


    }


    /**
     * Back closes the screen; when openType is 1 it first sets DeviceFragment.autoResumeEnabled
     * and opens HomeMainActivity. Returning false after finishing keeps the key from reaching
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (openType == 1) {
                DeviceFragment.autoResumeEnabled = true;
                ArmsUtils.startActivity(HomeMainActivity.class);
            }
            killMyself();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses whichever player is showing and covers it with the loading block, so onResume can
     * uncover it; the operate bars are hidden in both layouts.
     */
    @Override
    protected void onPause() {
        super.onPause();
        videoActive = false;
        videoPaused = true;
        getCurrentPlayer().onVideoPause();
        if (isFullscreen) {
            video_load_block.setVisibility(View.VISIBLE);
            loadProgressTextView.setText(getResources().getString(R.string.glo_loading));
            mFullscreenRightLay.setVisibility(View.GONE);
            mFullOperateBottomLay.setVisibility(View.GONE);
        } else {
            video_load_block.setVisibility(View.VISIBLE);
            loadProgressTextView.setText(getResources().getString(R.string.glo_loading));
            mOperateBottomLay.setVisibility(View.GONE);
        }
    }

    /**
     * A prepared player is resumed and uncovered. Otherwise, if an address is known, the player is
     * rebuilt; if neither holds, nothing happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoPrepared) {
            getCurrentPlayer().onVideoResume();
            videoActive = true;
            if (isFullscreen) {
                video_load_block.setVisibility(View.GONE);
                mFullscreenRightLay.setVisibility(View.GONE);
                mFullOperateBottomLay.setVisibility(View.GONE);
            } else {
                video_load_block.setVisibility(View.GONE);
                mOperateBottomLay.setVisibility(View.GONE);
            }
        } else if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(playUrl)) {
            showVideo();
        }


    }

    /**
     * Clicks closer than 500 ms to the previous click are dropped, and the dropped click also
     * restarts the window. Clicks at 0, 300 and 600 ms: the first runs, the second is dropped (300
     * < 500), and the third is dropped too, being 300 ms after the second.
     */
    @OnClick({2131296594, 2131297039, 2131296628, 2131296883, 2131296625, 2131296632, 2131296613, 2131296884,
            2131296614, 2131296615, 2131296616, 2131296554, 2131296464, 2131296544, 2131296604, 2131296622, 2131296397,
            2131296639})
    void onViewClick(View view) {
        //防止重复点击
        long curTime = Calendar.getInstance().getTimeInMillis();
        if (curTime - lastClickTime < 500) {
            lastClickTime = curTime;
            return;
        }
        lastClickTime = curTime;

        switch (view.getId()) {

            case R.id.img_left:
                if (openType == 1) {
                    DeviceFragment.autoResumeEnabled = true;
                    ArmsUtils.startActivity(HomeMainActivity.class);
                }
                killMyself();
                break;
            case R.id.iv_before_day:
                // Moves the date label back one day, keeps the selected minute, shifts the match
                // instant and queries again.
                mSelectedDate.setText(DateUtils.addDays(mSelectedDate.getText().toString(), -1));
                selectedDateTime = mSelectedDate.getText() + selectedDateTime.substring(10);
                dayStartTime = DateUtils.getDateRange(dayStartTime, -24);
                queryRecords();
                break;
            case R.id.iv_next_day:
                String currentDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
                String selectedDate = mSelectedDate.getText().toString();
                // Moving forward stops at today, compared as "yyyy-MM-dd" text.
                if (currentDate.equals(selectedDate)) {
                    com.blankj.utilcode.util.ToastUtils.showShort("只能查看今天及之前的录像哦");
                    return;
                }
                mSelectedDate.setText(DateUtils.addDays(mSelectedDate.getText().toString(), 1));
                selectedDateTime = mSelectedDate.getText() + selectedDateTime.substring(10);
                dayStartTime = DateUtils.getDateRange(dayStartTime, 24);
                queryRecords();
                break;
            case R.id.tv_return:
                if (openType == 1) {
                    DeviceFragment.autoResumeEnabled = true;
                    ArmsUtils.startActivity(HomeMainActivity.class);
                }
                killMyself();
                break;
            // Hides the screenshot panel and opens DownloadListActivity with typeTab 1.
            case R.id.screenshots_img_rellayout:
                mScreenshotsImgRellayout.setVisibility(View.GONE);
                Intent intent = new Intent(activity, DownloadListActivity.class);
                intent.putExtra("typeTab", 1);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.iv_screenshots_close:
                mScreenshotsImgRellayout.setVisibility(View.GONE);
                break;
            case R.id.iv_video_play:
                // Clears videoActive before playVideo builds or requests the stream.
                videoActive = false;
                playVideo();
                break;
            case R.id.iv_play:
                // Pausing keeps the current player; playing again goes through showVideo, which
                // builds a new player and reloads playUrl.
                if (isPlaying) {
                    isPlaying = false;
                    videoPaused = true;
                    getCurrentPlayer().onVideoPause();

                    mPlayIV.setImageResource(R.mipmap.icon_video_play);
                } else {
                    mPlayIV.setImageResource(R.mipmap.icon_video_pause);
                    isPlaying = true;
                    showVideo();
                }
                break;
            case R.id.iv_sound:
                break;
            // Requests landscape and applies the fullscreen layout at once, then sets the
            // fullscreen play and sound icons from isPlaying and isSoundOn.
            case R.id.iv_full_screen:
                setLandscape();
                setFullScreenLayout();
                mToolbar.setVisibility(View.GONE);
                mSecondHalfLay.setVisibility(View.GONE);
                mReturnTV.setVisibility(View.VISIBLE);
                isFullscreen = true;
                mOperateBottomLay.setVisibility(View.GONE);
                mScreenshotsImgRellayout.setVisibility(View.GONE);
                mFullOperateBottomLay.setVisibility(View.GONE);
                mFullscreenRightLay.setVisibility(View.GONE);
                if (isPlaying) {
                    mFullPlayIV.setImageResource(com.welravia.surfingscene.R.mipmap.icon_video_pause);
                } else {
                    mFullPlayIV.setImageResource(com.welravia.surfingscene.R.mipmap.icon_video_play);
                }
                if (isSoundOn) {
                    mFullSoundIV.setImageResource(com.welravia.surfingscene.R.mipmap.icon_video_sound);
                } else {
                    mFullSoundIV.setImageResource(com.welravia.surfingscene.R.mipmap.icon_video_silent);
                }
                break;
            // Returns to portrait; unlike the portrait branch of onConfigurationChanged, this
            // shows the inline operate bar and syncs its icons.
            case R.id.iv_fullscreen_zoom:
                setPortrait();
                setVideoLayout();
                mToolbar.setVisibility(View.VISIBLE);
                mSecondHalfLay.setVisibility(View.VISIBLE);
                mReturnTV.setVisibility(View.GONE);
                isFullscreen = false;
                mScreenshotsImgRellayout.setVisibility(View.GONE);
                mOperateBottomLay.setVisibility(View.VISIBLE);
                mFullOperateBottomLay.setVisibility(View.GONE);
                mFullscreenRightLay.setVisibility(View.GONE);

                if (isPlaying) {
                    mPlayIV.setImageResource(com.welravia.surfingscene.R.mipmap.icon_video_pause);
                } else {
                    mPlayIV.setImageResource(com.welravia.surfingscene.R.mipmap.icon_video_play);
                }
                if (isSoundOn) {
                    mSoundIV.setImageResource(com.welravia.surfingscene.R.mipmap.icon_video_sound);
                } else {
                    mSoundIV.setImageResource(com.welravia.surfingscene.R.mipmap.icon_video_silent);
                }
                break;
            case R.id.closeVideoIv:
                // Leaves fullscreen first if needed, then pauses the current player without
                // releasing it.
                if (isFullscreen) {
                    setPortrait();
                    setVideoLayout();

                    mToolbar.setVisibility(View.VISIBLE);
                    mSecondHalfLay.setVisibility(View.VISIBLE);
                    mReturnTV.setVisibility(View.GONE);
                    isFullscreen = false;
                    mScreenshotsImgRellayout.setVisibility(View.GONE);
                    mOperateBottomLay.setVisibility(View.GONE);
                    mFullOperateBottomLay.setVisibility(View.GONE);
                    mFullscreenRightLay.setVisibility(View.GONE);

                }

                videoActive = false;
                videoPaused = true;
                getCurrentPlayer().onVideoPause();

                break;

            case R.id.iv_fullscreen_play:
                // Same toggle as iv_play, but it updates the fullscreen play icon.
                if (isPlaying) {
                    isPlaying = false;
                    videoPaused = true;
                    getCurrentPlayer().onVideoPause();
                    mFullPlayIV.setImageResource(com.welravia.surfingscene.R.mipmap.icon_video_play);
                } else {
                    mFullPlayIV.setImageResource(com.welravia.surfingscene.R.mipmap.icon_video_pause);
                    isPlaying = true;
                    showVideo();
                }
                break;
            default:
                break;
        }
    }

}
