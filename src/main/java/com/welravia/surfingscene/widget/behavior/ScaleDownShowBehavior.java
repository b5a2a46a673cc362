/*
 * Slides a FloatingActionButton out of view on a positive vertical nested-scroll delta and brings
 * it back on a negative one, inside a CoordinatorLayout. The visible field records whether the
 * button is shown. VisibilityListener sets animating while an animation runs, which stops a hide
 * from starting mid-animation. Both animations come from ScaleAnimationUtil: slideDown moves the
 * view 350px down, and scaleDown returns it to translation 0.
 */
package com.welravia.surfingscene.widget.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.view.View;

/**
 * 根据滚动方向进行隐藏或显示FloatingActionButton
 */
public class ScaleDownShowBehavior extends FloatingActionButton.Behavior {
    private boolean animating = false;
    boolean visible = true;

    /**
     * This constructor signature lets the behavior be declared from XML layout attributes. It
     * stores nothing.
     */
    public ScaleDownShowBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        //确保正在竖直方向滚动
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // A hide needs a positive dy, no running animation and a visible button. The show branch
        // below runs for any negative consumed dy, even mid-animation or when the button is
        // already visible. For a negative unconsumed dy it runs only when idle and hidden.
        if ((dyConsumed > 0 || dyUnconsumed > 0) && !animating && visible) {
            ScaleAnimationUtil.slideDown(child, new VisibilityListener() {
                @Override
                public void onAnimationStart(View view) {
                    // visible flips when the animation starts rather than when it ends, so a
                    // second hide is blocked at once.
                    super.onAnimationStart(view);
                    //提示下降的按钮已经隐藏
                    visible = false;
                }
            });
        } else if (dyConsumed < 0 || (dyUnconsumed < 0 && !animating && !visible)) {
            ScaleAnimationUtil.scaleDown(child, new VisibilityListener() {
                @Override
                public void onAnimationStart(View view) {
                    super.onAnimationStart(view);
                    //标记按钮已经显示
                    visible = true;
                }
            });
        }
    }

    class VisibilityListener implements ViewPropertyAnimatorListener {

        @Override
        public void onAnimationStart(View view) {
            //设置动画状态为正在运行
            animating = true;
        }

        @Override
        public void onAnimationEnd(View view) {
            //设置动画状态为已经结束
            animating = false;
        }

        @Override
        public void onAnimationCancel(View view) {
            //设置动画状态为已经结束
            animating = false;
        }
    }
}
