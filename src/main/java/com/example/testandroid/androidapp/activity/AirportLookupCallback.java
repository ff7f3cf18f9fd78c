/*
 * Network result listener for an airport lookup. On success it parses the JSON into an Ariport
 * and, if one comes back, sends its getWTH1C() text to the activity's textHandler as message 110.
 * Failures and null parses send nothing.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.Ariport;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class AirportLookupCallback implements StringResultListener {

    final ActivityForecast activity;

    AirportLookupCallback(ActivityForecast activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {

    }

    @Override
    public final void onSuccess(String resultJson) {
        Ariport ariport = ResponseParser.parseAirport(resultJson);
        if (ariport != null) {
            String airportName = ariport.getWTH1C();
            // Message.obtain() takes a message from Android's shared pool instead of allocating a
            // new one.
            Message msg = Message.obtain();
            msg.what = 110;
            msg.obj = airportName;
            activity.textHandler.sendMessage(msg);
        }
    }
}
