/*
 * A ViewPager that decides, on each move during a gesture, whether to take the touch stream, based
 * on the horizontal and vertical movement summed since the gesture started and on the current
 * interceptType. On touch-down it tells a SlidingMenuGroupView or SlidingMenuView parent which
 * intercept mode to use, depending on whether the first page is showing. On up or cancel it resets
 * both itself and the parent. setNoTouch makes the pager claim and swallow all touches, so no
 * paging happens.
 */
package com.welravia.surfingscene.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class InterceptViewPager extends ViewPager {
    private float lastX ;
    private float lastY ;
    private InterceptType interceptType = InterceptType.INTERCEPT_TRANSVERSE;
    private float totalDeltaX;
    private float totalDeltaY;
    private View parentView;

    private boolean touchDisabled = false;

    public InterceptViewPager(Context context) {
        super(context);
    }
    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context,  attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Claiming the stream here, together with onTouchEvent returning true, consumes every
        // touch without letting the pager scroll.
        if(touchDisabled)
            return true;

        switch (event.getAction()){


            case MotionEvent.ACTION_DOWN:
                int currenIndex = getCurrentItem();//当前的项
                // On page 0 the parent is given INTERCEPT_LEFT_TRANSVERSE; on any other page it is
                // given INTERCEPT_NULL.
                if (parentView != null && parentView instanceof SlidingMenuGroupView) {
                    ((SlidingMenuGroupView) parentView).setInterceptScroll(currenIndex == 0 ? InterceptType.INTERCEPT_LEFT_TRANSVERSE : InterceptType.INTERCEPT_NULL);
                }
                if (parentView != null && parentView instanceof SlidingMenuView) {
                    ((SlidingMenuView) parentView).setInterceptScroll(currenIndex == 0 ?InterceptType.INTERCEPT_LEFT_TRANSVERSE : InterceptType.INTERCEPT_NULL);
                }


                totalDeltaX = 0;
                totalDeltaY = 0;

                lastX = event.getX();
                lastY = event.getY();

                break;

            case MotionEvent.ACTION_MOVE:
                float currX = event.getX();
                float currY = event.getY();
                float deltaX = currX - lastX;

                // Sums the absolute steps. For example, moves of (+5, +2) and then (-3, +4) give 8
                // horizontal against 6 vertical, so the gesture counts as horizontal.
                totalDeltaX += Math.abs(currX - lastX);
                totalDeltaY += Math.abs(currY - lastY);

                lastX = currX;
                lastY = currY;

                // Transverse mode yields when vertical movement dominates, and vertical mode when
                // horizontal movement dominates. Right-transverse mode yields on a mostly
                // horizontal gesture whose latest step moves right, and NULL mode never intercepts
                // on move. Every other case falls through to the ViewPager's own decision.
                if (interceptType == InterceptType.INTERCEPT_TRANSVERSE && totalDeltaX < totalDeltaY) {
                    return false;
                }
                if (interceptType == InterceptType.INTERCEPT_VERTICAL && totalDeltaX > totalDeltaY) {
                    return false;
                }
                if (interceptType == InterceptType.INTERCEPT_RIGHT_TRANSVERSE && totalDeltaX > totalDeltaY && deltaX > 0) {
                    return false;
                }
                if (interceptType == InterceptType.INTERCEPT_NULL) {
                    return false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Restores the default transverse mode and the parent's left-transverse mode, so a
                // mode set for one gesture does not carry over to the next.
                setIntercept(InterceptType.INTERCEPT_TRANSVERSE);
                if (parentView != null && parentView instanceof SlidingMenuGroupView) {
                    ((SlidingMenuGroupView) parentView).setInterceptScroll(InterceptType.INTERCEPT_LEFT_TRANSVERSE);
                }
                if (parentView != null && parentView instanceof SlidingMenuView) {
                    ((SlidingMenuView) parentView).setInterceptScroll(InterceptType.INTERCEPT_LEFT_TRANSVERSE);
                }

                break;
        }


        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(touchDisabled)
            return true;
        return super.onTouchEvent(ev);
    }

    public void setIntercept(InterceptType type) {
        interceptType = type;
    }
    // 设置父控件
    public void setParent(View view) {
        parentView = view;
    }

    public void setNoTouch(boolean noTouch){
        touchDisabled=noTouch;
    }
}
