/*
 * Holds the text views of the airport info page, found once by id, so the pager adapter can fill
 * the observation and forecast rows without repeated lookups.
 */
package com.example.testandroid.androidapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

/**
 * Views of the airport pager's first page (vp_item_airport_info): observation and forecast rows.
 */
final class AirportInfoHolder {
    final AirportPagerAdapter adapter;
    TextView tvTitle, tvOdate, tvWeather, tvTt, tvWd, tvCn, tvVis, tvShort, tvMessage;
    TextView tvFcstTitle, tvFcstOdate, tvFcstWeather, tvFcstTt, tvFcstWd, tvFcstCn, tvFcstVis, tvFcstShort, tvFcstMessage;

    AirportInfoHolder(AirportPagerAdapter adapter, View view) {
        this.adapter = adapter;
        // The ids follow the same order as the fields assigned from v below: observation row at
        // indices 0 to 8, forecast row at 9 to 17. Inserting an id shifts every field after it.
        int[] ids = {R.id.tv_title, R.id.tv_odate, R.id.tv_weather, R.id.tv_tt, R.id.tv_wd, R.id.tv_cn, R.id.tv_vis, R.id.tv_short, R.id.tv_message,
                R.id.tv_fcst_title, R.id.tv_fcst_odate, R.id.tv_fcst_weather, R.id.tv_fcst_tt, R.id.tv_fcst_wd, R.id.tv_fcst_cn, R.id.tv_fcst_vis, R.id.tv_fcst_short, R.id.tv_fcst_message};
        TextView[] v = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The cast assumes each id names a TextView. An id missing from the page leaves that
            // field null instead of throwing.
            v[i] = (TextView) view.findViewById(ids[i]);
        }
        tvTitle = v[0]; tvOdate = v[1]; tvWeather = v[2]; tvTt = v[3]; tvWd = v[4]; tvCn = v[5]; tvVis = v[6]; tvShort = v[7]; tvMessage = v[8];
        tvFcstTitle = v[9]; tvFcstOdate = v[10]; tvFcstWeather = v[11]; tvFcstTt = v[12]; tvFcstWd = v[13]; tvFcstCn = v[14]; tvFcstVis = v[15]; tvFcstShort = v[16]; tvFcstMessage = v[17];
    }
}
