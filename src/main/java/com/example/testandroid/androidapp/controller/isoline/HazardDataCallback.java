package com.example.testandroid.androidapp.controller.isoline;

import android.text.TextUtils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.InflateImageTURBData;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.ToastUtils;

/**
 * Class describing a callback method for hazard data.
 */
final class HazardDataCallback implements TypedCallback {

    final HazardOverlayController controller;

    private final String requestUrl;

    HazardDataCallback(HazardOverlayController controller) {
        this.controller = controller;
        this.requestUrl = controller.requestUrl;
    }

    /**
     * Callback method for failed transmission of data.
     */
    @Override
    public final void onFailure(Exception e) {
        // Clear the map, and treat the case as no data.
        controller.clearOverlay();
        // Handled the same way as a null parse in handleResponse.
        ToastUtils.showToast(controller.context, controller.label + controller.context.getString(R.string.nodata));
    }

    /**
     * Callback method for successful data transfer.
     */
    @Override
    public final void onSuccess(Object data) {
        String jsonData = (String) data;
        if (TextUtils.equals(requestUrl, controller.requestUrl)) {
            controller.handleResponse(jsonData);
        }
        // The response is handled first, then stored for 3 * 3600 = 10800, three times the 3600
        // the wind callbacks pass, if it parses. The key is the request URL captured when this
        // callback was created.
        if (DataParser.fromJson2(InflateImageTURBData.class, jsonData) != null) {
            org.afinal.simplecache.ACache.get(controller.context).put(requestUrl, jsonData, 3 * 3600);
        }
    }
}
