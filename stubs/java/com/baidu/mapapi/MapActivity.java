// Stand-in for the old Baidu map SDK (com.baidu.mapapi): the Activity that hosts a MapView.
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {

    public boolean initMapActivity(BMapManager manager) {
        return manager != null;
    }

    protected abstract boolean isRouteDisplayed();
}
