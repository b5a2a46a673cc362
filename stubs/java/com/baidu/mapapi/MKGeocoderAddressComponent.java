// Stand-in for the old Baidu map SDK (com.baidu.mapapi): the parts of a reverse-geocoded address.
package com.baidu.mapapi;

public class MKGeocoderAddressComponent {

    public String city;
    public String district;
    public String street;
}
