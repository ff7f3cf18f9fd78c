/*
 * Parses an hourly forecast response into the forecast fragment, updating the start hour and day
 * and the station's name, code and coordinates. A null parse instead empties and clears the
 * weather, time-label and value lists and leaves the station fields unchanged. Either way
 * loadElementCharts runs last. Failures are ignored.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

/**
 * 逐小时预报天气解析
 */
final class ForecastDataCallback implements StringResultListener {

    final ForecastFragment fragment;

    ForecastDataCallback(ForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String hourForecastResponse) {
        fragment.hourForecastData = ResponseParser.parseHourForecast(hourForecastResponse);

        if (fragment.hourForecastData != null) {
            fragment.lastLocation = fragment.hourForecastData.getForecastTime();
            // The forecast time holds the day at indexes 6 and 7 and the hour at 8 and 9; e.g.
            // "05" and "14" there give forecastStartDay 5 and forecastStartHour 14, which the
            // chart handlers use to count elapsed three-hour steps.
            if (!fragment.lastLocation.equals("")) {
                fragment.forecastStartHour = Integer.valueOf(fragment.lastLocation.substring(8, 10));
                fragment.forecastStartDay = Integer.parseInt(fragment.lastLocation.substring(6, 8));
            }

            // Airport stations keep their own name. Other stations take the parsed city name, or a
            // fixed placeholder name when it is null or empty.
            if (!fragment.station.isAirport) {
                if (fragment.hourForecastData.getCityName() != null
                        && !fragment.hourForecastData.getCityName().equals("")) {
                    fragment.station.cityName = fragment.hourForecastData.getCityName();
                } else {
                    fragment.station.cityName = "无名气象站";
                }
            }

            // While a location lookup is pending, the parsed station code replaces the station's
            // code. Clearing the flag keeps later responses from replacing the code again.
            if (fragment.locatePending && !fragment.station.isAirport) {
                if (!fragment.station.isAirport && fragment.hourForecastData.getCityName() != null
                        && !fragment.hourForecastData.getCityName().equals("")) {
                    fragment.station.cityName = fragment.hourForecastData.getCityName();
                }
                fragment.station.stationCode = fragment.hourForecastData.station_code;
                fragment.locatePending = false;
            }

            fragment.station.lat = fragment.hourForecastData.lat;
            fragment.station.lng = fragment.hourForecastData.lng;

        } else {
            if (fragment.weatherKeys != null) {
                fragment.weatherKeys.clear();
                ForecastFragment.clearWeatherKeys(fragment);
            }
            if (fragment.weatherValues != null) {
                fragment.weatherValues.clear();
                ForecastFragment.clearWeatherValues(fragment);
            }

            if (fragment.timeLabels != null) {
                fragment.timeLabels.clear();
                ForecastFragment.clearTimeLabels(fragment);
            }
            if (fragment.yValues != null) {
                fragment.yValues.clear();
                ForecastFragment.clearYValues(fragment);
            }
        }

        ForecastFragment.loadElementCharts(fragment);
    }

    @Override
    public final void onFailure() {
    }
}
