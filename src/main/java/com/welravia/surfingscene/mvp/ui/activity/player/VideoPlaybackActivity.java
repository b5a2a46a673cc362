/*
 * Plays recorded video for one device channel, either cloud files (storageType 0) or local device
 * records (any other value), through a VLC-backed view. The intent supplies the starting entity,
 * and initData derives the date label, ruler position and list from it. Moving the ruler or
 * changing the day asks the presenter for a one-minute window, and the lists that arrive in
 * showFiles or showRecords fill the horizontal strip and play their first item. A cloud item plays
 * its HTTP URI directly, while a local record first asks the presenter for an address, which
 * arrives in showRtspUrl. The flags isPlaying, isSoundOn, isFullScreen and playerReady are shared
 * by the portrait and fullscreen control bars, the lifecycle callbacks and the buffering listener,
 * which keep the icons, the music-stream volume and playback in step.
 */
package com.welravia.surfingscene.mvp.ui.activity.player;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welravia.baselibrary.util.DeviceInfo;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerVideoPlaybackComponent;
import com.welravia.surfingscene.util.DateUtils;
import com.welravia.surfingscene.util.ImageSaver;
import com.welravia.surfingscene.util.SoundPlayer;
import com.welravia.surfingscene.util.TimeUtil;
import com.welravia.surfingscene.mvp.contract.VideoFileContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.RecordInfoEntity;
import com.welravia.surfingscene.mvp.presenter.VideoPlaybackPresenter;
import com.welravia.surfingscene.mvp.ui.activity.document.DownloadListActivity;
import com.welravia.surfingscene.mvp.ui.adapter.CloudVideoListAdapter;
import com.welravia.surfingscene.mvp.ui.adapter.LocalVideoListAdapter;
import com.welravia.surfingscene.widget.DownloadDialog;
import com.welravia.surfingscene.widget.ruler.RulerBarMoveListener;
import com.welravia.surfingscene.widget.ruler.RulerView;
import com.welravia.surfingscene.widget.videoview.VLCView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.videolan.libvlc.MediaPlayer;

/**
 * mPresenter, injected in setupActivityComponent, receives every query and URL request made here;
 * the View2 methods below are where lists, addresses and loading states are handed back to this
 * screen.
 */
public class VideoPlaybackActivity extends BaseActivity<VideoPlaybackPresenter> implements VideoFileContract.View2 {
    /**
     * Time of the last accepted or rejected tap, read by the 500 ms guard at the top of
     * onViewClick.
     */
    private long lastClickTime = 0L;
    /**
     * Application context, used for system services, preferences and the sound player; the
     * Activity itself is kept separately for dialogs and for starting activities.
     */
    private Context context;
    private Activity activity;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.play_press)
    TextView loadProgressTextView;
    @BindView(R.id.video_layout)
    RelativeLayout mVideoLay;
    @BindView(R.id.video_view)
    VLCView mVideoView;

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_return)
    TextView mReturnTV;//全屏时的返回键
    @BindView(R.id.second_half_lay)
    LinearLayout mSecondHalfLay;//竖屏时，控制列表的线性布局（包括日期年月日等）

    @BindView(R.id.iv_before_day)
    ImageView mBeforeDayIV;
    @BindView(R.id.iv_next_day)
    ImageView mNextDayIV;
    @BindView(R.id.iv_play)
    ImageView mPlayIV;
    @BindView(R.id.iv_sound)
    ImageView mSoundIV;

    @BindView(R.id.lay_operate_bottom)
    LinearLayout mOperateBottomLay;//竖屏时，控制播放，声音等按钮的线性布局
    @BindView(R.id.lay_full_operate_bottom)
    LinearLayout mFullOperateBottomLay;//全屏时，控制播放，声音等按钮的线性布局
    @BindView(R.id.lay_fullscreen_right)
    LinearLayout mFullscreenRightLay;
    @BindView(R.id.iv_fullscreen_play)
    ImageView mFullPlayIV;
    @BindView(R.id.iv_fullscreen_sound)
    ImageView mFullSoundIV;
    @BindView(R.id.screenshots_img_rellayout)
    RelativeLayout mScreenshotsImgRellayout;
    @BindView(R.id.iv_show_screenshots)
    ImageView mShowScreenshotsIV;
    @BindView(R.id.iv_screenshots_close)
    ImageView mScreenshotsCloseIV;//截图时
    @BindView(R.id.tv_selected_date)
    TextView mSelectedDate;//控制列表的横向日期
    @BindView(R.id.tv_selected_time)
    TextView mSelectedTimeTV;//控制列表的界面时间

    private AudioManager audioManager;
    /**
     * maxVolume is read once from the music stream in initData and is the level applied whenever
     * sound is switched on; -1 means it has not been read yet.
     */
    private int maxVolume = -1, currentVolume = -1;//音量设置
    /**
     * Music-stream level captured before this screen mutes it; onDestroy puts it back only when it
     * is 0 or more, so the -1 default skips the restore.
     */
    private int originalVolume = -1;
    /**
     * deviceWidth drives the portrait 16:10 layout, while the pixel sizes from DisplayMetrics are
     * used, swapped, for the fullscreen layout.
     */
    private int deviceWidth, deviceHeight, pixelWidth, pixelHeight;
    /**
     * Both start false. videoLoaded turns true on the first full buffer and stays true, steering
     * onResume; playerReady is also cleared by onPause and gates screenshots.
     */
    private boolean videoLoaded, playerReady = false;//视频的缓冲进度与视频开始播放

    @BindView(R.id.ruler_view)
    RulerView rulerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * selectedTimeText holds the full formatted form of selectedMillis; the cloud query replaces
     * its last two characters to build the window bounds.
     */
    private String selectedDateText, queryStartTime, queryEndTime, selectedTimeText;//控制列表的时间
    /**
     * Milliseconds of the time picked on the ruler, seeded from baseDate and replaced in
     * onBarMoveFinish.
     */
    private long selectedMillis;//控制列表的时间
    private String playStartTime;//视频下载所用的时间
    private String screenshotDir;//截图的存放路径
    private Date baseDate;//控制列表的时间
    /**
     * Only the adapter that matches storageType is created in setupRecyclerView; the other one
     * stays null for the life of the screen.
     */
    private CloudVideoListAdapter cloudAdapter;//时间刻度控制列表
    private LocalVideoListAdapter localAdapter;
    /**
     * When isSoundOn is true the music stream is set to maxVolume and the sound icon is shown, and
     * when it is false the volume is 0 and the silent icon is shown. initData starts with volume 0
     * and isSoundOn false. Every toggle and onPlaybackReady keep the same pairing.
     */
    public boolean isPlaying = false, isSoundOn = false, isFullScreen = false;
    /**
     * 0 selects the cloud branch everywhere in this class; every other value takes the
     * local-record branch.
     */
    private int storageType = 0;//视频类型
    private String videoUrl, videoDataSize;//播放视频的url和大小
    private String puName, puidChannel, userId, userName, downloadFileName;//下载时所用的文件名
    /**
     * The two lists are the adapters' backing data; they are cleared and refilled in place so each
     * adapter keeps the same list reference.
     */
    private List<RecordInfoEntity> localRecords = new ArrayList<>();
    private List<FileInfoEntity> cloudFiles = new ArrayList<>();
    /**
     * The current entity of each kind; playSelectedItem reads whichever one storageType selects.
     */
    private RecordInfoEntity localRecordInfo = new RecordInfoEntity();
    private FileInfoEntity cloudFileInfo = new FileInfoEntity();
    /**
     * downloadInProgress is set when a download is enqueued and cleared by downloadDoneReceiver;
     * while set, downloadVideo shows a wait message instead of the dialog.
     */
    private boolean wasPaused, downloadInProgress = false;
    @BindView(R.id.video_load_block)
    RelativeLayout video_load_block;
    /**
     * True until the first buffer report reaches 100, so only the initial load shows the
     * percentage overlay.
     */
    private boolean showingBufferProgress = false;

    // 去除所有非数字字符
    public String stripNonDigits(final String input) {
        // Every character outside 0-9 is removed, so a time such as "12:05:30" becomes "120530"; a
        // null input throws.
        return Pattern.compile("[^0-9]").matcher(input).replaceAll("").trim();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The application context is used here so long-lived helpers like SoundPlayer do not hold
        // the Activity.
        context = getApplicationContext();
        activity = this;
        imgLeft.setVisibility(View.VISIBLE);
        // Registered here and unregistered in onDestroy; the receiver itself filters by the id of
        // the download this screen enqueued.
        registerReceiver(downloadDoneReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Initialised once per screen; played after each screenshot and released in onDestroy.
        SoundPlayer.init(context);
        // 获取设备的宽和高
        deviceWidth = DeviceInfo.getScreenWidth(context);
        deviceHeight = DeviceInfo.getScreenHeight(context);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        pixelWidth = dm.widthPixels;
        pixelHeight = dm.heightPixels;
        // Screenshots go to a yjxImage folder under the external storage root; saveScreenshot
        // creates it on demand.
        screenshotDir = Environment.getExternalStorageDirectory().toString() + "/yjxImage/";

        // Listeners are attached before any path is set, so the first buffer report already
        // reaches onBuffering.
        setupPlayerListeners();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The current level must be read before the next line mutes the stream, or onDestroy would
        // restore 0.
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The music stream starts at volume 0, which matches isSoundOn being false.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // Lets onBuffering show percentages for the first load until a report of 100 clears this
        // flag.
        showingBufferProgress = true;

        // 获取页面跳转
        storageType = getIntent().getIntExtra("STORAGE_TYPE_KEY", 0);
        puName = getIntent().getStringExtra("puName");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        puidChannel = getIntent().getStringExtra("puidAndChannelno");

        // The entity passed by the caller decides the title and baseDate; both kinds carry their
        // start time as yyyy-MM-dd HH:mm:ss text.
        if (storageType == 0) {
            commonToolbarTitleTv.setText("云录像");
            cloudFileInfo = (FileInfoEntity) getIntent().getSerializableExtra("FILE_INFO_ENTITY");
            try {
                baseDate = DateUtils.parseDate(cloudFileInfo.getPlayStartTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            commonToolbarTitleTv.setText("本地录像");
            localRecordInfo = (RecordInfoEntity) getIntent().getSerializableExtra("RECORD_INFO_ENTITY");
            try {
                baseDate = DateUtils.parseDate(localRecordInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 初始化视频的日期与时间控制列表
        mSelectedDate.setText(DateUtils.formatDate(baseDate, "yyyy-MM-dd"));
        selectedMillis = baseDate.getTime();
        selectedTimeText = TimeUtil.formatTime(selectedMillis);
        // The label drops the last three characters of the formatted time, so text ending in ":30"
        // loses its seconds field.
        mSelectedTimeTV.setText(selectedTimeText.substring(0, selectedTimeText.length() - 3));
        // setupRuler reads selectedMillis, so it runs after that value is set; setupRecyclerView
        // must run before any showFiles or showRecords call, because those notify the adapter.
        resizeVideoLayout();
        setupRuler();
        setupRecyclerView();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_playback;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this Activity as the contract view, which supplies
        // mPresenter.
        DaggerVideoPlaybackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /** The download that downloadInProgress stands for, and the receiver that ends it when it completes. */
    private long downloadId = -1;
    /**
     * Completion broadcasts for other downloads carry a different EXTRA_DOWNLOAD_ID and leave the
     * flag set; -1 as the fallback never equals an id returned by enqueue.
     */
    private final BroadcastReceiver downloadDoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                downloadInProgress = false;
            }
        }
    };

    /**
     * Passed to DownloadDialog in downloadVideo; when it runs, it enqueues videoUrl with the
     * system DownloadManager.
     */
    class DownloadClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Set before the enqueue, so a second tap on download during this call already gets
            // the wait message.
            downloadInProgress = true;
            // Download folder on the external storage root, created if missing so the destination
            // path below exists.
            String path = Environment.getExternalStorageDirectory().toString() + "/yjxDownload";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The stored name is read once and then cleared, so it applies to a single download
            // only. If it is empty (ObjectUtils.isEmpty), the name built from the current cloud file is
            // used instead.
            String fileName = SpUtils.getString(context, "fileName");
            SpUtils.putString(context, "fileName", "");
            if (com.blankj.utilcode.util.ObjectUtils.isEmpty(fileName)) {
                fileName = downloadFileName;
            }

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
            // The file goes into the yjxDownload folder made above (a folder of the storage root,
            // which newer systems no longer take as a public directory type).
            request.setDestinationUri(Uri.fromFile(new File(file, fileName)));
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // The id returned by enqueue is kept so downloadDoneReceiver can match this download's
            // completion broadcast.
            downloadId = manager.enqueue(request);

            ToastUtils.showShort("开始下载");
        }
    }

    @Override
    public void showLoading() {
        // Empty message: the dialog shows only its spinner; showLoadingMessage is the variant with
        // text.
        LoadingDialog.show(activity, "");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoadingMessage(String message) {
        LoadingDialog.show(activity, message);
    }

    @Override
    public void showFiles(List<FileInfoEntity> files) {
        // Only a null list takes the early return. Otherwise the list fills the strip and its first
        // element becomes the current file and is played.
        if (files == null) {
            ToastUtils.showShort("暂未搜索到当前时间的视频!");
            return;
        }

        // The list is refilled in place rather than replaced, because cloudAdapter was built on
        // this same list object.
        cloudFiles.clear();
        cloudFiles.addAll(files);
        cloudAdapter.notifyDataSetChanged();
        cloudFileInfo = files.get(0);
        playSelectedItem();
    }

    @Override
    public void showRtspUrl(String url) {
        videoUrl = url;
        showAndPlayVideo();
    }

    @Override
    public void showRecords(List<RecordInfoEntity> records) {
        if (records == null) {
            ToastUtils.showShort("暂未搜索到当前时间的视频!");
            return;
        }

        localRecords.clear();
        localRecords.addAll(records);
        localAdapter.notifyDataSetChanged();
        localRecordInfo = records.get(0);
        playSelectedItem();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null arguments are rejected before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cleanup pairs with initData: the receiver, the sound player, the muted stream and the
        // player are all released or restored here.
        super.onDestroy();
        unregisterReceiver(downloadDoneReceiver);
        SoundPlayer.release();
        // Restores the level captured in initData, undoing both the initial mute and any sound
        // toggles made on this screen.
        if (originalVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
        }
        if (mVideoView != null) {
            // Releases the player held by the VLC view; the null check covers a view that was
            // never bound.
            mVideoView.release();
        }
    }

    //VLC监听
    private void setupPlayerListeners() {
        // Hardware decoding is switched off before the listeners are attached and before any path
        // is set.
        mVideoView.setHWDecoderEnabled(false);
        mVideoView.setOnBufferListener(new VLCView.VLCBufferListener() {
            @Override
            public void onBuffering(MediaPlayer mp, float percent) {
                // Reported on each buffering update; percent runs up to 100.
                Log.e("videoPlay", "play buffer:" + percent);
                // In portrait the 16:10 size is reapplied on every report, so the player's aspect
                // ratio is set again once getMediaPlayer returns a player; in fullscreen the
                // fullscreen size is left alone.
                if (!isFullScreen) {
                    resizeVideoLayout();
                }

                // Exactly 100 counts as loaded: the overlay is hidden for good and the control bar
                // and volume are brought back in onPlaybackReady, which runs again on every later
                // report of 100.
                if (percent == 100) {
                    showingBufferProgress = false;
                    onPlaybackReady();
                } else if (showingBufferProgress) {
                    showBufferProgress(percent);
                }
            }
        });

        mVideoView.setOnErrorListener(new VLCView.VLCErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("videoPlay", "play  error");
                return false;
            }
        });

        mVideoView.setOnPlayingListener(new VLCView.VLCPlayingListener() {
            @Override
            public void onPlaying(MediaPlayer mp) {
                Log.e("videoPlay", "playing");
            }
        });
    }

    /**
     * Swaps the portrait control bar for the loading overlay; the cast cuts the fraction, so 42.7
     * shows as 42%.
     */
    private void showBufferProgress(float progress) {
        if (mOperateBottomLay != null && video_load_block != null && loadProgressTextView != null) {
            mOperateBottomLay.setVisibility(View.GONE);
            video_load_block.setVisibility(View.VISIBLE);
            loadProgressTextView.setText("视频缓冲进度:" + (int) progress + "%");
        }
    }

    private void requestRecordPlayback(RecordInfoEntity entity) {
        // Local playback needs an address from the presenter first; the record's start and end
        // times are sent as given, and the reply is handled in showRtspUrl.
        mPresenter.loadLocalRtspUrl(userId, userName, puidChannel, entity.getStartTime(), entity.getEndTime(), 2, "6");
        playStartTime = stripNonDigits(entity.getStartTime());
    }

    /**
     * The ruler starts at selectedMillis; only onBarMoveFinish acts, so a query is sent once per
     * drag rather than on every movement.
     */
    private void setupRuler() {
        rulerView.setCurrentTimeMillis(selectedMillis);
        rulerView.setOnBarMoveListener(new RulerBarMoveListener() {
            @Override
            public void onBarMoveStart() {

            }

            @Override
            public void onBarMoveFinish(long timeMillis) {
                // 获取视频所在的时间与日期
                selectedMillis = timeMillis;
                selectedTimeText = TimeUtil.formatTime(selectedMillis);
                mSelectedTimeTV.setText(selectedTimeText.substring(0, selectedTimeText.length() - 3));
                if (storageType == 0) {
                    queryCloudVideos();
                } else {
                    queryLocalRecords();
                }
            }

            @Override
            public void onBarMoving(boolean fastSlide, long timeMillis) {

            }

            @Override
            public void onMaxScale() {
            }

            @Override
            public void onMinScale() {


            }

            @Override
            public void onScaleChanged() {

            }

        });
    }

    /**
     * Both branches build the same horizontal strip; a tap makes the tapped item the current
     * entity of its kind and plays it, exactly like the first item of a new result list.
     */
    private void setupRecyclerView() {
        if (storageType == 0) {
            cloudAdapter = new CloudVideoListAdapter(R.layout.history_list_item, cloudFiles);
            cloudAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(cloudAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FileInfoEntity fileInfoEntity = (FileInfoEntity) adapter.getItem(position);
                    cloudFileInfo = fileInfoEntity;
                    playSelectedItem();
                }
            });
        } else {
            localAdapter = new LocalVideoListAdapter(R.layout.history_list_item, localRecords);
            localAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(localAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RecordInfoEntity recordInfoEntity = (RecordInfoEntity) adapter.getItem(position);
                    localRecordInfo = recordInfoEntity;
                    playSelectedItem();
                }
            });
        }
    }

    //播放视频
    private void playSelectedItem() {
        if (storageType == 0) {
            videoUrl = cloudFileInfo.getHttpUri();
            playStartTime = stripNonDigits(cloudFileInfo.getPlayStartTime());
            // The name is built from the item's start time and is used by downloadVideo and, when
            // no stored name exists, by DownloadClickListener.
            downloadFileName = buildDownloadFileName(cloudFileInfo.getPlayStartTime());
            videoDataSize = cloudFileInfo.getPlayDataSize();
            showAndPlayVideo();
        } else {
            requestRecordPlayback(localRecordInfo);
        }
    }

    //下载文件名
    private String buildDownloadFileName(String time) {
        // A yyyy-MM-dd HH:mm:ss start time keeps its 14 digits, so the name becomes puName, an
        // underscore, those digits and .mp4.
        String timeStr = stripNonDigits(time);
        return puName + "_" + timeStr + ".mp4";
    }

    //展示并播放视频文件
    private void showAndPlayVideo() {
        // The view is shown even when there is no URL; playback starts only when videoUrl is not
        // empty.
        mVideoView.setVisibility(View.VISIBLE);
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(videoUrl)) {
            startDelayedPlayback();
        }
    }

    private void startDelayedPlayback() {
        // isPlaying turns true before the player actually starts, so the play buttons and onResume
        // already treat the video as running.
        isPlaying = true;
        // A short background wait of 100 ms, after which the message hands the start back to
        // playbackHandler, because the view must be driven from the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    playbackHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created with the Activity on the main thread, so handleMessage runs there; it ignores the
     * message code and always sets videoUrl and starts playback.
     */
    private Handler playbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("VideoPlay", videoUrl);
            mVideoView.setVideoPath(videoUrl);
            mVideoView.start();
        }
    };

    //视频当前播放状态
    private void onPlaybackReady() {
        // videoLoaded stays true from here on, so onResume resumes playback rather than reloading
        // the video.
        videoLoaded = true;
        playerReady = true;
        if (video_load_block != null) {
            video_load_block.setVisibility(View.GONE);
            // Only the bar that matches the current mode is shown and given the pause icon; the
            // other mode's icons are refreshed when the user switches modes.
            if (isFullScreen) {
                mFullPlayIV.setImageResource(R.mipmap.icon_video_pause);
                mFullOperateBottomLay.setVisibility(View.VISIBLE);
                mFullscreenRightLay.setVisibility(View.VISIBLE);
                // The volume is written again here, so the stream matches isSoundOn at the moment
                // playback becomes ready.
                if (!isSoundOn) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    mFullSoundIV.setImageResource(R.mipmap.icon_video_silent);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                    mFullSoundIV.setImageResource(R.mipmap.icon_video_sound);
                }
            } else {
                mPlayIV.setImageResource(R.mipmap.icon_video_pause);
                mOperateBottomLay.setVisibility(View.VISIBLE);
                if (!isSoundOn) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    mSoundIV.setImageResource(R.mipmap.icon_video_silent);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                    mSoundIV.setImageResource(R.mipmap.icon_video_sound);
                }
            }
        }
    }

    private void setPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setLandscapeOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    //设置全屏
    private void setFullScreenLayout() {
        mVideoLay.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoLay.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        mVideoView.setSize(pixelHeight, pixelWidth - 45);
        if (mVideoView != null && mVideoView.getMediaPlayer() != null) {
            mVideoView.getMediaPlayer().setAspectRatio(pixelHeight + ":" + (pixelWidth - 45));
            mVideoView.getMediaPlayer().setScale(0);
        }
    }

    //调整视频布局
    private void resizeVideoLayout() {
        if (mVideoLay != null && mVideoView != null) {
            // With deviceWidth 1080, 1080 * 10 / 16 gives 675; integer division drops any
            // fraction.
            mVideoLay.getLayoutParams().height = deviceWidth * 10 / 16;
            mVideoView.getLayoutParams().height = deviceWidth * 10 / 16;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(deviceWidth, deviceWidth * 10 / 16);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mVideoView.setLayoutParams(params);
            mVideoView.setSize(deviceWidth, deviceWidth * 10 / 16);

            if (mVideoView != null && mVideoView.getMediaPlayer() != null) {
                // Multiplication binds before string concatenation, so the ratio text is
                // "1080:675" for a width of 1080.
                mVideoView.getMediaPlayer().setAspectRatio(deviceWidth + ":" + deviceWidth * 10 / 16);
                mVideoView.getMediaPlayer().setScale(0);
            }
        }
    }

    @Override
    protected void onPause() {
        // isPlaying is left as it was, so onResume can tell whether the user had paused before the
        // screen left; only the icon of the current mode switches to play.
        super.onPause();
        playerReady = false;
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        playerReady = false;
        wasPaused = true;
        if (isFullScreen) {
            mFullPlayIV.setImageResource(R.mipmap.icon_video_play);
        } else {
            mPlayIV.setImageResource(R.mipmap.icon_video_play);
        }
    }

    /**
     * On the first resume videoUrl has not been set yet, so the else branch calls playSelectedItem
     * and plays the entity passed in the intent. After playback has loaded, a resume goes on from
     * where onPause stopped, unless the user had paused it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoLoaded) {
            playerReady = true;
            if (isPlaying) {
                mVideoView.start();
                if (isFullScreen) {
                    mFullPlayIV.setImageResource(R.mipmap.icon_video_pause);
                } else {
                    mPlayIV.setImageResource(R.mipmap.icon_video_pause);
                }
            }
        } else if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(videoUrl)) {
            showAndPlayVideo();
        } else {
            playSelectedItem();
        }
    }

    //下载视频
    private void downloadVideo() {
        // Only cloud files can be downloaded, and only after a URL is known and no earlier
        // download is still running; each failing case shows its own toast.
        String tips = "";
        if (storageType == 0) {
            if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(videoUrl)) {
                if (!downloadInProgress) {
                    // The dialog receives the file name, size and screenshotDir, plus the listener
                    // that starts the download.
                    DownloadDialog dialog = new DownloadDialog(activity, downloadFileName, videoDataSize, screenshotDir, new DownloadClickListener());

                    dialog.setCancelable(true);
                    dialog.show();

                    return;
                } else {
                    tips = "正在下载，请稍后!";
                }
            } else {
                tips = "请先播放要下载的历史视频!";
            }
        } else {
            tips = "本地录像不支持下载!";
        }
        ToastUtils.showShort(tips);
    }

    @OnClick({R.id.iv_before_day, R.id.iv_next_day, R.id.iv_play, R.id.iv_sound,
            R.id.screenshots_lay, R.id.download_lay, R.id.iv_full_screen, R.id.tv_return, R.id.img_left, R.id.iv_fullscreen_zoom,
            R.id.iv_fullscreen_play, R.id.iv_fullscreen_sound, R.id.screenshots_img_rellayout, R.id.iv_screenshots_close,
            R.id.full_screenshots_lay, R.id.full_download_lay})
    void onViewClick(View view) {
        // Taps less than 500 ms after the previous one are dropped, and the dropped tap still
        // resets the timer, so steady rapid tapping keeps being ignored.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime < 500) {
            lastClickTime = currentTime;
            return;
        }
        lastClickTime = currentTime;
        switch (view.getId()) {
            case R.id.iv_before_day://前一天
                // Only the date changes; the chosen time of day is kept, and the query window is
                // built from the new date label plus that time.
                mSelectedDate.setText(DateUtils.addDays(mSelectedDate.getText().toString(), -1));
                if (storageType == 0) {
                    queryCloudVideos();
                } else {
                    queryLocalRecords();
                }
                break;
            case R.id.iv_next_day://后一天
                // The date label is compared with today's yyyy-MM-dd text; when they are equal the
                // day is not advanced and no query is sent.
                String currentDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
                if (currentDate.equals(mSelectedDate.getText().toString())) {
                    ToastUtils.showShort("只能查看今天及之前的录像哦");
                    break;
                }
                mSelectedDate.setText(DateUtils.addDays(mSelectedDate.getText().toString(), 1));
                if (storageType == 0) {
                    queryCloudVideos();
                } else {
                    queryLocalRecords();
                }
                break;
            case R.id.iv_play://播放
                // The portrait and fullscreen play buttons share isPlaying, and each updates only
                // its own icon.
                if (isPlaying) {
                    isPlaying = false;
                    mVideoView.pause();
                    mPlayIV.setImageResource(R.mipmap.icon_video_play);
                } else {
                    isPlaying = true;
                    mPlayIV.setImageResource(R.mipmap.icon_video_pause);
                    mVideoView.start();
                }
                break;
            case R.id.iv_sound://声音
                // The flag, the stream volume and the portrait icon change together; the
                // fullscreen icon is brought in line when the mode changes.
                if (isSoundOn) {
                    isSoundOn = false;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    mSoundIV.setImageResource(R.mipmap.icon_video_silent);

                } else {
                    isSoundOn = true;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                    mSoundIV.setImageResource(R.mipmap.icon_video_sound);
                }
                break;
            case R.id.iv_fullscreen_play://播放
                if (isPlaying) {
                    isPlaying = false;
                    mVideoView.pause();
                    mFullPlayIV.setImageResource(R.mipmap.icon_video_play);
                } else {
                    isPlaying = true;
                    mFullPlayIV.setImageResource(R.mipmap.icon_video_pause);
                    mVideoView.start();
                }
                break;
            case R.id.iv_fullscreen_sound://声音
                if (isSoundOn) {
                    isSoundOn = false;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    mFullSoundIV.setImageResource(R.mipmap.icon_video_silent);
                } else {
                    isSoundOn = true;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                    mFullSoundIV.setImageResource(R.mipmap.icon_video_sound);
                }
                break;
            case R.id.img_left: //返回
            case R.id.tv_return:
                killMyself();
                break;
            case R.id.download_lay://下载
            case R.id.full_download_lay:
                downloadVideo();
                break;
            case R.id.iv_full_screen://全屏
                // The orientation request comes first, then the views are stretched; the portrait
                // toolbar, list and bar are hidden and both fullscreen bars take icons from the
                // shared flags.
                setLandscapeOrientation();
                setFullScreenLayout();
                mToolbar.setVisibility(View.GONE);
                mSecondHalfLay.setVisibility(View.GONE);
                mReturnTV.setVisibility(View.VISIBLE);
                isFullScreen = true;
                mOperateBottomLay.setVisibility(View.GONE);
                mScreenshotsImgRellayout.setVisibility(View.GONE);
                mFullOperateBottomLay.setVisibility(View.VISIBLE);
                mFullscreenRightLay.setVisibility(View.VISIBLE);
                if (isPlaying) {
                    mFullPlayIV.setImageResource(R.mipmap.icon_video_pause);
                } else {
                    mFullPlayIV.setImageResource(R.mipmap.icon_video_play);
                }
                if (isSoundOn) {
                    mFullSoundIV.setImageResource(R.mipmap.icon_video_sound);
                } else {
                    mFullSoundIV.setImageResource(R.mipmap.icon_video_silent);
                }
                break;
            case R.id.iv_fullscreen_zoom://缩放
                // Returns to portrait, reapplies the 16:10 box and restores the toolbar and the
                // list, copying the shared play and sound flags onto the portrait icons.
                setPortraitOrientation(); // 竖屏显示
                resizeVideoLayout();
                mToolbar.setVisibility(View.VISIBLE);
                mSecondHalfLay.setVisibility(View.VISIBLE);
                mReturnTV.setVisibility(View.GONE);
                isFullScreen = false;
                mScreenshotsImgRellayout.setVisibility(View.GONE);
                mOperateBottomLay.setVisibility(View.VISIBLE);
                mFullOperateBottomLay.setVisibility(View.GONE);
                mFullscreenRightLay.setVisibility(View.GONE);
                if (isPlaying) {
                    mPlayIV.setImageResource(R.mipmap.icon_video_pause);
                } else {
                    mPlayIV.setImageResource(R.mipmap.icon_video_play);
                }
                if (isSoundOn) {
                    mSoundIV.setImageResource(R.mipmap.icon_video_sound);
                } else {
                    mSoundIV.setImageResource(R.mipmap.icon_video_silent);
                }
                break;
            case R.id.full_screenshots_lay://截屏
            case R.id.screenshots_lay: {//截屏
                // Refused until onPlaybackReady has run and while the screen is paused, because
                // playerReady is false then.
                if (!playerReady) {
                    ToastUtils.showShort("请等待视频加载完成");
                    break;
                }
                mScreenshotsImgRellayout.setVisibility(View.VISIBLE);
                // The preview panel is shown at once and hidden again after 3000 ms unless the
                // user closes or taps it earlier.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed within the 3 s, which unbinds the view.
                        if (mScreenshotsImgRellayout != null) {
                            mScreenshotsImgRellayout.setVisibility(View.GONE);
                        }
                    }
                }, 3000);
                // In fullscreen the preview sits at the bottom edge; in portrait it is lifted 38
                // dp, converted by dipToPixels.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScreenshotsImgRellayout.getLayoutParams();
                if (view.getId() == R.id.full_screenshots_lay) {
                    layoutParams.setMargins(0, 0, 0, 0); // 全屏截图不留底部边距
                } else {
                    layoutParams.setMargins(0, 0, 0, dipToPixels(38));
                }

                // The file name is puName, a label for cloud or local recordings, the compact
                // current time and .jpg.
                String screenshotName = null;
                if (storageType == 0) {
                    screenshotName = puName + "_云录像_";
                } else {
                    screenshotName = puName + "_本地录像_";
                }

                String timeStr = DateUtils.currentCompactTime();
                saveScreenshot(screenshotName + timeStr + ".jpg");
                // The shutter sound plays even when saveScreenshot returned false.
                SoundPlayer.play();
            }
            break;
            case R.id.iv_screenshots_close:
                mScreenshotsImgRellayout.setVisibility(View.GONE);
                break;
            case R.id.screenshots_img_rellayout:
                mScreenshotsImgRellayout.setVisibility(View.GONE);
                // Tapping the preview opens the download list on tab 1; the case then falls into
                // default, which only breaks.
                Intent intent = new Intent(activity, DownloadListActivity.class);
                intent.putExtra("typeTab", 1);
                ArmsUtils.startActivity(intent);
            default:
                break;
        }
    }

    private int dipToPixels(int dipValue) {
        // Scales by the screen density, so 38 dp becomes 76 px at a density of 2.0; the fraction
        // is cut by the cast.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    //截图
    public boolean saveScreenshot(String fileName) {
        // Returns false and saves nothing when there is no SD card or the VLC view gives no frame;
        // otherwise the frame is shown in the preview and written to screenshotDir.
        if (!ImageSaver.hasSdCard()) {
            ToastUtils.showShort("当前无SD卡");
            return false;
        }

        File dir = new File(screenshotDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Bitmap bitmap = mVideoView.getBitmap();
        if (bitmap == null) {
            return false;
        }
        mShowScreenshotsIV.setImageBitmap(bitmap);
        ImageSaver.saveBitmap(bitmap, screenshotDir, fileName);

        return true;
    }

    // 查询时间列表的数据
    private void queryCloudVideos() {
        // The date label and the time chosen on the ruler make the reference instant; the query
        // covers its minute.
        selectedDateText = mSelectedDate.getText().toString();
        String dateTimeStr = selectedDateText + " " + selectedTimeText;
        StringBuilder s = new StringBuilder(dateTimeStr);

        // 设置时间区间 01s~59s
        queryStartTime = s.replace(dateTimeStr.length() - 2, dateTimeStr.length(), "01").toString();
        queryEndTime = s.replace(dateTimeStr.length() - 2, dateTimeStr.length(), "59").toString();

        // 请求视频资料
        mPresenter.loadCloudVideos(userId, userName, puidChannel, 0, queryStartTime, queryEndTime, 10, 1, "7");
    }

    private void queryLocalRecords() {
        // Same one-minute window as the cloud query, but the time text is rebuilt from
        // selectedMillis, and the presenter's local-record query is used.
        selectedDateText = mSelectedDate.getText().toString();
        String dateTimeStr = selectedDateText + " " + TimeUtil.formatTime(selectedMillis);
        StringBuilder s = new StringBuilder(dateTimeStr);

        // 设置时间区间 01s~59s
        queryStartTime = s.replace(dateTimeStr.length() - 2, dateTimeStr.length(), "01").toString();
        queryEndTime = s.replace(dateTimeStr.length() - 2, dateTimeStr.length(), "59").toString();

        // 请求视频资料
        mPresenter.loadLocalVideos(userId, userName, puidChannel, queryStartTime, queryEndTime, 10, 1, 0, 2, "6");
    }
}
