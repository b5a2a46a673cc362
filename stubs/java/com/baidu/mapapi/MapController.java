// Stand-in for the old Baidu map SDK (com.baidu.mapapi): moves and zooms a MapView.
package com.baidu.mapapi;

public class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint point) {
        mapView.moveTo(point);
    }

    public void animateTo(GeoPoint point) {
        mapView.moveTo(point);
    }

    public int setZoom(int zoomLevel) {
        return mapView.zoomTo(zoomLevel);
    }
}
