/*
 * Click listener that closes the WeatherDayDetailActivity it holds by calling finish() on it.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

final class DayDetailCloseListener implements View.OnClickListener {

    final WeatherDayDetailActivity activity;

    DayDetailCloseListener(WeatherDayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
