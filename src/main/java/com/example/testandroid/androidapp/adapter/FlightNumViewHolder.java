/*
 * Holds the views of one flight row so FlightNumAdapter can fill them without looking them up
 * again, and keeps the adapter that created it in outerAdapter.
 */
package com.example.testandroid.androidapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class FlightNumViewHolder {
    public TextView routeNum ;
    public TextView startTime;
    public TextView endTime;
    public TextView startAirport;
    public TextView endAirport;
    public TextView to;
    public TextView space;
    public ImageView imageView;

    public FlightNumViewHolder(FlightNumAdapter outerAdapter) {
        this.outerAdapter = outerAdapter;
    }

    final FlightNumAdapter outerAdapter;
}
