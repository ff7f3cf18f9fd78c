package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;

import com.example.testandroid.androidapp.http.TypedCallback;

/**
 * Forwards results to the overlay. A failure clears all drawn lines and labels and then shows the
 * no-data state.
 */
final class IsolineCallback implements TypedCallback {
    final IsolineOverlay overlay;

    IsolineCallback(IsolineOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onFailure(Exception error) {
        overlay.clearOverlays();
        overlay.showNoData();
    }

    @Override
    public final void onSuccess(Object result) {
        String response = (String) result;
        Log.e("OceanLine", "onSuccess222: " + response);
        overlay.parseResponse(response);
    }
}
