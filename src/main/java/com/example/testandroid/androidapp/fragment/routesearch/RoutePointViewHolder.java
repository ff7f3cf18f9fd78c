/*
 * Holds one route history row's views so that RoutePointAdapter can refill a recycled row without
 * looking them up again.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class RoutePointViewHolder {
    TextView endView;
    TextView startView;
    RelativeLayout cityRow;
    TextView titleView;
    final RoutePointFragment fragment;

    RoutePointViewHolder(RoutePointFragment fragment) {
        this.fragment = fragment;
    }
}
