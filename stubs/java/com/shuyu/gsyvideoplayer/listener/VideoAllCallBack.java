// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer.listener): player state callbacks.
// Each gets the URL and, as objects, the title and the player view.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
