/*
 * Parses the cloud frame list from the info request and messages SatelliteCloudController's
 * handler: 1 once the data is stored, or 0 when the request fails, the reply cannot be parsed or
 * its status code is not "0".
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.os.Message;

import com.example.testandroid.androidapp.data.SatelliteCloudMapData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class SatelliteInfoCallback implements StringResultListener {
    final SatelliteCloudController owner;

    SatelliteInfoCallback(SatelliteCloudController owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String string) {
        ResponseParser.getInstance();
        SatelliteCloudMapData satelliteCloudMapData = ResponseParser.parseSatelliteCloudMapData(string);
        Message message = Message.obtain();
        if (satelliteCloudMapData == null || !"0".equals(satelliteCloudMapData.getStatus_code())) {
            message.what = 0;
        } else {
            message.what = 1;
            // Assigned before sendMessage, so the handler finds the new list when it processes
            // code 1.
            this.owner.satelliteData = satelliteCloudMapData;
        }
        this.owner.handler.sendMessage(message);
    }

    @Override
    public void onFailure() {
        // A failed request leads to the same no-data toast as a bad reply.
        Message message = Message.obtain();
        message.what = 0;
        this.owner.handler.sendMessage(message);
    }
}
