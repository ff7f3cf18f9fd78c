/*
 * Caches the four views of one city-list row so CityListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.example.testandroid.androidapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 城市列表项ViewHolder
 */
final class CityViewHolder {
    TextView airportNameView;
    TextView cityNameView;
    TextView titleView;
    ImageView iconView;
    final SelectCityActivity activity;

    CityViewHolder(SelectCityActivity activity) {
        this.activity = activity;
    }
}
