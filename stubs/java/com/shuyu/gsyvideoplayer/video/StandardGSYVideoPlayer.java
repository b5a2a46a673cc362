// Stand-in for GSYVideoPlayer 6.x (com.shuyu.gsyvideoplayer.video): the standard player view, its
// title, back and full-screen buttons built in code. startWindowFullscreen() lays a copy of the
// player over the Activity's content; the copy's back and full-screen buttons remove it again.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected View mThumbImageView;
    private final FrameLayout mThumbContainer;
    private StandardGSYVideoPlayer mFullWindowPlayer;

    /**
     * The fullFlag argument is ignored in this stub, whereas in GSYVideoPlayer it marks the
     * instance as the full-screen copy, and that flag changes how the copy behaves.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        mThumbContainer = new FrameLayout(context);
        buildViews(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbContainer = new FrameLayout(context);
        buildViews(context);
    }

    private void buildViews(Context context) {
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setContentDescription("back");
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setContentDescription("fullscreen");
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean result = super.setUp(url, cacheWithPlay, title);
        mTitleTextView.setText(title);
        return result;
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mThumbContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onPlayStateChanged() {
        if (mPrepared) {
            mThumbContainer.setVisibility(GONE);
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullWindowPlayer;
    }

    /**
     * The actionBar and statusBar arguments are ignored in this stub, whereas in GSYVideoPlayer
     * they decide whether the action bar and status bar are hidden while the player is full
     * screen.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mFullWindowPlayer != null) {
            return mFullWindowPlayer;
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        final StandardGSYVideoPlayer copy = new StandardGSYVideoPlayer(context);
        copy.setUp(mUrl, mCache, mTitle);
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mLockClickListener = mLockClickListener;
        copy.mGSYVideoProgressListener = mGSYVideoProgressListener;
        copy.mPrepared = mPrepared;
        copy.mPlaying = mPlaying;
        copy.onPlayStateChanged();
        OnClickListener quit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFullscreenLayout();
            }
        };
        copy.mBackButton.setOnClickListener(quit);
        copy.mFullscreenButton.setOnClickListener(quit);
        content.addView(copy, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mFullWindowPlayer = copy;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, copy);
        }
        return copy;
    }

    protected void clearFullscreenLayout() {
        StandardGSYVideoPlayer copy = mFullWindowPlayer;
        if (copy == null) {
            return;
        }
        mFullWindowPlayer = null;
        mPlaying = copy.mPlaying;
        if (copy.getParent() instanceof ViewGroup) {
            ((ViewGroup) copy.getParent()).removeView(copy);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }
}
