/*
 * Click listener that opens CityAddEdit with startActivityForResult and request code 1, so the
 * reply comes back to ActivityForecast.
 */
package com.example.testandroid.androidapp.activity;

import android.content.Intent;
import android.view.View;

import com.example.testandroid.androidapp.city.CityAddEdit;

final class ForecastAddCityListener implements View.OnClickListener {

    final ActivityForecast activity;

    ForecastAddCityListener(ActivityForecast activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, CityAddEdit.class);
        // searchType is "0" when the current station is an airport and "1" otherwise.
        intent.putExtra("searchType", !activity.station.isAirport ? "1" : "0");
        activity.startActivityForResult(intent, 1);
    }
}
