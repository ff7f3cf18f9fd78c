/*
 * Caches the five text views of one take-off runway row. Unlike the landing holder, it keeps no
 * adapter reference and depends only on the row view.
 */
package com.example.testandroid.androidapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

/**
 * Row views of a take-off runway (list_airport_take_off_item).
 */
final class AirportTakeOffViewHolder {
    TextView tvRunWay, tvAcraftType, tvHirl, tvHirlRcls, tvHirlRclsStop;

    AirportTakeOffViewHolder(View view) {
        // Any id that the row layout lacks gives a null field.
        tvRunWay = (TextView) view.findViewById(R.id.tv_run_way);
        tvAcraftType = (TextView) view.findViewById(R.id.tv_acraft_type);
        tvHirl = (TextView) view.findViewById(R.id.tv_hirl);
        tvHirlRcls = (TextView) view.findViewById(R.id.tv_hirl_rcls);
        tvHirlRclsStop = (TextView) view.findViewById(R.id.tv_hirl_rcls_stop);
    }
}
