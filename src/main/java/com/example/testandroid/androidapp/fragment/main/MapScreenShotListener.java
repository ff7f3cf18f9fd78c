/*
 * Receives AMap screenshots, stores a delivered bitmap on the ocean fragment and saves it.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;

final class MapScreenShotListener implements AMap.OnMapScreenShotListener {

    final FragmentOcean ocean;

    MapScreenShotListener(FragmentOcean ocean) {
        this.ocean = ocean;
    }

    @Override
    public final void onMapScreenShot(Bitmap args) {
    }

    @Override
    public final void onMapScreenShot(Bitmap bitmap, int status) {
        // The status argument is not read; only a null bitmap stops the save, and the one-argument
        // callback does nothing.
        if (bitmap != null) {
            ocean.mapBitmap = bitmap;
            ocean.saveScreenshot();
        }
    }
}
