// Stand-in for the old Baidu map SDK (com.baidu.mapapi): converts between points and view pixels.
package com.baidu.mapapi;

import android.graphics.Point;

public interface Projection {

    Point toPixels(GeoPoint in, Point out);

    GeoPoint fromPixels(int x, int y);
}
