/*
 * Parses the radar frame list from the info request and reports to RadarOverlayController's
 * handler: message 1 after storing the data, or message 0 on a network failure, an unparsable
 * reply or any status other than "0".
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.os.Message;

import com.example.testandroid.androidapp.data.RadarMapData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class RadarInfoCallback implements StringResultListener {
    final RadarOverlayController owner;

    RadarInfoCallback(RadarOverlayController owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String string) {
        ResponseParser.getInstance();
        RadarMapData radarMapData = ResponseParser.parseRadarMapData(string);
        Message message = Message.obtain();
        if (radarMapData == null || !"0".equals(radarMapData.status_code)) {
            message.what = 0;
        } else {
            // Stored before the message is sent because the handler reads radarData.data when it
            // handles code 1.
            this.owner.radarData = radarMapData;
            message.what = 1;
        }
        this.owner.handler.sendMessage(message);
    }

    @Override
    public void onFailure() {
        Message message = Message.obtain();
        message.what = 0;
        this.owner.handler.sendMessage(message);
    }
}
