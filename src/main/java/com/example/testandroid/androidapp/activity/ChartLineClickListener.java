/*
 * Debouncing Butter Knife click listener created by WeatherActivity_ViewBinding. A click that
 * passes the debounce calls WeatherActivity.openChartLineWeather(), and the clicked view is not
 * used.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChartLineClickListener extends DebouncingOnClickListener {

    final WeatherActivity_ViewBinding binding;
    final WeatherActivity activity;

    ChartLineClickListener(WeatherActivity_ViewBinding binding, WeatherActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.openChartLineWeather();
    }
}
