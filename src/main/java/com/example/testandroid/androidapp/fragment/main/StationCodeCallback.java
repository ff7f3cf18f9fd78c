/*
 * Stores the parsed station code on the shared station, replacing any earlier code even when the
 * parse yields null. It then posts message 11 to load surface data, or message 14 to show the
 * no-data state when the code is null or empty. A failed request is ignored and leaves the code
 * unchanged.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class StationCodeCallback implements StringResultListener {
    final FragmentCity city;

    StationCodeCallback(FragmentCity cv) {
        city = cv;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String response) {
        city.station.stationCode = ResponseParser.parseStationCode(response);
        if (city.station.stationCode == null || city.station.stationCode.equals("")) {
            city.timerHandler.sendEmptyMessage(14);
        } else {
            city.timerHandler.sendEmptyMessage(11);
        }
    }
}
