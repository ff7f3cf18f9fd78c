/*
 * Passes each click that the Butter Knife debouncing base class accepts to
 * OceanSearchActivity.onFinish. The clicked view is not passed on.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class  FinishClickListener extends DebouncingOnClickListener
{

    final OceanSearchActivity_ViewBinding binding;
    final OceanSearchActivity target;

    @Override
    public void doClick(View view)
    {
        target.onFinish();
    }

    FinishClickListener(OceanSearchActivity_ViewBinding oceansearchactivity_viewbinding, OceanSearchActivity oceansearchactivity)
    {
        binding = oceansearchactivity_viewbinding;
        target = oceansearchactivity;
    }
}
