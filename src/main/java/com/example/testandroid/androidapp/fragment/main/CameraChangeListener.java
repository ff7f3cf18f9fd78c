/*
 * Tracks map camera motion for the ocean fragment. seaAreaLocked stays true while the camera
 * moves; when the movement finishes the flag is cleared and any attached controller gets the final
 * position.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

final class CameraChangeListener implements AMap.OnCameraChangeListener {

    final FragmentOcean ocean;

    CameraChangeListener(FragmentOcean ocean) {
        this.ocean = ocean;
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        ocean.seaAreaLocked = true;
    }

    @Override
    public final void onCameraChangeFinish(CameraPosition position) {
        ocean.seaAreaLocked = false;
        if (ocean.oceanController != null) {
            ocean.oceanController.onCameraChanged(position);
        }
    }
}
