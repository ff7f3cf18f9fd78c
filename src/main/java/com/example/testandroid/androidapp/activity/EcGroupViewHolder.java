/*
 * Caches a group row's title text and expand arrow so EcExpandableAdapter can reuse recycled group
 * views without looking them up again.
 */
package com.example.testandroid.androidapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class EcGroupViewHolder {
    ImageView arrowView;
    final FaxmapActivity target;
    TextView titleView;

    EcGroupViewHolder(FaxmapActivity target) {
        this.target = target;
    }
}
