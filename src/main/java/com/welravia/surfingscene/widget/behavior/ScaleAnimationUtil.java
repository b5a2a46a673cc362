package com.welravia.surfingscene.widget.behavior;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * scale向上，向下移动动画帮助类
 */
public class ScaleAnimationUtil {

    /**
     * Shared by both animations.
     */
    private static LinearOutSlowInInterpolator interpolator = new LinearOutSlowInInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    public static void scaleDown(View view, ViewPropertyAnimatorListener listener) {
        // Both methods make the view visible first and never hide it. They differ only in the
        // value passed to translationY(): 0f here, 350f in slideDown, each with a 150L duration.
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view).translationY(0f).setDuration(150L).setListener(listener).setInterpolator(interpolator).start();
    }

    public static void slideDown(View view, ViewPropertyAnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view).translationY(350f).setDuration(150L).setInterpolator(interpolator).setListener(listener).start();
    }
}
