/*
 * Asks the ocean controller to refresh while a marker is dragged, throttled by distance and time,
 * and once more when the drag ends. lastPosition and lastDragTime hold the point and time of the
 * last refresh.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

final class MarkerDragListener implements AMap.OnMarkerDragListener {

    final FragmentOcean ocean;
    LatLng lastPosition;
    long lastDragTime;

    MarkerDragListener(FragmentOcean ocean) {
        this.ocean = ocean;
        this.lastPosition = null;
        this.lastDragTime = System.currentTimeMillis();
    }

    @Override
    public final void onMarkerDrag(Marker marker) {
        LatLng position = marker.getPosition();
        // lastPosition must already be set by onMarkerDragStart. The distance sums latitude and
        // longitude gaps in degrees; e.g. 30.0, 120.0 to 30.1, 120.15 gives 0.1 + 0.15 = 0.25,
        // which is above 0.2.
        double dragDistance = Math.abs(Math.abs(lastPosition.latitude) - Math.abs(position.latitude))
                + Math.abs(Math.abs(lastPosition.longitude) - Math.abs(position.longitude));

        // 拖动距离足够且距上次通知超过300毫秒时才通知
        if (dragDistance > 0.2 && System.currentTimeMillis() - lastDragTime > 300) {
            if (ocean.oceanController != null) {
                ocean.oceanController.refresh();
            }
            lastDragTime = System.currentTimeMillis();
            lastPosition = position;
        }
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        if (ocean.oceanController != null) {
            ocean.oceanController.refresh();
        }
    }

    @Override
    public final void onMarkerDragStart(Marker marker) {
        lastPosition = marker.getPosition();
    }

}
