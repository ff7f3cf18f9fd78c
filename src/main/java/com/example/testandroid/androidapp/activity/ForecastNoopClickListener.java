/*
 * Click listener that holds ActivityForecast but does nothing on click. Setting it still makes the
 * view clickable.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

final class ForecastNoopClickListener implements View.OnClickListener {

    final ActivityForecast activity;

    ForecastNoopClickListener(ActivityForecast activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

    }
}
