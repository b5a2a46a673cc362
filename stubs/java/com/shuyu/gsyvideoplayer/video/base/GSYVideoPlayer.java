// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer.video.base): a player view that decodes
// nothing. startPlayLogic() reports onPrepared for the URL it was given (onClickStartError when
// there is none) on the main thread; pause and resume only change its state, and release() drops
// what is still to be reported.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The stub keeps the URL, title and flags for subclasses, which see each change through
 * onPlayStateChanged. It stores the lock and progress listeners but never calls them, whereas the
 * library reports playback progress to GSYVideoProgressListener.
 */
public abstract class GSYVideoPlayer extends FrameLayout {

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mPlaying;
    protected boolean mPrepared;
    protected boolean mLinkScroll;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    public GSYVideoPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setLinkScroll(boolean linkScroll) {
        mLinkScroll = linkScroll;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isInPlayingState() {
        return mPlaying;
    }

    public void startPlayLogic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mUrl == null || mUrl.length() == 0) {
                    mPlaying = false;
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onClickStartError(mUrl, mTitle, GSYVideoPlayer.this);
                    }
                    return;
                }
                mPrepared = true;
                mPlaying = true;
                onPlayStateChanged();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mUrl, mTitle, GSYVideoPlayer.this);
                }
            }
        });
    }

    public void onVideoPause() {
        mPlaying = false;
        onPlayStateChanged();
    }

    public void onVideoResume() {
        // Resume does nothing until startPlayLogic has prepared a non-empty URL or after release
        // has cleared mPrepared.
        if (mPrepared) {
            mPlaying = true;
            onPlayStateChanged();
        }
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mPrepared = false;
        mPlaying = false;
        onPlayStateChanged();
    }

    protected void onPlayStateChanged() {
    }
}
