/*
 * Plays one camera stream and follows it through LibVLC's broadcasts instead of direct callbacks:
 * onCreate registers a receiver for LibVLC.ACTION_MSG, then open() starts the stream through
 * readMedia. A buffering report of 100 percent leads to started, any other command to failed, and
 * ended closes out a play on reload or destroy; they report to VideoHelper with codes 1, 3 and 2.
 * startTime, zero while nothing plays, keeps each play counted once.
 */
package vlc.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.CommentActivity;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.util.MyApplication;
import com.welravia.surfingscene.util.Tools;
import com.welravia.surfingscene.util.VideoHelper;

/**
 * The main camera player: plays the RTSP URL it is given (extras rtsp, name, netType, linkType,
 * showPlayErrorFlag, qosRequestId, distanct, globeyes) through LibVLC, shows the buffering, counts
 * the plays and their time (PLAY_COUNTS, PLAY_LONG_TIME), reports start, end and error through
 * VideoHelper's play callback, and opens the camera's comments.
 */
public class VLC extends Activity {

	private static final String TAG = "VLC";

	/** The player's version, sent with every play request. */
	public static final float VERION = 1.0f;

	/** The open player, or null. */
	public static VLC sInstance;

	private LibVLC mLibVlc;
	private Vout mVout;
	private TextView title_tv;
	private TextView load_tv;
	private LinearLayout video_load_block;
	private String rtspUrl;
	private String qosRequestId;
	private int showPlayErrorFlag;
	private GlobalEyeEntity globalEyeEntity;
	private long startTime;
	private BroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared in onDestroy only while it still points here, so an older player's destruction
		// never clears a newer one.
		sInstance = this;
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.vlc_activity);

		title_tv = (TextView) findViewById(R.id.title_tv);
		load_tv = (TextView) findViewById(R.id.load_tv);
		video_load_block = (LinearLayout) findViewById(R.id.video_load_block);
		TextView distance_tv = (TextView) findViewById(R.id.distance_tv);
		GLSurfaceView surfaceView = (GLSurfaceView) findViewById(R.id.surface_view);
		// GLSurfaceView needs its renderer before setRenderMode; the same Vout goes to LibVLC,
		// which toggles its full-screen flag.
		surfaceView.setRenderer(mVout = new Vout(this, false));
		surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

		Bundle bundle = getIntent().getExtras();
		// Without extras, a null rtsp makes readMedia return -1 and the screen fails.
		if (bundle == null) {
			bundle = new Bundle();
		}
		rtspUrl = bundle.getString("rtsp");
		qosRequestId = bundle.getString("qosRequestId");
		showPlayErrorFlag = bundle.getInt("showPlayErrorFlag", 1);
		globalEyeEntity = (GlobalEyeEntity) bundle.getSerializable("globeyes");
		title_tv.setText(bundle.getString("name"));
		String distanct = bundle.getString("distanct");
		if (!Tools.isStringNullOrEmpty(distanct)) {
			distance_tv.setText(getString(R.string.distance_tip, distanct));
		}

		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Button comment_btn = (Button) findViewById(R.id.comment_btn);
		comment_btn.setVisibility(globalEyeEntity == null ? View.GONE : View.VISIBLE);
		comment_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VLC.this, CommentActivity.class);
				intent.putExtra(CommentActivity.GLOB_GEYE_KEY, globalEyeEntity);
				startActivity(intent);
			}
		});

		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String cmd = intent.getStringExtra("cmd");
				if ("buffering".equalsIgnoreCase(cmd)) {
					int percent = intent.getIntExtra("extra_data", 0);
					// LibVLC casts the percent to int, so 99.9 arrives as 99; only a full 100
					// marks the start.
					if (percent == 100) {
						started();
					} else {
						load_tv.setText("视频缓冲进度:" + percent + "%");
					}
				} else if (cmd != null) {
					failed();
				}
			}
		};
		// Registered before the stream opens so the first buffering broadcast is not missed.
		registerReceiver(receiver, new IntentFilter(LibVLC.ACTION_MSG));

		mLibVlc = new LibVLC(surfaceView, mVout);
		try {
			mLibVlc.init();
		} catch (LibVlcException e) {
			Log.e(TAG, "Could not load the player library: " + e);
			// A null mLibVlc makes onDestroy and reloadRtsp skip the player.
			mLibVlc = null;
			failed();
			return;
		}
		// Only netType 1 sends RTSP over TCP.
		open(bundle.getInt("netType", 3));
	}

	private void open(int netType) {
		// Reset so the next 100 percent report counts as a new play.
		startTime = 0;
		video_load_block.setVisibility(View.VISIBLE);
		load_tv.setText(R.string.loading);
		mLibVlc.setRtspOverTcp(netType == 1);
		if (mLibVlc.readMedia(rtspUrl) != 0) {
			failed();
		}
	}

	private void started() {
		video_load_block.setVisibility(View.GONE);
		// If buffering reports 100 more than once, this check keeps the repeats from counting a
		// second play or reporting a second start.
		if (startTime == 0) {
			startTime = System.currentTimeMillis();
			MySharedPreferences preferences = new MySharedPreferences(this);
			preferences.saveLongConfig("PLAY_COUNTS", preferences.getLongConfig("PLAY_COUNTS", 0L) + 1);
			VideoHelper.instance.playVideoByGlobalEyeIdCallBack(1, 0, 0L, "", qosRequestId);
		}
	}

	private void failed() {
		VideoHelper.instance.playVideoByGlobalEyeIdCallBack(3, 0, 0L, "play failed", qosRequestId);
		// With the dialog the screen closes after OK; otherwise it closes at once.
		if (showPlayErrorFlag == 1 && !isFinishing()) {
			new AlertDialog.Builder(this).setTitle("播放提示").setMessage("视频播放失败，请稍后再试。")
					.setCancelable(false)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
		} else {
			finish();
		}
	}

	/** Plays another stream in this player (a camera's backup stream). */
	public void reloadRtsp(String rtsp, String name) {
		// The old stream's time is recorded before open() resets startTime.
		ended();
		rtspUrl = rtsp;
		title_tv.setText(name);
		if (mLibVlc != null) {
			// A reloaded stream always opens with netType 3, so it never uses TCP.
			open(3);
		}
	}

	private void ended() {
		if (startTime != 0) {
			// A play started at 10000 ms and ended at 70000 ms adds 60000 to PLAY_LONG_TIME.
			long playLongTime = System.currentTimeMillis() - startTime;
			MySharedPreferences preferences = new MySharedPreferences(this);
			preferences.saveLongConfig("PLAY_LONG_TIME", preferences.getLongConfig("PLAY_LONG_TIME", 0L) + playLongTime);
			VideoHelper.instance.playVideoByGlobalEyeIdCallBack(2, 0, playLongTime, "", qosRequestId);
			// Zeroing keeps onDestroy after a reload from counting the same span twice.
			startTime = 0;
		}
	}

	@Override
	protected void onDestroy() {
		ended();
		if (mLibVlc != null) {
			mLibVlc.destroy();
		}
		unregisterReceiver(receiver);
		if (sInstance == this) {
			sInstance = null;
		}
		super.onDestroy();
	}
}
