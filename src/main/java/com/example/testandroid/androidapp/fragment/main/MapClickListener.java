/*
 * Passes a tapped map coordinate to the ocean controller as the selected point; taps are dropped
 * while no controller is attached.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

final class MapClickListener implements AMap.OnMapClickListener {

    final FragmentOcean ocean;

    MapClickListener(FragmentOcean ocean) {
        this.ocean = ocean;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        if (ocean.oceanController != null) {
            ocean.oceanController.setSelectedLatLng(latLng);
        }
    }
}
