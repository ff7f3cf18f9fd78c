/*
 * Bridges a point-data request to OceanSinglePointController. A failure still shows the
 * controller's info window, and a successful body is handed as text, together with the controller,
 * to the static handlePointDataResponse.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;

import com.example.testandroid.androidapp.http.TypedCallback;

final class PointDataCallback implements TypedCallback {

    final OceanSinglePointController controller;

    PointDataCallback(OceanSinglePointController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("OceanSinglePoint", "onError: ");
        controller.showInfoWindow();
    }

    @Override
    public void onSuccess(Object data) {
        String dataJson = (String)data;
        Log.e("OceanSinglePoint", "onSuccess: " + dataJson );
        OceanSinglePointController.handlePointDataResponse(controller, dataJson);
    }
}
