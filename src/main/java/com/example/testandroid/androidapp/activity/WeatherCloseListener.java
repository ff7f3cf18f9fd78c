/*
 * Close control of WeatherActivity: it calls sendStationResult first, while the activity is still
 * open, and then finishes it.
 */
package com.example.testandroid.androidapp.activity;

final class WeatherCloseListener implements android.view.View.OnClickListener {
    final WeatherActivity activity;
    
    WeatherCloseListener(WeatherActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(android.view.View v) {
        activity.sendStationResult();
        activity.finish();
    }
}
