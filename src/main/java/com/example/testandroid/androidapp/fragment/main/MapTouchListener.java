/*
 * Relays each raw touch event on the map to the ocean controller when one is attached.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;

final class MapTouchListener implements AMap.OnMapTouchListener {

    final FragmentOcean ocean;

    MapTouchListener(FragmentOcean ocean) {
        this.ocean = ocean;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        if (ocean.oceanController != null) {
            ocean.oceanController.dispatchTouch(event);
        }
    }
}
