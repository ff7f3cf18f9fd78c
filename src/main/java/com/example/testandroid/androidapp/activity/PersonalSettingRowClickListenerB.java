/*
 * Passes each debounced click to PersonalSettingActivity.onClick(RelativeLayout), after casting
 * the view with Utils.castParam. That call throws IllegalStateException when the view is not a
 * RelativeLayout.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class PersonalSettingRowClickListenerB extends DebouncingOnClickListener
{

    final PersonalSettingActivity_ViewBinding binding;
    final PersonalSettingActivity target;

    @Override
    public void doClick(View view)
    {
        // The strings and indexes are used only to describe a failed cast: doClick parameter 0
        // mapped to onClick parameter 0.
        target.onClick((RelativeLayout)Utils.castParam(view, "doClick", 0, "onClick", 0));
    }

    PersonalSettingRowClickListenerB(PersonalSettingActivity_ViewBinding personalsettingactivity_viewbinding, PersonalSettingActivity personalsettingactivity)
    {
        binding = personalsettingactivity_viewbinding;
        target = personalsettingactivity;
    }
}
