/*
 * Holds one history row's views so that CityPointAdapter can refill a recycled row without looking
 * them up again.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class CityPointViewHolder {
    TextView endView;
    TextView startView;
    RelativeLayout cityRow;
    TextView titleView;
    final CityPointFragment fragment;

    CityPointViewHolder(CityPointFragment fragment) {
        this.fragment = fragment;
    }
}
