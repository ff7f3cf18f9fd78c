package com.example.testandroid.androidapp.controller.isoline;

import android.text.TextUtils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.utils.ToastUtils;

import org.afinal.simplecache.ACache;

final class WeatherDataCallback implements TypedCallback {
    final WeatherGridLayer layer;

    private final String requestUrl;

    WeatherDataCallback(WeatherGridLayer layer) {
        this.layer = layer;
        this.requestUrl = layer.requestUrl;
    }

    @Override
    public final void onFailure(Exception e) {
        // This removes both the tiles and the markers, so data from the earlier request is not
        // left on screen.
        layer.clearOverlays();

        ToastUtils.showToast(layer.context, layer.label + layer.context.getString(R.string.nodata));
    }

    @Override
    public final void onSuccess(Object data) {
        String success = (String) data;
        // Only the answer to the current request is shown. It is stored for 3600 seconds under
        // requestUrl, which refresh reads before making a request, if it parsed.
        if (TextUtils.equals(requestUrl, layer.requestUrl)) {
            layer.applyData(success);
            if (layer.response != null) {
                ACache.get(layer.context).put(requestUrl, success, 3600);
            }
        }
    }
}
