/*
 * Caches the four text views of a landing-runway row, so the adapter can reuse a recycled row
 * without searching for them again.
 */
package com.example.testandroid.androidapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

/**
 * Row views of a landing runway (list_airport_land_item).
 */
final class AirportLandViewHolder {
    final AirportLandAdapter adapter;
    TextView tvRunWay, tvComeNearType, tvComeNearNormal, tvCKind;

    AirportLandViewHolder(AirportLandAdapter adapter, View view) {
        this.adapter = adapter;
        // findViewById returns null for an id that the row layout lacks, and the field then stays
        // null.
        tvRunWay = (TextView) view.findViewById(R.id.tv_run_way);
        tvComeNearType = (TextView) view.findViewById(R.id.tv_come_near_type);
        tvComeNearNormal = (TextView) view.findViewById(R.id.tv_come_near_normal);
        tvCKind = (TextView) view.findViewById(R.id.tv_c_kind);
    }
}
