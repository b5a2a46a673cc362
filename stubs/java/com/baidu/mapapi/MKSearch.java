// Stand-in for the old Baidu map SDK (com.baidu.mapapi): reverse geocoding through the device's
// android.location.Geocoder, reported on the main thread. Without a geocoder or an address the
// listener gets a null result and an error code.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class MKSearch {

    private static final int ERROR_NONE = 0;
    private static final int ERROR_RESULT_NOT_FOUND = 100;

    private BMapManager manager;
    private MKSearchListener listener;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.manager = manager;
        this.listener = listener;
        return manager != null;
    }

    public int reverseGeocode(final GeoPoint point) {
        if (manager == null || listener == null || point == null) {
            return -1;
        }
        final Context context = manager.getContext();
        final MKSearchListener target = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MKAddrInfo info = lookUp(context, point);
                final MKAddrInfo result = info;
                final int error = info != null ? ERROR_NONE : ERROR_RESULT_NOT_FOUND;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        target.onGetAddrResult(result, error);
                    }
                });
            }
        }).start();
        return 0;
    }

    private static MKAddrInfo lookUp(Context context, GeoPoint point) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(context).getFromLocation(
                    point.getLatitudeE6() / 1E6, point.getLongitudeE6() / 1E6, 1);
        } catch (Exception e) {
            return null;
        }
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        Address address = addresses.get(0);
        MKGeocoderAddressComponent component = new MKGeocoderAddressComponent();
        component.city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
        component.district = address.getSubLocality();
        component.street = address.getThoroughfare();
        MKAddrInfo info = new MKAddrInfo();
        info.addressComponents = component;
        return info;
    }
}
