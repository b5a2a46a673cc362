/*
 * Connects a PlayerActivity to the widgets of its layout and later releases that connection. The
 * constructor looks up each widget by resource id under a given root view and stores most of them
 * into the activity's fields. It attaches click listeners to 32 of them, and every one of those
 * listeners forwards to the activity's onViewClick. It keeps its own reference to each clicked
 * widget so that unbind can detach those listeners. Construction comes first, and unbind succeeds
 * only once; a second call throws.
 */
package com.welravia.surfingscene.mvp.ui.activity.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.baselibrary.widget.nestedscrollview.CustomRecyclerView;
import com.welravia.surfingscene.R;

import org.videolan.vlc.VlcVideoView;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how the
   * binding knows its bindings are gone.
   */
  private PlayerActivity target;

  /**
   * Each View field in this group holds a widget that received a click listener. It is kept so
   * that unbind can remove that listener later.
   */
  private View viewImgLeft;

  private View viewTvReturn;

  private View viewScreenshotsImgRellayout;

  private View viewIvScreenshotsClose;

  private View viewIvPlay;

  private View viewIvSound;

  private View viewIntelligentLay;

  private View viewFullIntelligentLay;

  private View viewIvPtzClose;

  private View viewIvFullscreenPlay;

  private View viewTvFullStreamType;

  private View viewIvFullscreenSound;

  private View viewNoticeLay;

  private View viewFullNoticeLay;

  private View viewCloudVideoLay;

  private View viewUpIb;

  private View viewDownIb;

  private View viewLeftIb;

  private View viewRightIb;

  private View viewUpIb2;

  private View viewDownIb2;

  private View viewLeftIb2;

  private View viewRightIb2;

  private View viewLocalVideoLay;

  private View viewPtzLay;

  private View viewFullPtzLay;

  /**
   * This holder and the five after it have no matching activity field, so the binding is the only
   * place that keeps those six widgets for unbind.
   */
  private View viewLayStreamType;

  private View viewIvFullScreen;

  private View viewScreenshotsLay;

  private View viewIvFullscreenZoom;

  private View viewFullScreenshotsLay;

  private View viewTvAllMore;

  /**
   * Binds every widget under source, one after another, and must run on the main thread. A widget
   * id may be missing under source, or a widget may not be of the requested class. In either case
   * the library throws at that lookup, and the widgets after it are not bound, so the activity is
   * left partly filled.
   */
  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    // One scratch variable serves every clickable widget. Each widget is looked up once, cast for
    // the field, stored in its holder and given a listener.
    View view;
    // The description string only feeds the library's error message. For example, if img_left were
    // absent, the failure would name "field 'imgLeft' and method 'onViewClick'", which tells which
    // members needed it.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    // castView checks the widget against TextView and throws with the field description if it is
    // another class. A change of this widget's type in the layout therefore shows up here, at
    // binding time.
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    viewImgLeft = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // waiting for the main thread to re-enable clicks. Because of this, a rapid double tap across
    // any of these widgets reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor parameter captured by the listener, not the field. Clearing the
        // field in unbind therefore does not cut this link; only removing the listener does. The
        // handler receives the exact widget that was tapped.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'mReturnTV' and method 'onViewClick'");
    target.mReturnTV = Utils.castView(view, R.id.tv_return, "field 'mReturnTV'", TextView.class);
    viewTvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Widgets without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step. They need no holder field, because unbind only has to null the activity's reference to
    // them.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVideoLay = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLay'", RelativeLayout.class);
    // The video surface must be declared in the layout as the VLC library's VlcVideoView; any
    // other type fails the cast here.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VlcVideoView.class);
    target.video_load_block = Utils.findRequiredViewAsType(source, R.id.video_load_block, "field 'video_load_block'", RelativeLayout.class);
    target.loadProgressTextView = Utils.findRequiredViewAsType(source, R.id.play_press, "field 'loadProgressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenshots_img_rellayout, "field 'mScreenshotsImgRellayout' and method 'onViewClick'");
    target.mScreenshotsImgRellayout = Utils.castView(view, R.id.screenshots_img_rellayout, "field 'mScreenshotsImgRellayout'", RelativeLayout.class);
    viewScreenshotsImgRellayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Display-only. The widgets around it that take clicks are screenshots_img_rellayout above and
    // iv_screenshots_close below.
    target.mShowScreenshotsIV = Utils.findRequiredViewAsType(source, R.id.iv_show_screenshots, "field 'mShowScreenshotsIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_screenshots_close, "field 'mScreenshotsCloseIV' and method 'onViewClick'");
    target.mScreenshotsCloseIV = Utils.castView(view, R.id.iv_screenshots_close, "field 'mScreenshotsCloseIV'", ImageView.class);
    viewIvScreenshotsClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These bar and group layouts are stored on the activity without listeners, so unbind only
    // nulls them.
    target.mOperateBottomLay = Utils.findRequiredViewAsType(source, R.id.lay_operate_bottom, "field 'mOperateBottomLay'", LinearLayout.class);
    target.mFullOperateBottomLay = Utils.findRequiredViewAsType(source, R.id.lay_full_operate_bottom, "field 'mFullOperateBottomLay'", LinearLayout.class);
    target.mOperateLay = Utils.findRequiredViewAsType(source, R.id.operate_lay, "field 'mOperateLay'", LinearLayout.class);
    // This is the only field kept as a plain View. No cast is made, so any widget type under
    // operate_line satisfies it.
    target.mOperateLine = Utils.findRequiredView(source, R.id.operate_line, "field 'mOperateLine'");
    target.mInsightLay = Utils.findRequiredViewAsType(source, R.id.insight_lay, "field 'mInsightLay'", LinearLayout.class);
    target.mFullscreenRightLay = Utils.findRequiredViewAsType(source, R.id.lay_fullscreen_right, "field 'mFullscreenRightLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mPlayIV' and method 'onViewClick'");
    target.mPlayIV = Utils.castView(view, R.id.iv_play, "field 'mPlayIV'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mSoundIV' and method 'onViewClick'");
    target.mSoundIV = Utils.castView(view, R.id.iv_sound, "field 'mSoundIV'", ImageView.class);
    viewIvSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Display-only here. The full-screen stream type label further down is bound with a click
    // listener as well.
    target.mStreamTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_stream_type, "field 'mStreamTypeTV'", TextView.class);
    target.mSecondHalfLay = Utils.findRequiredViewAsType(source, R.id.second_half_lay, "field 'mSecondHalfLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.intelligent_lay, "field 'mIntelligentLay' and method 'onViewClick'");
    target.mIntelligentLay = Utils.castView(view, R.id.intelligent_lay, "field 'mIntelligentLay'", LinearLayout.class);
    viewIntelligentLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_intelligent_lay, "field 'mFullIntelligentLay' and method 'onViewClick'");
    target.mFullIntelligentLay = Utils.castView(view, R.id.full_intelligent_lay, "field 'mFullIntelligentLay'", LinearLayout.class);
    viewFullIntelligentLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mHistoryLay = Utils.findRequiredViewAsType(source, R.id.history_lay, "field 'mHistoryLay'", LinearLayout.class);
    target.mControlLay = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLay'", LinearLayout.class);
    target.mFullControlLay = Utils.findRequiredViewAsType(source, R.id.full_screen_control_lay, "field 'mFullControlLay'", LinearLayout.class);
    target.enableLay = Utils.findRequiredViewAsType(source, R.id.enable_lay, "field 'enableLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ptz_close, "field 'mPtzCloseIV' and method 'onViewClick'");
    target.mPtzCloseIV = Utils.castView(view, R.id.iv_ptz_close, "field 'mPtzCloseIV'", ImageView.class);
    viewIvPtzClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen_play, "field 'mFullPlayIV' and method 'onViewClick'");
    target.mFullPlayIV = Utils.castView(view, R.id.iv_fullscreen_play, "field 'mFullPlayIV'", ImageView.class);
    viewIvFullscreenPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Unlike mStreamTypeTV above, this label is clickable and gets both a field and a holder.
    view = Utils.findRequiredView(source, R.id.tv_full_stream_type, "field 'mFullStreamTypeTV' and method 'onViewClick'");
    target.mFullStreamTypeTV = Utils.castView(view, R.id.tv_full_stream_type, "field 'mFullStreamTypeTV'", TextView.class);
    viewTvFullStreamType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen_sound, "field 'mFullSoundIV' and method 'onViewClick'");
    target.mFullSoundIV = Utils.castView(view, R.id.iv_fullscreen_sound, "field 'mFullSoundIV'", ImageView.class);
    viewIvFullscreenSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mNoDataTV = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mNoDataTV'", TextView.class);
    // The list must be declared as CustomRecyclerView in the layout; a plain RecyclerView would
    // fail the cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.notice_lay, "field 'noticeLay' and method 'onViewClick'");
    target.noticeLay = Utils.castView(view, R.id.notice_lay, "field 'noticeLay'", LinearLayout.class);
    viewNoticeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_notice_lay, "field 'fullNoticeLay' and method 'onViewClick'");
    target.fullNoticeLay = Utils.castView(view, R.id.full_notice_lay, "field 'fullNoticeLay'", LinearLayout.class);
    viewFullNoticeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.toastTv = Utils.findRequiredViewAsType(source, R.id.toastTv, "field 'toastTv'", TextView.class);
    // zhinengTv and fullZhinengTv are display-only. The intelligent_lay and full_intelligent_lay
    // widgets bound earlier are the ones that take clicks.
    target.zhinengTv = Utils.findRequiredViewAsType(source, R.id.zhineng_tv, "field 'zhinengTv'", TextView.class);
    target.fullZhinengTv = Utils.findRequiredViewAsType(source, R.id.full_zhineng_tv, "field 'fullZhinengTv'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
    target.fullNoticeTv = Utils.findRequiredViewAsType(source, R.id.full_notice_tv, "field 'fullNoticeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cloud_video_lay, "field 'mCloudVideoRel' and method 'onViewClick'");
    target.mCloudVideoRel = Utils.castView(view, R.id.cloud_video_lay, "field 'mCloudVideoRel'", RelativeLayout.class);
    viewCloudVideoLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mControlRel = Utils.findRequiredViewAsType(source, R.id.rel_control, "field 'mControlRel'", RelativeLayout.class);
    target.mControl2Rel = Utils.findRequiredViewAsType(source, R.id.rel_control2, "field 'mControl2Rel'", RelativeLayout.class);
    // The four direction buttons here and the four with the suffix 2 below are bound the same way.
    // That makes eight clickable buttons, and each press reaches onViewClick as its own widget.
    view = Utils.findRequiredView(source, R.id.up_ib, "field 'mUpIB' and method 'onViewClick'");
    target.mUpIB = Utils.castView(view, R.id.up_ib, "field 'mUpIB'", ImageButton.class);
    viewUpIb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_ib, "field 'mDownIB' and method 'onViewClick'");
    target.mDownIB = Utils.castView(view, R.id.down_ib, "field 'mDownIB'", ImageButton.class);
    viewDownIb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_ib, "field 'mLeftIB' and method 'onViewClick'");
    target.mLeftIB = Utils.castView(view, R.id.left_ib, "field 'mLeftIB'", ImageButton.class);
    viewLeftIb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_ib, "field 'mRightIB' and method 'onViewClick'");
    target.mRightIB = Utils.castView(view, R.id.right_ib, "field 'mRightIB'", ImageButton.class);
    viewRightIb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The suffix-2 set repeats the direction buttons under distinct ids, each with its own field,
    // holder and listener.
    view = Utils.findRequiredView(source, R.id.up_ib2, "field 'mUp2IB' and method 'onViewClick'");
    target.mUp2IB = Utils.castView(view, R.id.up_ib2, "field 'mUp2IB'", ImageButton.class);
    viewUpIb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_ib2, "field 'mDown2IB' and method 'onViewClick'");
    target.mDown2IB = Utils.castView(view, R.id.down_ib2, "field 'mDown2IB'", ImageButton.class);
    viewDownIb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_ib2, "field 'mLeft2IB' and method 'onViewClick'");
    target.mLeft2IB = Utils.castView(view, R.id.left_ib2, "field 'mLeft2IB'", ImageButton.class);
    viewLeftIb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_ib2, "field 'mRight2IB' and method 'onViewClick'");
    target.mRight2IB = Utils.castView(view, R.id.right_ib2, "field 'mRight2IB'", ImageButton.class);
    viewRightIb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.cloudVideoIv = Utils.findRequiredViewAsType(source, R.id.iv_cloud_video, "field 'cloudVideoIv'", ImageView.class);
    target.cloudVideoTv = Utils.findRequiredViewAsType(source, R.id.tv_cloud_video, "field 'cloudVideoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.local_video_lay, "field 'localVideoLay' and method 'onViewClick'");
    target.localVideoLay = Utils.castView(view, R.id.local_video_lay, "field 'localVideoLay'", RelativeLayout.class);
    viewLocalVideoLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_lay, "field 'ptzLay' and method 'onViewClick'");
    target.ptzLay = Utils.castView(view, R.id.ptz_lay, "field 'ptzLay'", LinearLayout.class);
    viewPtzLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_ptz_lay, "field 'fullPtzLay' and method 'onViewClick'");
    target.fullPtzLay = Utils.castView(view, R.id.full_ptz_lay, "field 'fullPtzLay'", LinearLayout.class);
    viewFullPtzLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These icons and labels are display-only. The ptz_lay and full_ptz_lay widgets bound above
    // are the ones that take the clicks.
    target.ptzTv = Utils.findRequiredViewAsType(source, R.id.ptz_tv, "field 'ptzTv'", TextView.class);
    target.ptzIv = Utils.findRequiredViewAsType(source, R.id.ptz_iv, "field 'ptzIv'", ImageView.class);
    target.fullPtzIv = Utils.findRequiredViewAsType(source, R.id.full_ptz_iv, "field 'fullPtzIv'", ImageView.class);
    target.fullPtzTv = Utils.findRequiredViewAsType(source, R.id.full_ptz_tv, "field 'fullPtzTv'", TextView.class);
    // From here on, six widgets are bound for clicks only. The description names just the method,
    // no activity field is set, and the holder field is the binding's sole reference to the
    // widget.
    view = Utils.findRequiredView(source, R.id.lay_stream_type, "method 'onViewClick'");
    viewLayStreamType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "method 'onViewClick'");
    viewIvFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenshots_lay, "method 'onViewClick'");
    viewScreenshotsLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen_zoom, "method 'onViewClick'");
    viewIvFullscreenZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screenshots_lay, "method 'onViewClick'");
    viewFullScreenshotsLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This is the last binding. Once it runs, every listener holder is non-null, which unbind
    // relies on when it calls setOnClickListener on each holder without a null check.
    view = Utils.findRequiredView(source, R.id.tv_all_more, "method 'onViewClick'");
    viewTvAllMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Releases the activity's widget references and detaches all 32 listeners. Subclasses that
   * override this method must call this version, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    PlayerActivity target = this.target;
    // A second call finds the field already null and throws. For example, calling unbind and then
    // unbind again fails on the second call with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work makes the null check above the guard against
    // repeated calls.
    this.target = null;

    // Nulling every bound field drops the activity's hold on the widget tree, so activity code
    // that reads these fields after unbind sees null. Only fields assigned in the constructor
    // appear here; the six click-only widgets have no activity field to clear.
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
    target.mOperateLay = null;
    target.mOperateLine = null;
    target.mInsightLay = null;
    target.mFullscreenRightLay = null;
    target.mPlayIV = null;
    target.mSoundIV = null;
    target.mStreamTypeTV = null;
    target.mSecondHalfLay = null;
    target.mIntelligentLay = null;
    target.mFullIntelligentLay = null;
    target.mHistoryLay = null;
    target.mControlLay = null;
    target.mFullControlLay = null;
    target.enableLay = null;
    target.mPtzCloseIV = null;
    target.mFullPlayIV = null;
    target.mFullStreamTypeTV = null;
    target.mFullSoundIV = null;
    target.mNoDataTV = null;
    target.recyclerView = null;
    target.noticeLay = null;
    target.fullNoticeLay = null;
    target.toastTv = null;
    target.zhinengTv = null;
    target.fullZhinengTv = null;
    target.noticeTv = null;
    target.fullNoticeTv = null;
    target.mCloudVideoRel = null;
    target.mControlRel = null;
    target.mControl2Rel = null;
    target.mUpIB = null;
    target.mDownIB = null;
    target.mLeftIB = null;
    target.mRightIB = null;
    target.mUp2IB = null;
    target.mDown2IB = null;
    target.mLeft2IB = null;
    target.mRight2IB = null;
    target.cloudVideoIv = null;
    target.cloudVideoTv = null;
    target.localVideoLay = null;
    target.ptzLay = null;
    target.fullPtzLay = null;
    target.ptzTv = null;
    target.ptzIv = null;
    target.fullPtzIv = null;
    target.fullPtzTv = null;

    // Listeners have to be removed separately. Each one holds the activity through the captured
    // constructor argument, so leaving it attached would keep the activity reachable from the
    // widget.
    viewImgLeft.setOnClickListener(null);
    // Nulling the holder after detaching its listener lets the binding release the widget as well.
    viewImgLeft = null;
    viewTvReturn.setOnClickListener(null);
    viewTvReturn = null;
    viewScreenshotsImgRellayout.setOnClickListener(null);
    viewScreenshotsImgRellayout = null;
    viewIvScreenshotsClose.setOnClickListener(null);
    viewIvScreenshotsClose = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvSound.setOnClickListener(null);
    viewIvSound = null;
    viewIntelligentLay.setOnClickListener(null);
    viewIntelligentLay = null;
    viewFullIntelligentLay.setOnClickListener(null);
    viewFullIntelligentLay = null;
    viewIvPtzClose.setOnClickListener(null);
    viewIvPtzClose = null;
    viewIvFullscreenPlay.setOnClickListener(null);
    viewIvFullscreenPlay = null;
    viewTvFullStreamType.setOnClickListener(null);
    viewTvFullStreamType = null;
    viewIvFullscreenSound.setOnClickListener(null);
    viewIvFullscreenSound = null;
    viewNoticeLay.setOnClickListener(null);
    viewNoticeLay = null;
    viewFullNoticeLay.setOnClickListener(null);
    viewFullNoticeLay = null;
    viewCloudVideoLay.setOnClickListener(null);
    viewCloudVideoLay = null;
    viewUpIb.setOnClickListener(null);
    viewUpIb = null;
    viewDownIb.setOnClickListener(null);
    viewDownIb = null;
    viewLeftIb.setOnClickListener(null);
    viewLeftIb = null;
    viewRightIb.setOnClickListener(null);
    viewRightIb = null;
    viewUpIb2.setOnClickListener(null);
    viewUpIb2 = null;
    viewDownIb2.setOnClickListener(null);
    viewDownIb2 = null;
    viewLeftIb2.setOnClickListener(null);
    viewLeftIb2 = null;
    viewRightIb2.setOnClickListener(null);
    viewRightIb2 = null;
    viewLocalVideoLay.setOnClickListener(null);
    viewLocalVideoLay = null;
    viewPtzLay.setOnClickListener(null);
    viewPtzLay = null;
    viewFullPtzLay.setOnClickListener(null);
    viewFullPtzLay = null;
    viewLayStreamType.setOnClickListener(null);
    viewLayStreamType = null;
    viewIvFullScreen.setOnClickListener(null);
    viewIvFullScreen = null;
    viewScreenshotsLay.setOnClickListener(null);
    viewScreenshotsLay = null;
    viewIvFullscreenZoom.setOnClickListener(null);
    viewIvFullscreenZoom = null;
    viewFullScreenshotsLay.setOnClickListener(null);
    viewFullScreenshotsLay = null;
    // This is the final pair. After it, the binding holds no widget or activity reference.
    viewTvAllMore.setOnClickListener(null);
    viewTvAllMore = null;
  }
}
