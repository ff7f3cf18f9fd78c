/*
 * Passes each click that the debouncing base class accepts to
 * PersonalSettingActivity.onClick(RelativeLayout). Utils.castParam does the cast and throws
 * IllegalStateException for any other view type.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class PersonalSettingRowClickListenerG extends DebouncingOnClickListener
{

    final PersonalSettingActivity_ViewBinding binding;
    final PersonalSettingActivity target;

    @Override
    public void doClick(View view)
    {
        // doClick parameter 0 and onClick parameter 0 are named only for castParam's error text.
        target.onClick((RelativeLayout)Utils.castParam(view, "doClick", 0, "onClick", 0));
    }

    PersonalSettingRowClickListenerG(PersonalSettingActivity_ViewBinding personalsettingactivity_viewbinding, PersonalSettingActivity personalsettingactivity)
    {
        binding = personalsettingactivity_viewbinding;
        target = personalsettingactivity;
    }
}
