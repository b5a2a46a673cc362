// Stand-in for the VlcVideoView wrapper (org.videolan.vlc): a plain black view that drives the
// libVLC MediaPlayer stand-in it is given and turns its events into MediaListenerEvent calls.
// getBitmap() returns a plain black frame of the view's size.
package org.videolan.vlc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.vlc.listener.MediaListenerEvent;

public class VlcVideoView extends View implements MediaPlayer.EventListener {

    private MediaPlayer mediaPlayer;
    private MediaListenerEvent mediaListenerEvent;

    public VlcVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public VlcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public VlcVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setMedia(MediaPlayer mediaPlayer) {
        if (this.mediaPlayer != null && this.mediaPlayer != mediaPlayer) {
            this.mediaPlayer.release();
        }
        this.mediaPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setEventListener(this);
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaListenerEvent(MediaListenerEvent mediaListenerEvent) {
        this.mediaListenerEvent = mediaListenerEvent;
    }

    public void startPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    public void start() {
        startPlay();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public Bitmap getBitmap() {
        if (mediaPlayer == null) {
            return null;
        }
        // A view that is not laid out yet gets a 640 by 360 frame. The frame is all black either
        // way, where a real player view would return the video picture being shown.
        int width = getWidth() > 0 ? getWidth() : 640;
        int height = getHeight() > 0 ? getHeight() : 360;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }

    public void onDestory() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaListenerEvent = null;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        MediaListenerEvent listener = mediaListenerEvent;
        if (listener == null) {
            return;
        }
        switch (event.type) {
            case MediaPlayer.Event.Opening:
                listener.eventPlayInit(true);
                break;
            case MediaPlayer.Event.Buffering:
                listener.eventBuffing(event.type, event.getBuffering());
                break;
            case MediaPlayer.Event.Playing:
                listener.eventPlay(true);
                break;
            case MediaPlayer.Event.Paused:
                listener.eventPlay(false);
                break;
            case MediaPlayer.Event.Stopped:
                listener.eventStop(false);
                break;
            case MediaPlayer.Event.EncounteredError:
                listener.eventError(event.type, true);
                listener.eventStop(true);
                break;
            default:
                break;
        }
    }
}
