/*
 * Debouncing Butter Knife click listener from WeatherActivity_ViewBinding. Each accepted click
 * calls WeatherActivity.selectCity() and ignores which view was clicked.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CitySelectClickListener extends DebouncingOnClickListener {

    final WeatherActivity_ViewBinding binding;
    final WeatherActivity activity;

    CitySelectClickListener(WeatherActivity_ViewBinding binding, WeatherActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.selectCity();
    }
}
