/*
 * Supplies RecyclerView rows for OceanSinglePointActivity, one per entry in watchData's times
 * list. Each row inflates a fixed item layout into a SinglePointTimeViewHolder created by
 * onCreateViewHolder.
 */
package com.example.testandroid.androidapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.testandroid.androidapp.R;

final class SinglePointTimeAdapter extends RecyclerView.Adapter<SinglePointTimeViewHolder> {

    final OceanSinglePointActivity activity;

    @Override
    public int getItemCount()
    {
        // The count is zero while watchData is null; once watchData is set, getData() and
        // getTimes() must be non-null.
        return activity.watchData == null ? 0 : activity.watchData.getData().getTimes().size();
    }

    @Override
    public void onBindViewHolder(SinglePointTimeViewHolder singlepointtimeviewholder, int i)
    {
    }

    @Override
    public SinglePointTimeViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        // The item layout is inflated with a null parent, so its root takes no layout params from
        // the RecyclerView.
        View view = View.inflate(activity, R.layout.qcean_single_point_activity_recycler_item, null);
        return new SinglePointTimeViewHolder(this, view);
    }

    SinglePointTimeAdapter(OceanSinglePointActivity oceansinglepointactivity)
    {
        activity = oceansinglepointactivity;
    }
}
