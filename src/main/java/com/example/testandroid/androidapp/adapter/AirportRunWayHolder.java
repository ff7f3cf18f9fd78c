/*
 * Caches the two runway lists of the second airport page. The pager adapter fills the landing and
 * take-off lists through these fields.
 */
package com.example.testandroid.androidapp.adapter;

import android.view.View;
import android.widget.ListView;

import com.example.testandroid.androidapp.R;

/**
 * Views of the airport pager's second page (vp_item_airport_runway): landing and take-off lists.
 */
final class AirportRunWayHolder {
    final AirportPagerAdapter adapter;
    ListView lvAirportLand;
    ListView lvAirportTakeOff;

    AirportRunWayHolder(AirportPagerAdapter adapter, View view) {
        this.adapter = adapter;
        // Both lists are looked up inside the page view passed in, so each page holds its own
        // lists.
        lvAirportLand = (ListView) view.findViewById(R.id.lv_airport_land);
        lvAirportTakeOff = (ListView) view.findViewById(R.id.lv_airport_take_off);
    }
}
