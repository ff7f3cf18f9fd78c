/*
 * Receives fixes from the AMap client owned by a LocationHelper and forwards them to that helper's
 * callback: error code 0 passes the fix's latitude and longitude with true, and any other code
 * passes the fixed pair 39.9, 116.28 with false. Both branches then destroy the helper's client; a
 * null location is ignored.
 */
package com.example.testandroid.androidapp.utils;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class LocationChangeListener implements AMapLocationListener {
    final LocationHelper helper;

    LocationChangeListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                double lat = amapLocation.getLatitude();
                double lng = amapLocation.getLongitude();
                this.helper.callback.updateLocation(lat, lng, true);
                this.helper.locationClient.onDestroy();
            } else {
                Log.d("AmapLocation", "onLocationChanged: " + amapLocation.getErrorCode());
                this.helper.callback.updateLocation(39.9, 116.28, false);
                this.helper.locationClient.onDestroy();
            }
        }

    }
}
