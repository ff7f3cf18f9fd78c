/*
 * Hands a tapped marker to the ocean controller as the selected one.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

final class MarkerClickListener implements AMap.OnMarkerClickListener {

    final FragmentOcean ocean;

    MarkerClickListener(FragmentOcean ocean) {
        this.ocean = ocean;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        if (ocean.oceanController != null) {
            ocean.oceanController.onMarkerSelected(marker);
        }

        // Returns true to AMap as handled, even when no controller is attached.
        return true;
    }
}
