// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer.utils): debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfError(String log) {
        Log.e(TAG, log);
    }
}
