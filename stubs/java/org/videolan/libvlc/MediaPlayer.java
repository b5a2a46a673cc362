// Stand-in for libVLC (org.videolan.libvlc): decodes nothing. The first play() reports Opening,
// Buffering (0 and 100 percent) and Playing for the Media it was given, on the main thread; a play()
// after pause() reports Playing. A media with no location, or a local file that does not exist,
// reports EncounteredError instead.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class MediaPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Media media;
    private EventListener listener;
    private boolean playing;
    private boolean opened;
    private boolean released;
    private String aspectRatio;
    private float scale;
    private int windowWidth;
    private int windowHeight;

    /**
     * setWindowSize only records the size, and nothing here reads it because no picture is ever
     * drawn; libVLC's video output uses the window size to lay out the video on its attached
     * surface.
     */
    private final IVLCVout vout = new IVLCVout() {
        @Override
        public void setWindowSize(int width, int height) {
            windowWidth = width;
            windowHeight = height;
        }
    };

    public MediaPlayer(Media media) {
        this.media = media;
    }

    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public Media getMedia() {
        return media;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setAspectRatio(String aspect) {
        this.aspectRatio = aspect;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * This is true as soon as play() returns, before the posted Playing event arrives. libVLC
     * reports playing only once the player has actually started.
     */
    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (released || playing) {
            return;
        }
        if (!playable()) {
            post(new Event(Event.Opening));
            post(new Event(Event.EncounteredError));
            return;
        }
        playing = true;
        if (!opened) {
            opened = true;
            post(new Event(Event.Opening));
            post(new Event(Event.Buffering, 0f));
            post(new Event(Event.Buffering, 100f));
        }
        post(new Event(Event.Playing));
    }

    public void pause() {
        if (playing) {
            playing = false;
            post(new Event(Event.Paused));
        }
    }

    public void stop() {
        if (!released) {
            playing = false;
            opened = false;
            post(new Event(Event.Stopped));
        }
    }

    public void release() {
        playing = false;
        released = true;
        synchronized (this) {
            listener = null;
        }
    }

    public boolean isReleased() {
        return released;
    }

    private boolean playable() {
        Uri uri = media != null ? media.getUri() : null;
        if (uri == null || uri.toString().length() == 0) {
            return false;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        return true;
    }

    private void post(final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventListener target;
                synchronized (MediaPlayer.this) {
                    target = listener;
                }
                if (target != null) {
                    target.onEvent(event);
                }
            }
        });
    }

    public static class Event {

        public static final int Opening = 258;
        public static final int Buffering = 259;
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        public static final int EncounteredError = 266;

        public final int type;
        private final float buffering;

        protected Event(int type) {
            this(type, 0f);
        }

        protected Event(int type, float buffering) {
            this.type = type;
            this.buffering = buffering;
        }

        public float getBuffering() {
            return buffering;
        }
    }

    public interface EventListener {

        void onEvent(Event event);
    }
}
