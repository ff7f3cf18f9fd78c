/*
 * Caches one history row's views so SearchPointAdapter looks them up once at inflation and reuses
 * them through the view tag.
 */
package com.example.testandroid.androidapp.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class SearchPointViewHolder {

    TextView item1;
    RelativeLayout item2;
    TextView startCityName;
    TextView endCityName;
    final OceanSearchActivity activity;

    SearchPointViewHolder(OceanSearchActivity oceansearchactivity)
    {
        activity = oceansearchactivity;
    }
}
