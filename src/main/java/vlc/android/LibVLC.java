package vlc.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * The player's library, on the libVLC stand-in (org.videolan.libvlc): readMedia opens a stream,
 * and its progress is broadcast as the action "com.welravia.qqy.msg" with extra "cmd":
 * "buffering" (+ "extra_data" percent) while it opens, "error" when it cannot be played.
 */
public class LibVLC {

	public static final String ACTION_MSG = "com.welravia.qqy.msg";

	private final GLSurfaceView surfaceView;
	private final Vout vout;
	private final Context context;
	private org.videolan.libvlc.LibVLC libVLC;
	private MediaPlayer player;
	private boolean rtspOverTcp;

	public LibVLC(GLSurfaceView surfaceView, Vout vout) {
		this.surfaceView = surfaceView;
		this.vout = vout;
		this.context = surfaceView.getContext();
	}

	public void init() throws LibVlcException {
		if (libVLC == null) {
			libVLC = new org.videolan.libvlc.LibVLC(context, null);
		}
	}

	/** Opens and plays the stream; 0 when it was started, -1 without a URL or before init. */
	public int readMedia(String url) {
		if (libVLC == null || url == null || url.length() == 0) {
			return -1;
		}
		release();
		Media media = new Media(libVLC, Uri.parse(url));
		if (rtspOverTcp) {
			media.addOption(":rtsp-tcp");
		}
		player = new MediaPlayer(media);
		media.release();
		player.setEventListener(new MediaPlayer.EventListener() {
			@Override
			public void onEvent(MediaPlayer.Event event) {
				if (event.type == MediaPlayer.Event.Buffering) {
					send("buffering", (int) event.getBuffering());
				} else if (event.type == MediaPlayer.Event.EncounteredError) {
					send("error", 0);
				}
			}
		});
		player.play();
		surfaceView.requestRender();
		return 0;
	}

	private void send(String cmd, int extra) {
		Intent intent = new Intent(ACTION_MSG);
		intent.putExtra("cmd", cmd);
		intent.putExtra("extra_data", extra);
		context.sendBroadcast(intent);
	}

	private void release() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	public void destroy() {
		release();
		if (libVLC != null) {
			libVLC.release();
		}
		libVLC = null;
	}

	public void changeFullScreen() {
		vout.setFullScreen(!vout.isFullScreen());
	}

	public void changeToNoneFullScreen() {
		vout.setFullScreen(false);
	}

	public void setRtspOverTcp(boolean rtspOverTcp) {
		this.rtspOverTcp = rtspOverTcp;
	}
}
