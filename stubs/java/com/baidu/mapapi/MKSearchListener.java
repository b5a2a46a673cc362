// Stand-in for the old Baidu map SDK (com.baidu.mapapi): search result callbacks.
package com.baidu.mapapi;

public interface MKSearchListener {

    void onGetAddrResult(MKAddrInfo res, int error);

    void onGetPoiResult(MKPoiResult res, int type, int error);

    void onGetDrivingRouteResult(MKDrivingRouteResult res, int error);

    void onGetTransitRouteResult(MKTransitRouteResult res, int error);

    void onGetWalkingRouteResult(MKWalkingRouteResult res, int error);

    void onGetBusDetailResult(MKBusLineResult result, int iError);

    void onGetSuggestionResult(MKSuggestionResult result, int iError);

    void onGetPoiDetailSearchResult(int type, int iError);

    void onGetRGCShareUrlResult(String url, int iError);
}
