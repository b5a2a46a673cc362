package com.welravia.surfingscene.widget.videoview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.vlc.VlcVideoView;
import org.videolan.vlc.util.VLCOptions;

/**
 * The recording player's video view: the VLC video view, playing a path or URL given to it and
 * reporting buffering, errors and the start of playback to its listeners.
 */
public class VLCView extends VlcVideoView {

    private boolean hwDecoderEnabled = true;
    private int videoWidth, videoHeight;
    private VLCBufferListener bufferListener;
    private VLCErrorListener errorListener;
    private VLCPlayingListener playingListener;

    public VLCView(Context context) {
        super(context);
    }

    public VLCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VLCView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHWDecoderEnabled(boolean enabled) {
        this.hwDecoderEnabled = enabled;
    }

    public void setOnBufferListener(VLCBufferListener listener) {
        this.bufferListener = listener;
    }

    public void setOnErrorListener(VLCErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnPlayingListener(VLCPlayingListener listener) {
        this.playingListener = listener;
    }

    /**
     * Makes a new player for the path (a local file) or URL (http, rtsp, ...); the previous player
     * is released. start() plays it.
     */
    public void setVideoPath(String path) {
        LibVLC libVLC = new LibVLC(getContext(), VLCOptions.getLibOptions(getContext()));
        Media media = path.contains("://") ? new Media(libVLC, Uri.parse(path)) : new Media(libVLC, path);
        media.setHWDecoderEnabled(hwDecoderEnabled, false);
        MediaPlayer player = new MediaPlayer(media);
        media.release();
        if (videoWidth > 0 && videoHeight > 0) {
            player.getVLCVout().setWindowSize(videoWidth, videoHeight);
        }
        setMedia(player);
    }

    /** The size the video is drawn at. */
    public void setSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        if (getMediaPlayer() != null) {
            getMediaPlayer().getVLCVout().setWindowSize(width, height);
        }
    }

    /** Stops and frees the player. */
    public void release() {
        onDestory();
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        MediaPlayer player = getMediaPlayer();
        switch (event.type) {
            case MediaPlayer.Event.Buffering:
                if (bufferListener != null) {
                    bufferListener.onBuffering(player, event.getBuffering());
                }
                break;
            case MediaPlayer.Event.Playing:
                if (playingListener != null) {
                    playingListener.onPlaying(player);
                }
                break;
            case MediaPlayer.Event.EncounteredError:
                if (errorListener != null) {
                    errorListener.onError(player, event.type, 0);
                }
                break;
            default:
                break;
        }
        super.onEvent(event);
    }

    /** Buffering progress, in percent (100 = ready). */
    public interface VLCBufferListener {
        void onBuffering(MediaPlayer mediaPlayer, float percent);
    }

    /** Playback failed; what is the event type. */
    public interface VLCErrorListener {
        boolean onError(MediaPlayer mediaPlayer, int what, int extra);
    }

    /** Playback started. */
    public interface VLCPlayingListener {
        void onPlaying(MediaPlayer mediaPlayer);
    }
}
