/*
 * Carries one LatLng stored by the constructor and returned by the getter.
 */
package com.example.testandroid.androidapp.data;

import com.amap.api.maps.model.LatLng;

public class EventOceanSinglePoint {
    LatLng latLng;

    public EventOceanSinglePoint(LatLng latLng) {
        this.latLng=latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
