/*
 * Holds one time row of the single-point list. Its constructor looks up each text and image view
 * in the inflated item layout once and keeps them in private fields, along with the adapter that
 * created the holder.
 */
package com.example.testandroid.androidapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

final class SinglePointTimeViewHolder extends RecyclerView.ViewHolder {

    /**
     * This is the SinglePointTimeAdapter that passes itself in from onCreateViewHolder.
     */
    final SinglePointTimeAdapter adapter;
    private TextView titleText;
    private TextView windSpeedText;
    private TextView waveHeightText;
    private TextView tideText;
    private TextView tideHaibiaoText;
    private TextView ewsText;
    private TextView uuText;
    private TextView vvText;
    private ImageView leftIcon;
    private ImageView directionIcon;
    private ImageView leftSideIcon;

    public SinglePointTimeViewHolder(SinglePointTimeAdapter singlepointtimeadapter, View view)
    {
        // super(view) must run first; RecyclerView.ViewHolder keeps the view as itemView.
        super(view);
        adapter = singlepointtimeadapter;
        // Each lookup returns null if the id is missing from the inflated layout. The cast throws
        // ClassCastException if a view's type differs from its field's type.
        titleText = (TextView)view.findViewById(R.id.textView);
        windSpeedText = (TextView)view.findViewById(R.id.ws);
        waveHeightText = (TextView)view.findViewById(R.id.whd);
        tideText = (TextView)view.findViewById(R.id.twott);
        tideHaibiaoText = (TextView)view.findViewById(R.id.haibiaott);
        ewsText = (TextView)view.findViewById(R.id.ews);
        uuText = (TextView)view.findViewById(R.id.uu);
        vvText = (TextView)view.findViewById(R.id.vv);
        leftIcon = (ImageView)view.findViewById(R.id.imageview_lx);
        directionIcon = (ImageView)view.findViewById(R.id.imageview_fx);
        leftSideIcon = (ImageView)view.findViewById(R.id.imageview_lxs);
    }
}
