/*
 * Handles the point time-series reply for requestPointData. The text is parsed as
 * singlePoinTtData, stored in OceanDataRequester.singlePointData and passed to the listener's
 * onPointData whatever the parse returns. Failures are only logged.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;

import com.example.testandroid.androidapp.data.singlePoinTtData;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;

final class WaveWatchPointCallback implements TypedCallback {

    @Override
    public void onFailure(Exception e) {
        Log.e("taghome", "wavewatch3eonSuccess: ereror");
    }

    @Override
    public void onSuccess(Object data) {
        String dataJson = (String) data;
        OceanDataRequester.singlePointData = DataParser.fromJson2(singlePoinTtData.class, dataJson);

        OceanDataRequester.listener.onPointData(OceanDataRequester.singlePointData);

        Log.e("taghome", "onSuccess: " + dataJson);
    }
}
