/*
 * Listener for a station lookup. On success it parses the JSON into a Station and, if one comes
 * back, sends getValueWTHC() to the activity's textHandler as message 110, the same code the
 * airport lookup uses. Failures and null parses send nothing.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.Station;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class StationLookupCallback implements StringResultListener {

    final ActivityForecast activity;

    StationLookupCallback(ActivityForecast activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {

    }

    @Override
    public final void onSuccess(String resultJson) {
        Station station = ResponseParser.parseStation(resultJson);
        if (station != null) {
            String stationName = station.getValueWTHC();
            // A new Message is allocated here, unlike the pooled Message.obtain() used by the
            // airport lookup.
            Message msg = new Message();
            msg.what = 110;
            msg.obj = stationName;
            activity.textHandler.sendMessage(msg);
        }
    }
}
