/*
 * Turns the city day-forecast response into two parallel lists on WeatherActivity. It also sets
 * WeatherActivity.forecastDate from the response time. It signals the activity's handler with
 * message 2 when the lists are ready, or with 3 when the response is unusable or the request
 * failed.
 */
package com.example.testandroid.androidapp.activity;

import com.example.testandroid.androidapp.data.CityDayForecastListData;
import com.example.testandroid.androidapp.network.StringResultListener;

/**
 * 预报回调
 */
final class ForecastDataCallback implements StringResultListener {

    final WeatherActivity activity;

    ForecastDataCallback(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        CityDayForecastListData newData = com.example.testandroid.androidapp.network.ResponseParser.parseCityDayForecastList(response);
        if (newData != null) {
            String forecastTime = newData.getTime();
            if (!forecastTime.equals("")) {
                // Only the first 12 characters of the time are handed to DateUtils.parseDateTime.
                forecastTime = forecastTime.substring(0, 12);
                activity.forecastDate = com.example.testandroid.androidapp.utils.DateUtils.parseDateTime(forecastTime);
            }

            java.util.HashMap elemDataMap = newData.getElemDataMap();
            if (elemDataMap == null || elemDataMap.size() == 0) {
                // An empty or missing element map ends here with no message, and any earlier lists
                // stay as they were.
                return;
            }

            synchronized (com.example.testandroid.androidapp.fragment.main.ForecastFragment.class) {
                java.util.Set<Integer> set = elemDataMap.keySet();
                Integer[] keys = new Integer[set.size()];
                set.toArray(keys);
                // Sorting the keys puts both lists in ascending key order: keys {24, 3, 12} give
                // hourIndexList [3, 12, 24] and dayForecastList in the matching order.
                java.util.Arrays.sort(keys);
                activity.hourIndexList = new java.util.ArrayList<>(set.size());
                activity.dayForecastList = new java.util.ArrayList<>(set.size());
                for (int i = 0; i < set.size(); i++) {
                    int key = keys[i];
                    activity.hourIndexList.add(keys[i]);
                    ((java.util.ArrayList) activity.dayForecastList).add(elemDataMap.get(key));
                }
                activity.handler.sendEmptyMessage(2);
            }
        } else {
            // When parsing fails, both lists are cleared and set to null before message 3 is sent,
            // so readers must check for null.
            if (activity.hourIndexList != null) {
                activity.hourIndexList.clear();
                activity.hourIndexList = null;
            }
            if (activity.dayForecastList != null) {
                activity.dayForecastList.clear();
                activity.dayForecastList = null;
            }
            activity.handler.sendEmptyMessage(3);
        }
    }

    @Override
    public final void onFailure() {
        activity.handler.sendEmptyMessage(3);
    }

}
