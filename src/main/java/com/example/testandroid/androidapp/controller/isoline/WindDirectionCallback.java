package com.example.testandroid.androidapp.controller.isoline;

import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;

/**
 * A callback method class for wind direction data.
 */
final class WindDirectionCallback implements TypedCallback {

    final WindBarbOverlayController controller;

    WindDirectionCallback(WindBarbOverlayController controller) {
        this.controller = controller;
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
        // Assigned before the null check, so a failed parse also replaces earlier direction data.
        controller.directionData = DataParser.parseBarbData(jsonData);
        if (controller.directionData != null) {
            // Stored under directionRequestUrl for 3600. Speed is then loaded, so the two stay in
            // order.
            org.afinal.simplecache.ACache.get(controller.context).put(controller.directionRequestUrl, jsonData, 3600);
            controller.loadSpeedData();
        } else {
            controller.showNoData();
        }
    }
}
