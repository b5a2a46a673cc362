// Replacement for UtilCode's ScreenUtils (com.blankj:utilcode), written from the app's calls.
package com.blankj.utilcode.util;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Screen width in pixels, from the application's display metrics. */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
