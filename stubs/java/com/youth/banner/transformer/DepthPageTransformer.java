// Replacement for Banner 1.4's DepthPageTransformer (com.youth.banner), written from the app's
// calls: the leaving page stays in place while fading and shrinking behind the coming one.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1f || position > 1f) {
            // Off screen.
            page.setAlpha(0f);
        } else if (position <= 0f) {
            // The page on screen or sliding out to the left: a plain slide.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // The page to the right: held in place, fading and shrinking.
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
