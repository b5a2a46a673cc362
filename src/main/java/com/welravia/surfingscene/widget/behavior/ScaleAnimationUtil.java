package com.welravia.surfingscene.widget.behavior;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.b.c;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * scale向上，向下移动动画帮助类
 */
public class ScaleAnimationUtil {

    /**
     * Shared by both animations.
     */
    private static c interpolator = new c();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    public static void scaleDown(View view, ViewPropertyAnimatorListener listener) {
        // Both methods make the view visible first and never hide it. They differ only in the
        // value passed to b(): 0f here, 350f in slideDown, each with 150L passed to a().
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view).b(0f).a(150L).setListener(listener).setInterpolator(interpolator).c();
    }

    public static void slideDown(View view, ViewPropertyAnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view).b(350f).a(150L).setInterpolator(interpolator).setListener(listener).c();
    }
}
