/*
 * Passes each debounced click to PersonalSettingActivity.onClick(RelativeLayout), casting the view
 * with Utils.castParam. That call throws IllegalStateException on a non-RelativeLayout view.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class PersonalSettingRowClickListenerL extends DebouncingOnClickListener
{

    final PersonalSettingActivity_ViewBinding binding;
    final PersonalSettingActivity target;

    @Override
    public void doClick(View view)
    {
        // The names and zero indexes only label castParam's exception if the view has the wrong
        // type.
        target.onClick((RelativeLayout)Utils.castParam(view, "doClick", 0, "onClick", 0));
    }

    PersonalSettingRowClickListenerL(PersonalSettingActivity_ViewBinding personalsettingactivity_viewbinding, PersonalSettingActivity personalsettingactivity)
    {
        binding = personalsettingactivity_viewbinding;
        target = personalsettingactivity;
    }
}
