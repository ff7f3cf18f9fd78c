/*
 * Forwards each click that the Butter Knife debouncing base class lets through to the bound
 * AQIActivity's startAqiDialogActivity, passing the clicked view along.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AqiDialogClickListener3 extends DebouncingOnClickListener
{

    final AQIActivity_ViewBinding binding;
    final AQIActivity target;

    @Override
    public void doClick(View view)
    {
        target.startAqiDialogActivity(view);
    }

    AqiDialogClickListener3(AQIActivity_ViewBinding aqiactivity_viewbinding, AQIActivity aqiactivity)
    {
        binding = aqiactivity_viewbinding;
        target = aqiactivity;
    }
}
