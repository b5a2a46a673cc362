/*
 * An activity that plays an RTSP stream through LibVLC, renders it into a GLSurfaceView, and sends
 * camera control commands over UDP. onCreate reads the URL, camera entity, user name and net and
 * link types from the intent extras. It picks the RTSP transport in processNet before readMedia,
 * registers a receiver for buffering, retry and other playback broadcasts, and holds a
 * bright-screen wake lock until onDestroy. Control buttons, pinch moves and gesture results all
 * reach control, which sends a RequestControlEntity on a new thread when a camera entity is
 * present.
 */
package vlc.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.net.NetworkHttpManager;
import com.welravia.surfingscene.net.UdpClient;

/**
 * 
 * @description 播放全球眼视频界面
 * 
 */
public class ControlVLC extends Activity {

	private final static String TAG = "VLC_Activity";
	private static final int SUCCESS_PLAY_STATE = 1;
	private static final int FAIL_PLAY_STATE = 0;

	/**
	 * Set to 1 when buffering reaches 100 and to 0 when the error dialog is dismissed.
	 */
	private int playStatus;
	/** The view to be rendered by libVLC. */
	private Vout mVout;
	/** The libVLC instance. */
	private LibVLC mLibVlc;
	/**
	 * Assigned in each onCreate and returned by getActivityContext, so it refers to the most
	 * recently created instance.
	 */
	private static ControlVLC sInstance;

	private PowerManager.WakeLock mWakeLock;
	/**
	 * Stamped when buffering completes, or when processNet refuses the current network.
	 */
	private long startTime;
	private long playLongTime;
	private LinearLayout video_play_block;
	private LinearLayout video_load_block;
	private LinearLayout play_title_bar_ll;
	private ProgressBar progressBar;
	private TextView loadProgressTextView;
	private TextView geyeNameTextView;
	private ImageButton backImageButton;
	private GlobalEyeEntity globalEyeEntity;
	private String userName = null;
	private String rtspUrl;

	private ImageButton leftImageButton = null;
	private ImageButton upImageButton = null;
	private ImageButton downImageButton = null;
	private ImageButton rightImageButton = null;
	private ImageButton bigImageButton = null;
	private ImageButton smallImageButton = null;
	private ImageButton lightImageButton = null;
	private ImageButton darkImageButton = null;

	private GestureDetector onGestureResult;

	/**
	 * Pinch state: oldDist and midPoint are captured when a second finger goes down, and isZoom
	 * stays true until a pointer goes up.
	 */
	private PointF midPoint = new PointF();
	private float oldDist;
	private boolean isZoom = false;

	// ----------------------------各种网络状态下的播放条件------------------------------
	/**
	 * 所有都支持
	 */
	private static final int LINK_NET_ALL = 0;
	/**
	 * NET
	 */
	private static final int LINK_NET_NET = 1;
	/**
	 * WAP
	 */
	private static final int LINK_NET_WAP = 2;
	/**
	 * WIFI
	 */
	private static final int LINK_NET_WIFI = 3;
	/**
	 * NET与WAP
	 */
	private static final int LINK_NET_NET_AND_WAP = 4;
	/**
	 * NET与WIFI
	 */
	private static final int LINK_NET_NET_AND_WIFI = 5;
	/**
	 * WAP与WIFI
	 */
	private static final int LINK_NET_WAP_AND_WIFI = 6;

	/**
	 * UDP协议
	 */
	private static final int UDP = 2;
	/**
	 * TCP协议
	 */
	private static final int TCP = 1;
	/**
	 * TCP和UDP都支持
	 */
	private static final int TCP_AND_UDP = 3;

	/**
	 * The launching intent must carry extras with the keys read below. bundle.getString and
	 * getSerializable return null for absent keys, and getInt returns 0.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sInstance = this;

		Log.v(TAG, "Starting VLC media player...");
		PreferenceManager.getDefaultSharedPreferences(this);

		setContentView(R.layout.glsurface_control);

		final GLSurfaceView surfaceView = (GLSurfaceView) findViewById(R.id.surface_view);
		progressBar = (ProgressBar) findViewById(R.id.load_video_pb);
		video_play_block = (LinearLayout) findViewById(R.id.video_play_block);
		video_load_block = (LinearLayout) findViewById(R.id.video_load_block);
		play_title_bar_ll = (LinearLayout) findViewById(R.id.play_title_bar_ll);
		loadProgressTextView = (TextView) findViewById(R.id.load_tv);
		geyeNameTextView = (TextView) findViewById(R.id.geye_name_tv);
		backImageButton = (ImageButton) findViewById(R.id.back_ib);
		backImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}

		});

		// The same Vout is the GL renderer and is also handed to LibVLC. In when-dirty mode, GL
		// draws only when a render is requested rather than continuously.
		surfaceView.setRenderer(mVout = new Vout(this, true));
		// we will only render the video when the surface is created.
		surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

		// 初始化LIBVLC，之后由VLC打开rtsp地址，播放状态通过广播通知
		mLibVlc = new LibVLC(surfaceView, mVout);
		mLibVlc.changeToNoneFullScreen();
		// If the native library fails to initialise, the whole process exits with status 1 rather
		// than showing an error screen.
		try {
			mLibVlc.init();
		} catch (LibVlcException lve) {
			Log.e(TAG, "Could not load underlying libvlc library: " + lve);
			mLibVlc = null;
			System.exit(1);
		}
		// 获得rtsp地址及全球眼实体
		Bundle bundle = this.getIntent().getExtras();
		String rtsp_url = bundle.getString("rtsp");
		globalEyeEntity = (GlobalEyeEntity) bundle.getSerializable("geye");
		userName = bundle.getString("userName");

		String geyeName = bundle.getString("name");
		int netType = bundle.getInt("netType");
		int linkType = bundle.getInt("linkType");

		geyeNameTextView.setText(geyeName);
		rtspUrl = rtsp_url;

		// Runs before readMedia so the transport choice is set before the stream is opened. A
		// finish() inside processNet does not return from onCreate, so the remaining setup still
		// runs and onDestroy later undoes it.
		processNet(netType, linkType);

		int h = mLibVlc.readMedia(rtspUrl);
		Log.e(TAG, "readMedia return " + h);

		// 注册广播发送 包含重试请求
		receiver = new MyReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.welravia.qqy.msg");
		registerReceiver(receiver, filter);

		PowerManager pManager = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
				"tyjx");
		mWakeLock.acquire();

		initControl();

	}

	/** 接收VLC播放状态广播 */
	private BroadcastReceiver receiver;

	/**
	 * A cmd of "retry" reopens the stream. A cmd of "buffering" reports progress. Any other value,
	 * including a missing cmd, shows a dialog that cannot be cancelled and ends the activity.
	 */
	public class MyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String cmd = intent.getStringExtra("cmd");
			Log.e(TAG, "OnReceiver " + cmd);
			if (cmd != null && cmd.equalsIgnoreCase("retry")) {
				retry();
			} else if (cmd != null && cmd.equalsIgnoreCase("buffering")) {

				int extraData = intent.getIntExtra("extra_data", 0);
				// extra_data defaults to 0 when absent. A value of 45 shows "视频缓冲进度:45%", and 100
				// hides the loading block and reveals the play block.
				if (extraData == 100) {
					playStatus = 1;
					startTime = System.currentTimeMillis();
					progressBar.setVisibility(View.GONE);
					video_load_block.setVisibility(View.GONE);
					video_play_block.setVisibility(View.VISIBLE);
				} else {
					loadProgressTextView.setText("视频缓冲进度:" + extraData + "%");
				}
			} else {
				new AlertDialog.Builder(ControlVLC.this)
						.setTitle("播放提示")
						.setCancelable(false)
						.setMessage("视频访问人数过多，请稍后再试。")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										playStatus = 0;
										dialog.dismiss();
										finish();
									}
								}).show();

			}
		}

		public MyReceiver() {
			Log.e(TAG, "New MyReceiver");
		}
	}

	/**
	 * Destroys and re-initialises the same LibVLC object, then reopens the stored rtspUrl.
	 * processNet is not called again here.
	 */
	private void retry() {
		if (mLibVlc != null)
			mLibVlc.destroy();

		try {
			mLibVlc.init();
		} catch (LibVlcException lve) {
			Log.e(TAG, "Could not load underlying libvlc library: " + lve);
			mLibVlc = null;
			System.exit(1);
		}
		Log.i(TAG, "vlc is retrying to open global eye");
		mLibVlc.readMedia(rtspUrl);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Releases in order: the native player, then the broadcast receiver, then the wake lock
	 * acquired in onCreate.
	 */
	@Override
	public void onDestroy() {
		Log.v(TAG, "VLC is exiting");

		if (mLibVlc != null)
			mLibVlc.destroy();
		unregisterReceiver(receiver);
		mWakeLock.release();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.control_play_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle item selection
		boolean result = true;
		switch (item.getItemId()) {
		// 旋转屏幕
		case R.id.screenChange:
			// The orientation is chosen from the full-screen state before changeFullScreen toggles
			// it.
			if (mVout.isFullScreen()) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			mLibVlc.changeFullScreen();
			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;

		}
		return result;
	}

	/**
	 * Exposes the stored instance as a Context for code that has no activity reference of its own.
	 */
	public static Context getActivityContext() {
		return (Context) sInstance;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		Bundle bundle = intent.getExtras();
		// Only request code 0 with RESULT_OK is handled. It opens the returned "filePath" in the
		// current player instead of the RTSP stream.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				String pathString = bundle.getString("filePath");
				mLibVlc.readMedia(pathString);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking strips the pointer index from the action, so ACTION_POINTER_DOWN and
		// ACTION_POINTER_UP match whichever finger moves.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// 手指压下屏幕
		case MotionEvent.ACTION_DOWN:

			break;
		// 手指在屏幕上移动，该事件会被不断触发
		case MotionEvent.ACTION_MOVE:

			// 双指移动时触发
			if (globalEyeEntity != null && globalEyeEntity.getPtzFlag() == 1
					&& isZoom) {
				float newDist = spacing(event);
				// oldDist is only set when the second finger goes down, so every move event outside
				// the dead band sends a command. With oldDist 200, a distance of 215 zooms in, 185
				// zooms out, and anything from 190 to 210 sends nothing.
				if (newDist - 10 > oldDist) {
					// 放大
					control(userName, "7", "1");
				}
				if (newDist + 10 < oldDist) {
					// 缩小
					control(userName, "8", "1");
				}
			}
			break;
		// 手指离开屏幕
		case MotionEvent.ACTION_UP:

			break;
		// Records the baseline finger distance that later ACTION_MOVE events compare against.
		case MotionEvent.ACTION_POINTER_DOWN:
			// 第二根手指压下屏幕

			oldDist = spacing(event);
			midPoint(midPoint, event);
			isZoom = true;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			isZoom = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			// 触摸被取消

			break;
		}
		// 交给手势识别器处理
		return onGestureResult.onTouchEvent(event);
	}

	/*
	 * 初始化操作
	 */
	private void initControl() {
		// The built detector reports a direction number, which show either treats as a full-screen
		// toggle or forwards as a camera command.
		onGestureResult = new BuileGestureExt(this,
				new BuileGestureExt.OnGestureResult() {
					@Override
					public void onGestureResult(int direction) {
						show(String.valueOf(direction));
					}
				}).Buile();
		LinearLayout control_layout = (LinearLayout) findViewById(R.id.control_layout);
		// The control panel is shown only when the entity's PTZ flag is 1. INVISIBLE keeps its
		// layout space, and the buttons still get listeners.
		if (globalEyeEntity != null && globalEyeEntity.getPtzFlag() == 1) {
			control_layout.setVisibility(View.VISIBLE);
		} else {
			control_layout.setVisibility(View.INVISIBLE);
		}
		leftImageButton = (ImageButton) findViewById(R.id.left_ib);
		rightImageButton = (ImageButton) findViewById(R.id.right_ib);
		upImageButton = (ImageButton) findViewById(R.id.up_ib);
		downImageButton = (ImageButton) findViewById(R.id.down_ib);
		bigImageButton = (ImageButton) findViewById(R.id.zoom_big_ib);
		smallImageButton = (ImageButton) findViewById(R.id.zoom_small_ib);
		lightImageButton = (ImageButton) findViewById(R.id.light_ib);
		darkImageButton = (ImageButton) findViewById(R.id.dark_ib);

		// Each button sends its own fixed opId with param1 "1". Opcodes 7 and 8 are the same ones
		// the pinch zoom sends.
		leftImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				control(userName, "3", "1");
			}
		});
		rightImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				control(userName, "4", "1");
			}
		});
		upImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				control(userName, "1", "1");
			}
		});
		downImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				control(userName, "2", "1");
			}
		});
		lightImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				control(userName, "5", "1");
			}
		});
		darkImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				control(userName, "6", "1");
			}
		});
		bigImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				control(userName, "7", "1");
			}
		});
		smallImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				control(userName, "8", "1");
			}
		});

	}

	/**
	 * Each call starts a fresh thread, so the UDP send stays off the main thread. The port string
	 * is parsed with Integer.parseInt, which throws NumberFormatException on that thread for
	 * non-numeric text. Nothing is sent when the entity is null.
	 */
	private void control(final String userid, final String opId,
			final String param1) {
		final Runnable control = new Runnable() {
			public void run() {
				if (globalEyeEntity != null) {
					RequestControlEntity requestControlEntity = new RequestControlEntity();
					requestControlEntity.setUserId(userid);
					requestControlEntity.setDestID(globalEyeEntity
							.getPuidAndChannelno());
					requestControlEntity.setOpId(opId);
					requestControlEntity.setParam1(param1);
					UdpClient.instance.requestControl(
							globalEyeEntity.getVauptzadd(),
							Integer.parseInt(globalEyeEntity.getVauptzport()),
							requestControlEntity);
				}
			};
		};
		new Thread(control).start();

	}

	/*
	 * 显示结果
	 */
	private void show(String value) {
		// Direction "5" toggles full screen: if it was already full screen, it requests landscape
		// and hides the title bar, otherwise portrait with the title bar. Every other value is
		// passed straight through as an opId, only for PTZ-enabled cameras.
		if (value.equals("5")) {
			if (mVout.isFullScreen()) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				play_title_bar_ll.setVisibility(View.GONE);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				play_title_bar_ll.setVisibility(View.VISIBLE);
			}
			mLibVlc.changeFullScreen();
		} else {
			// 控制摄像头方向
			if (globalEyeEntity != null && globalEyeEntity.getPtzFlag() == 1) {
				control(userName, value, "1");
			}
		}
	}

	/** 计算两个手指之间的距离 */
	private float spacing(MotionEvent event) {
		// Euclidean distance between pointers 0 and 1, so two pointers must be down. For example,
		// dx 120 and dy 160 give 200.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** 取两指的中点 */
	private void midPoint(PointF point, MotionEvent event) {
		// Averages the two pointer positions; for example, x values 100 and 300 give a midpoint x
		// of 200.
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * 全球眼关键逻辑判断
	 * 
	 * @param netType
	 *            ：網絡類型
	 * @param linkType
	 *            ：連接方式
	 */
	private void processNet(int netType, int linkType) {
		System.out.println("netType:" + netType + "linkType:" + linkType);

		// TCP forces RTSP over TCP. UDP picks by linkType. TCP_AND_UDP handles only LINK_NET_ALL.
		// Any other netType or linkType combination leaves the transport setting unchanged.
		switch (netType) {
		case TCP:
			mLibVlc.setRtspOverTcp(true);
			break;
		case UDP:
			switch (linkType) {
			case LINK_NET_NET:
				// UDP is allowed on ChinaNet WiFi, or on a connection that is neither WiFi nor
				// WAP. Otherwise a toast asks the user to switch networks and the activity
				// finishes.
				if (NetworkHttpManager.isWiFiActive(ControlVLC.this)
						&& NetworkHttpManager.isChinaNetWifi(ControlVLC.this)) { // WiFi并且ChinaNet
					// 不用耗流量的情況
					mLibVlc.setRtspOverTcp(false);
				} else if ((NetworkHttpManager.isWiFiActive(ControlVLC.this) == false)
						&& (NetworkHttpManager.isWap() == false)) {
					mLibVlc.setRtspOverTcp(false);
				} else {
					Toast.makeText(
							ControlVLC.this,
							"您当前的网络设置无法访问全球眼视频，请您将网络切换到CTNET后进行重试。",
							Toast.LENGTH_LONG).show();
					startTime = System.currentTimeMillis();
					finish();
				}
				break;
			case LINK_NET_NET_AND_WAP:
				// Unlike LINK_NET_NET, any non-WiFi connection, WAP included, is accepted. WiFi is
				// accepted when it is ChinaNet or when isWap is true. Other WiFi is refused.
				if (NetworkHttpManager.isWiFiActive(ControlVLC.this)
						&& NetworkHttpManager.isChinaNetWifi(ControlVLC.this)) { // WiFi并且ChinaNet
					// 不用耗流量的情況
					mLibVlc.setRtspOverTcp(false);
				} else if ((NetworkHttpManager.isWiFiActive(ControlVLC.this) == false)
						|| (NetworkHttpManager.isWiFiActive(ControlVLC.this) && NetworkHttpManager
								.isWap())) {
					mLibVlc.setRtspOverTcp(false);
				} else {
					Toast.makeText(
							ControlVLC.this,
							"您当前的网络设置无法访问全球眼视频，请您将网络切换到CTNET后进行重试。",
							Toast.LENGTH_LONG).show();
					startTime = System.currentTimeMillis();
					finish();
				}
				break;
			// Every network is acceptable for this link type, so UDP is used without checking.
			case LINK_NET_ALL:
				mLibVlc.setRtspOverTcp(false);
				break;
			}
			break;
		case TCP_AND_UDP:
			switch (linkType) {
			case LINK_NET_ALL:
				// Mobile data without WAP uses UDP. Active WiFi or a WAP connection switches RTSP
				// to TCP.
				if (((!NetworkHttpManager.isWiFiActive(ControlVLC.this)) && (NetworkHttpManager
						.isWap() == false))) {
					mLibVlc.setRtspOverTcp(false);
				} else {
					mLibVlc.setRtspOverTcp(true);
				}
				break;
			}
			break;
		}
	}

}
