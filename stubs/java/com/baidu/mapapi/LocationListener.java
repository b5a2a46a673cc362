// Stand-in for the old Baidu map SDK (com.baidu.mapapi): receives the device location.
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
