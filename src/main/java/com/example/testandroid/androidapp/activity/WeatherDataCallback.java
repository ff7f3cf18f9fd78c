/*
 * Parses the hourly forecast into WeatherActivity and signals its handler with message 0 on
 * success, or with 1 when parsing returns null or the request fails.
 */
package com.example.testandroid.androidapp.activity;

import com.example.testandroid.androidapp.network.StringResultListener;

final class WeatherDataCallback implements StringResultListener {
    
    final WeatherActivity activity;
    
    WeatherDataCallback(WeatherActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String response) {
        // 正确返回
        activity.hourForecast = com.example.testandroid.androidapp.network.ResponseParser.parseHourForecast(response);
        if (activity.hourForecast != null) {
            activity.lastUpdate = activity.hourForecast.getForecastTime();
            // An empty forecast time skips all three fields below but still leads to message 0.
            if (!activity.lastUpdate.equals("")) {
                // The fields come from fixed positions: characters 8–9 become baseHour and
                // characters 6–7 become thresholdHour, so a time whose characters 6–9 are "1508"
                // gives thresholdHour 15 and baseHour 8.
                String hourStr = activity.lastUpdate.substring(8, 10);
                activity.baseHour = Integer.valueOf(hourStr);
                activity.thresholdHour = Integer.parseInt(activity.lastUpdate.substring(6, 8));
                activity.updateTime = com.example.testandroid.androidapp.utils.DateUtils.parseDateTime(activity.lastUpdate.substring(0, 12));
            }
            activity.handler.sendEmptyMessage(0);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
    
    @Override
    public final void onFailure() {
        activity.handler.sendEmptyMessage(1);
    }

}
