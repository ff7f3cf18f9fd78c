/*
 * Treats a click on a marker's info window as deselecting that marker through the ocean
 * controller. It does nothing when no controller is attached.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

final class InfoWindowClickListener implements AMap.OnInfoWindowClickListener {

    final FragmentOcean ocean;

    InfoWindowClickListener(FragmentOcean ocean) {
        this.ocean = ocean;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        if (ocean.oceanController != null) {
            ocean.oceanController.onMarkerDeselect(marker);
        }
    }
}
