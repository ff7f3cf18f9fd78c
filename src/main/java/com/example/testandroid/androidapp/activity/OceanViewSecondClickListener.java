/*
 * Hands each debounced click to onViewClicked(View) of OceanSinglePointAndStatisticalActivity. Its
 * body matches the other view-passing listeners, so the target method receives the clicked view.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanViewSecondClickListener  extends DebouncingOnClickListener
{

    final OceanSinglePointAndStatisticalActivity_ViewBinding binding;
    final OceanSinglePointAndStatisticalActivity target;

    @Override
    public void doClick(View view)
    {
        target.onViewClicked(view);
    }

    /**
     * The constructor stores both references unchecked; doClick fails with a null target.
     */
    OceanViewSecondClickListener(OceanSinglePointAndStatisticalActivity_ViewBinding oceansinglepointandstatisticalactivity_viewbinding, OceanSinglePointAndStatisticalActivity oceansinglepointandstatisticalactivity)
    {
        binding = oceansinglepointandstatisticalactivity_viewbinding;
        target = oceansinglepointandstatisticalactivity;
    }
}
