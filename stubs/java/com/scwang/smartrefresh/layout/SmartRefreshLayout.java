// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), written
// from the app's calls: a FrameLayout around one content view. Pulling the content down from its top
// (or autoRefresh()) past the header's height starts a refresh: the header stays shown, runs its
// animation and the OnRefreshListener is called; finishRefresh() slides everything back.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_FINISHING = 3;
    private static final int STATE_OPENING = 4;

    private final int mHeaderHeight = DensityUtil.dp2px(100);
    private final int mMaxDragHeight = (int) (mHeaderHeight * 2.5f);
    private final int mTouchSlop;

    private RefreshHeader mRefreshHeader;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private boolean mEnableLoadMore = false;

    private int mState = STATE_NONE;
    private int mSpinner = 0;
    private float mTouchY;
    private ValueAnimator mAnimator;
    private long mLastOpenTime;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads none of the layout's own XML attributes: header height, colours and the load-more
     * switch keep the values set in code here, whereas the library's layout reads them from its
     * srl attributes.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- settings ----

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        addView(view, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        if (mPrimaryColors != null) {
            header.setPrimaryColors(mPrimaryColors);
        }
        moveSpinner(mSpinner, false);
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColors(@ColorInt int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(primaryColors);
        }
        return this;
    }

    /** Kept for the caller; the app sets no load-more listener, so a pull up starts nothing here. */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    // ---- refresh ----

    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE) {
            return false;
        }
        mState = STATE_OPENING;
        animateSpinner(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mLastOpenTime = System.currentTimeMillis();
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, mMaxDragHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    /** Ends the refresh, keeping the header up for at least 300 ms after it opened. */
    @Override
    public RefreshLayout finishRefresh() {
        long passed = System.currentTimeMillis() - mLastOpenTime;
        return finishRefresh((int) Math.min(Math.max(0, 300 - passed), 300));
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_REFRESHING) {
                    return;
                }
                mState = STATE_FINISHING;
                int keep = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(SmartRefreshLayout.this, true);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateSpinner(0, new Runnable() {
                            @Override
                            public void run() {
                                mState = STATE_NONE;
                            }
                        });
                    }
                }, Math.max(0, keep));
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** Ends a load-more; none is ever started by this layout (see setEnableLoadMore). */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return this;
    }

    // ---- touch ----

    private View getContentView() {
        View header = mRefreshHeader == null ? null : mRefreshHeader.getView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    /**
     * A pull starts only from touch events seen by this layout; the library's layout also follows
     * nested scrolling from its children, and this one has no nested-scroll support.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState == STATE_PULLING) {
            return true;
        }
        return checkStartPull(ev);
    }

    /** Starts pulling once the finger has moved down by the touch slop while the content is at its top. */
    private boolean checkStartPull(MotionEvent ev) {
        if (!isEnabled() || mState != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getContentView();
                if (ev.getY() - mTouchY > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
                    mTouchY = ev.getY();
                    mState = STATE_PULLING;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != STATE_PULLING) {
            checkStartPull(ev);
            return mState == STATE_PULLING
                    || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                // The content follows half the finger's distance in a straight line, clamped to
                // 0..mMaxDragHeight (a 300 px drag moves it 150 px; anything past 2 ×
                // mMaxDragHeight stops at mMaxDragHeight). The library's layout damps the pull on
                // a curve instead.
                moveSpinner((int) Math.min(mMaxDragHeight, Math.max(0, dy * 0.5f)), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSpinner >= mHeaderHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mState = STATE_OPENING;
                    animateSpinner(mHeaderHeight, new Runnable() {
                        @Override
                        public void run() {
                            startRefresh();
                        }
                    });
                } else {
                    mState = STATE_FINISHING;
                    animateSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            mState = STATE_NONE;
                        }
                    });
                }
                break;
        }
        return true;
    }

    // ---- moving the content ----

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(spinner - mHeaderHeight);
            mRefreshHeader.onMoving(isDragging, spinner / (float) mHeaderHeight, spinner, mHeaderHeight, mMaxDragHeight);
        }
    }

    private void animateSpinner(int to, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }
}
