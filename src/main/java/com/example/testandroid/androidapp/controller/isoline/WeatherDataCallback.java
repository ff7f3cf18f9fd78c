package com.example.testandroid.androidapp.controller.isoline;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.utils.ToastUtils;

import org.afinal.simplecache.ACache;

final class WeatherDataCallback implements TypedCallback {
    final WeatherGridLayer layer;

    WeatherDataCallback(WeatherGridLayer layer) {
        this.layer = layer;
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
        layer.applyData(success);
        // The raw response is stored for 3600 seconds under requestUrl, which refresh reads before
        // making a request.
        ACache.get(layer.context).put(layer.requestUrl, success, 3600);
    }
}
