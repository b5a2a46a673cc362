package com.welravia.surfingscene.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Sliding-menu container that an InterceptViewPager placed in it (through setParent) tells which
 * swipes it may take. It only keeps that setting: no screen of the app places a pager in one.
 */
public class SlidingMenuView extends FrameLayout {

    private InterceptType interceptType = InterceptType.INTERCEPT_LEFT_TRANSVERSE;

    public SlidingMenuView(Context context) {
        super(context);
    }

    public SlidingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptScroll(InterceptType type) {
        interceptType = type;
    }

    public InterceptType getInterceptScroll() {
        return interceptType;
    }
}
