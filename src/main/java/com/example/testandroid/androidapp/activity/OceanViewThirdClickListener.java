/*
 * Hands each debounced click, with its view, to onViewClicked(View) of
 * OceanSinglePointAndStatisticalActivity. The same target method is reached through the other
 * view-passing listeners.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanViewThirdClickListener extends DebouncingOnClickListener
{

    final OceanSinglePointAndStatisticalActivity_ViewBinding binding;
    final OceanSinglePointAndStatisticalActivity target;

    @Override
    public void doClick(View view)
    {
        target.onViewClicked(view);
    }

    /**
     * Both arguments are kept as given; a null target causes an exception only at click time.
     */
    OceanViewThirdClickListener(OceanSinglePointAndStatisticalActivity_ViewBinding oceansinglepointandstatisticalactivity_viewbinding, OceanSinglePointAndStatisticalActivity oceansinglepointandstatisticalactivity)
    {
        binding = oceansinglepointandstatisticalactivity_viewbinding;
        target = oceansinglepointandstatisticalactivity;
    }
}
