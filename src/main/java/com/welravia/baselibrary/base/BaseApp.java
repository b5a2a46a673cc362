package com.welravia.baselibrary.base;

import android.content.Context;

import com.jess.arms.base.BaseApplication;

/**
 * Application base of the library: keeps the application context for code that has none at hand.
 */
public class BaseApp extends BaseApplication {
    private static Context appContext;

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        super.onCreate();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
