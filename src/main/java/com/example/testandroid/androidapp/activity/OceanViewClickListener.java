/*
 * Sends each click that the debouncing base class accepts to onViewClicked(View) of
 * OceanSinglePointAndStatisticalActivity, passing the clicked view along.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanViewClickListener extends DebouncingOnClickListener
{

    final OceanSinglePointAndStatisticalActivity_ViewBinding binding;
    final OceanSinglePointAndStatisticalActivity target;

    @Override
    public void doClick(View view)
    {
        target.onViewClicked(view);
    }

    /**
     * Both references are stored as given; a null target only fails when doClick runs.
     */
    OceanViewClickListener(OceanSinglePointAndStatisticalActivity_ViewBinding oceansinglepointandstatisticalactivity_viewbinding, OceanSinglePointAndStatisticalActivity oceansinglepointandstatisticalactivity)
    {
        binding = oceansinglepointandstatisticalactivity_viewbinding;
        target = oceansinglepointandstatisticalactivity;
    }
}
