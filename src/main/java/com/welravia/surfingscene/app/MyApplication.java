package com.welravia.surfingscene.app;

import com.welravia.surfingscene.SurfingSceneApp;

/**
 * The app's Application. loginState is 1 once a login succeeded in this process.
 */
public class MyApplication extends SurfingSceneApp {
    public static int loginState = 0;
}
