/*
 * On a long press, moves the ocean controller's slice to the pressed coordinate; nothing happens
 * when no controller is attached.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

final class MapLongClickListener implements AMap.OnMapLongClickListener {

    final FragmentOcean ocean;

    MapLongClickListener(FragmentOcean ocean) {
        this.ocean = ocean;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        if (ocean.oceanController != null) {
            ocean.oceanController.moveSlice(latLng);
        }
    }
}
