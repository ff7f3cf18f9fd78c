/*
 * Parses a high-station response into the FragmentCity and reports the outcome to its timerHandler
 * as a message code. On failure the code is 6. On success it is 3, 1 or 4, depending on
 * showStations and on whether station data came back.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class CityDataCallback2 implements StringResultListener {
    final FragmentCity city;
    final boolean showStations;

    CityDataCallback2(FragmentCity fragmentcity, boolean flag) {
        city = fragmentcity;
        showStations = flag;
    }

    @Override
    public final void onFailure() {
        city.timerHandler.sendEmptyMessage(6);
    }

    @Override
    public final void onSuccess(String s) {
        ResponseParser.getInstance();
        // The result is stored before any check, so a null parse result replaces whatever
        // highStation held before.
        city.highStation = ResponseParser.parseHighStation(s);
        // When showStations is false, 4 is sent whatever the parse produced.
        if (showStations) {
            if (city.highStation != null && city.highStation.highStationDatas != null && city.highStation.highStationDatas.size() != 0)
                city.timerHandler.sendEmptyMessage(3);
            else
                city.timerHandler.sendEmptyMessage(1);
        } else {
            city.timerHandler.sendEmptyMessage(4);
        }
    }
}
