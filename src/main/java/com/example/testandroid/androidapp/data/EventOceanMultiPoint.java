/*
 * Carries the LatLng list passed in; the getter returns that same list reference, not a copy.
 */
package com.example.testandroid.androidapp.data;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class EventOceanMultiPoint {
    List<LatLng> latLngs;

    public EventOceanMultiPoint(List<LatLng> allDatas1) {
        this.latLngs=allDatas1;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }
}
