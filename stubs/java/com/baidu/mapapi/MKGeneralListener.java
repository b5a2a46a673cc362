// Stand-in for the old Baidu map SDK (com.baidu.mapapi): engine state callbacks.
package com.baidu.mapapi;

public interface MKGeneralListener {

    void onGetNetworkState(int iError);

    void onGetPermissionState(int iError);
}
