// Stand-in for the old Baidu map SDK (com.baidu.mapapi): a reverse geocode result.
package com.baidu.mapapi;

public class MKAddrInfo {

    public MKGeocoderAddressComponent addressComponents;
}
