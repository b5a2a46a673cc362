// Stand-in for the old Baidu map SDK (com.baidu.mapapi): the map engine. It checks no key and
// opens no network; it only holds the context and the location manager.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    private final Context context;
    private MKLocationManager locationManager;

    public BMapManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean init(String strKey, MKGeneralListener listener) {
        return true;
    }

    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }

    public void destroy() {
        if (locationManager != null) {
            locationManager.removeAll();
        }
    }

    public MKLocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = new MKLocationManager(context);
        }
        return locationManager;
    }

    Context getContext() {
        return context;
    }
}
