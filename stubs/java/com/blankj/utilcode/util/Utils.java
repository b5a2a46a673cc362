// Replacement for UtilCode's Utils (com.blankj:utilcode), written from the app's calls:
// holds the application context the other util classes work with.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app != null) {
            sApp = app;
        }
    }

    /**
     * The application given to init, or else the process's current application
     * (read from ActivityThread, as the library does when it was not initialised).
     */
    public static Application getApp() {
        if (sApp != null) {
            return sApp;
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return (Application) app;
            }
        } catch (Exception e) {
            throw new IllegalStateException("Utils.init(Application) was not called", e);
        }
        throw new IllegalStateException("Utils.init(Application) was not called");
    }
}
