/*
 * Handler for message 2 on ActivityForecast. It shows the station's city name and refreshes
 * dayChart: when both unusedNames and dayData are present it makes the chart visible and passes
 * visIndex and both lists; otherwise it hides the chart. Other codes do nothing.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ForecastCityHandler extends Handler {

    final ActivityForecast activity;

    ForecastCityHandler(ActivityForecast activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // Exceptions from the views or setData are printed and swallowed, so the city name
                // may already be updated when the chart is not.
                try {
                    activity.currentCityText.setText(activity.station.cityName);
                    if (activity.unusedNames != null && activity.dayData != null) {
                        if (activity.dayChart.getVisibility() == View.INVISIBLE) {
                            activity.dayChart.setVisibility(View.VISIBLE);
                        }
                        activity.dayChart.setData(activity.visIndex, activity.unusedNames, activity.dayData);
                    } else if (activity.dayChart.getVisibility() == View.VISIBLE) {
                        activity.dayChart.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            // Case 2 falls through to this empty default, so the missing break changes nothing.
            default:
        }
    }
}
