/*
 * Holds one map Marker that is fixed at construction and has no setter.
 */
package com.example.testandroid.androidapp.data;

import com.amap.api.maps.model.Marker;

public class EventAirportMessage {
    private Marker marker;

    public EventAirportMessage(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }
}
