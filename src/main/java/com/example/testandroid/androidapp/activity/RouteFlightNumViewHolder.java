/*
 * Holds the flight-name TextView of one history row, so recycled rows reuse it without another
 * lookup.
 */
package com.example.testandroid.androidapp.activity;

import android.widget.TextView;

final class RouteFlightNumViewHolder {
    final RouteSerchActivity activity;

    TextView flightNumView;

    RouteFlightNumViewHolder(RouteSerchActivity activity) {
        this.activity = activity;
    }

}
