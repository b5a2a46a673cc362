// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer.listener): playback progress.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
