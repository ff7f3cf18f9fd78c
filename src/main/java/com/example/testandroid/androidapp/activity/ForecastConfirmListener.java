/*
 * Confirm listener that calls returnStation() on ActivityForecast and only then finish(), so that
 * work is done before the activity closes.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

final class ForecastConfirmListener implements View.OnClickListener {

    final ActivityForecast activity;

    ForecastConfirmListener(ActivityForecast activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.returnStation();
        activity.finish();
    }
}
