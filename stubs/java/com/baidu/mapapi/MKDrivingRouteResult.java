// Stand-in for the old Baidu map SDK (com.baidu.mapapi): result type of a search the app never makes.
package com.baidu.mapapi;

public class MKDrivingRouteResult {
}
