package com.example.testandroid.androidapp.controller.ocean;

import android.text.TextUtils;
import android.util.Log;

import com.example.testandroid.androidapp.http.TypedCallback;

/**
 * Forwards results to the overlay. A failure clears all drawn lines and labels and then shows the
 * no-data state.
 */
final class IsolineCallback implements TypedCallback {
    final IsolineOverlay overlay;

    private final String requestUrl;

    IsolineCallback(IsolineOverlay overlay) {
        this.overlay = overlay;
        this.requestUrl = overlay.requestUrl;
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
        // An answer to an earlier request is dropped, so parseResponse never stores it under the
        // current request's key.
        if (TextUtils.equals(requestUrl, overlay.requestUrl)) {
            overlay.parseResponse(response);
        }
    }
}
