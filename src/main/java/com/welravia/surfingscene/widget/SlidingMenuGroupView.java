package com.welravia.surfingscene.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Sliding-menu container that an InterceptViewPager placed in it (through setParent) tells which
 * swipes it may take. It only keeps that setting: no screen of the app places a pager in one.
 */
public class SlidingMenuGroupView extends FrameLayout {

    private InterceptType interceptType = InterceptType.INTERCEPT_LEFT_TRANSVERSE;

    public SlidingMenuGroupView(Context context) {
        super(context);
    }

    public SlidingMenuGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptScroll(InterceptType type) {
        interceptType = type;
    }

    public InterceptType getInterceptScroll() {
        return interceptType;
    }
}
