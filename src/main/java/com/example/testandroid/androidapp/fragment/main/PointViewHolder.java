/*
 * Caches the widgets of one recycler row so PointAdapter can fill them on each bind without
 * looking them up again. All lookups happen once, in the constructor, against the row's inflated
 * layout.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

final class PointViewHolder extends RecyclerView.ViewHolder {
    final PointAdapter adapter;
    TextView dateText;
    /**
     * Each EmptyText view pairs with the ImageView of the same group, such as directionEmptyText
     * with directionImage; PointAdapter shows one and hides the other.
     */
    TextView directionEmptyText;
    TextView directionText;
    ImageView directionImage;
    /**
     * Filled only for row 0 and for rows whose dateText reads 02, and cleared on all others.
     */
    TextView titleText;
    TextView twoHaiwenText;
    TextView waveDirText;
    TextView waveEmptyText;
    ImageView waveImage;
    TextView waveText;
    TextView windDirText;
    TextView windEmptyText;
    ImageView windImage;
    TextView windSpeedText;
    TextView windText;

    public PointViewHolder(PointAdapter pointadapter, View view) {
        super(view);
        adapter = pointadapter;
        // Each id must name a view of the cast type in the row layout that PointAdapter inflates.
        dateText = (TextView)view.findViewById(R.id.textView);
        windSpeedText = (TextView)view.findViewById(R.id.ws);
        windDirText = (TextView)view.findViewById(R.id.whd);
        twoHaiwenText = (TextView)view.findViewById(R.id.twott);
        directionText = (TextView)view.findViewById(R.id.haibiaott);
        windText = (TextView)view.findViewById(R.id.ews);
        waveText = (TextView)view.findViewById(R.id.uu);
        waveDirText = (TextView)view.findViewById(R.id.vv);
        windImage = (ImageView)view.findViewById(R.id.imageview_lx);
        directionImage = (ImageView)view.findViewById(R.id.imageview_fx);
        waveImage = (ImageView)view.findViewById(R.id.imageview_lxs);
        titleText = (TextView)view.findViewById(R.id.textViewTitle);
        waveEmptyText = (TextView)view.findViewById(R.id.imageview_lxs_text);
        windEmptyText = (TextView)view.findViewById(R.id.imageview_lx_text);
        directionEmptyText = (TextView)view.findViewById(R.id.imageview_fx_text);
    }
}
