/*
 * Parses a station-info response into the fragment's shared station, filling its name, code and
 * coordinates, and then starts the surface-data load. A null or empty parse result sends message
 * 14 (the "no data" display) instead. A failed request is ignored.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class CityInfoCallback2 implements StringResultListener {
    final FragmentCity city;

    CityInfoCallback2(FragmentCity cv) {
        city = cv;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String response) {
        // expected form: name-code(lat,lng)
        String info = ResponseParser.parseStationInfo(response);
        if (info == null || info.equals("")) {
            city.timerHandler.sendEmptyMessage(14);
            return;
        }
        // The text must contain '-', '(', ',' and ')' in that order. Example:
        // "Name-1234(39.93,116.28)" gives cityName "Name", stationCode "1234", lat 39.93 and lng
        // 116.28.
        city.station.cityName = info.substring(0, info.indexOf("-"));
        city.station.stationCode = info.substring(info.indexOf("-") + 1, info.indexOf("("));
        city.station.lat = Double.parseDouble(info.substring(info.indexOf("(") + 1, info.indexOf(",")));
        city.station.lng = Double.parseDouble(info.substring(info.indexOf(",") + 1, info.indexOf(")")));
        city.loadSurfData();
    }
}
