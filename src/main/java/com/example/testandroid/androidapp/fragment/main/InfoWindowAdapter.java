/*
 * Lets the ocean controller build each marker's whole info window view; content-only views are
 * never supplied.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

final class InfoWindowAdapter implements AMap.InfoWindowAdapter {

    final FragmentOcean ocean;

    InfoWindowAdapter(FragmentOcean ocean) {
        this.ocean = ocean;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        // With no controller attached, no view is supplied.
        return ocean.oceanController != null
                ? ocean.oceanController.getInfoWindow(marker) : null;
    }
}
