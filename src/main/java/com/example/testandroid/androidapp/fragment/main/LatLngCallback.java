/*
 * Handles the airport lookup posted by updateLocation: the response is parsed to one info string,
 * its parts are copied into the shared station, and loadForecast reloads for that station.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

/**
 * 经纬度查询站点
 */
 final class LatLngCallback implements StringResultListener {
    final ForecastFragment fragment;

    LatLngCallback(ForecastFragment forecastFragment) {
        fragment = forecastFragment;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String responseStr) {
        String info = ResponseParser.parseStationInfo(responseStr);
        if (info != null && !info.equals("")) {
            // Expects name-code(lat,lng): "CityA-12345(39.9,116.3)" gives name CityA, code 12345,
            // lat 39.9, lng 116.3; each split uses the first delimiter, and a missing one makes
            // substring throw.
            fragment.station.cityName = info.substring(0, info.indexOf("-"));
            fragment.station.stationCode = info.substring(info.indexOf("-") + 1, info.indexOf("("));
            fragment.station.lat = Double.parseDouble(info.substring(info.indexOf("(") + 1, info.indexOf(",")));
            fragment.station.lng = Double.parseDouble(info.substring(info.indexOf(",") + 1, info.indexOf(")")));
            fragment.loadForecast();
        }
    }


}
