/*
 * Caches the start and end city TextViews of one recent-route row, so recycled rows skip repeated
 * findViewById lookups.
 */
package com.example.testandroid.androidapp.activity;

import android.widget.TextView;

final class RouteCityViewHolder {
    final RouteSerchActivity activity;

    TextView startCityView;
    TextView endCityView;

    RouteCityViewHolder(RouteSerchActivity activity) {
        this.activity = activity;
    }

}
