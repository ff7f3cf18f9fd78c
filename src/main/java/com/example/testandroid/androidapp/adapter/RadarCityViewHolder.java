/*
 * Caches the container, name text and divider line of one radar city row so RadarCityAdapter can
 * recolour them on each bind without new lookups.
 */
package com.example.testandroid.androidapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class RadarCityViewHolder {

    RadarCityViewHolder( final RadarCityAdapter adapter ) {
        this.outerAdapter = adapter;
    }

    final RadarCityAdapter outerAdapter;

    LinearLayout container;

    TextView nameView;

    View lineView;

}
