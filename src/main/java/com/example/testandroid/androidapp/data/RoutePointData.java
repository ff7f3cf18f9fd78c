/*
 * Immutable: both fields are final and set only in the constructor. The LatLng reference is stored
 * as given, and nulls are not checked.
 */
package com.example.testandroid.androidapp.data;

import com.amap.api.maps.model.LatLng;

/**
 * One route waypoint: its identifier and position.
 */
public class RoutePointData {
    private final String pointId;
    private final LatLng latLng;

    public RoutePointData(String pointId, LatLng latLng) {
        this.pointId = pointId;
        this.latLng = latLng;
    }

    public String getPointId() {
        return pointId;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
