package com.example.testandroid.androidapp.controller.isoline;

import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;

/**
 * A callback method class for wind speed data.
 */
final class WindSpeedCallback implements TypedCallback {

    final WindBarbOverlayController controller;
    final String url;

    WindSpeedCallback(WindBarbOverlayController controller, String url) {
        this.controller = controller;
        this.url = url;
    }

    /**
     * Callback method for failed wind data transmission.
     */
    @Override
    public final void onFailure(Exception e) {
        controller.showNoData();
    }

    /**
     * Callback method for successful wind data transmission.
     */
    @Override
    public final void onSuccess(Object data) {
        String jsonData = (String) data;
        // Assigned before the null check, so a failed parse also replaces earlier speed data.
        controller.speedData = DataParser.parseBarbData(jsonData);
        if (controller.speedData != null) {
            // Stored under the same query string loadSpeedData looked up, for 3600.
            org.afinal.simplecache.ACache.get(controller.context).put(url, jsonData, 3600);
            controller.applyWindData();
        } else {
            controller.showNoData();
        }
    }
}
