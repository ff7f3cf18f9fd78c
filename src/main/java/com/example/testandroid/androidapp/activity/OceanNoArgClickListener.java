/*
 * Sends each click that the debouncing base class accepts to the no-argument onViewClicked of
 * OceanSinglePointAndStatisticalActivity. The clicked view is dropped.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanNoArgClickListener extends DebouncingOnClickListener
{

    final OceanSinglePointAndStatisticalActivity_ViewBinding binding;
    final OceanSinglePointAndStatisticalActivity target;

    @Override
    public void doClick(View view)
    {
        target.onViewClicked();
    }

    /**
     * Both references are stored as given, without a null check, so a null target fails only at
     * the first click.
     */
    OceanNoArgClickListener(OceanSinglePointAndStatisticalActivity_ViewBinding oceansinglepointandstatisticalactivity_viewbinding, OceanSinglePointAndStatisticalActivity oceansinglepointandstatisticalactivity)
    {
        binding = oceansinglepointandstatisticalactivity_viewbinding;
        target = oceansinglepointandstatisticalactivity;
    }
}
