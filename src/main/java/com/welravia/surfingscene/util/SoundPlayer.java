package com.welravia.surfingscene.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.welravia.surfingscene.R;

/**
 * The screenshot shutter sound: one short clip (res/raw/shutter) loaded into a SoundPool once and
 * played on demand.
 */
public class SoundPlayer {
    private static SoundPool soundPool;
    private static int shutterSoundId;
    private static int streamId;

    /**
     * Loads the clip on the first call; later calls keep the pool that is already there.
     */
    public static void init(Context context) {
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            shutterSoundId = soundPool.load(context.getApplicationContext(), R.raw.shutter, 1);
        }
    }

    public static void play() {
        if (soundPool != null) {
            streamId = soundPool.play(shutterSoundId, 1f, 1f, 0, 0, 1f);
        }
    }

    /**
     * The shutter clip is the default sound.
     */
    public static void playDefaultSound() {
        play();
    }

    /**
     * Stops the clip if it is still sounding; the pool stays loaded.
     */
    public static void stopMusic() {
        if (soundPool != null && streamId != 0) {
            soundPool.stop(streamId);
            streamId = 0;
        }
    }

    public static void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
            streamId = 0;
        }
    }
}
