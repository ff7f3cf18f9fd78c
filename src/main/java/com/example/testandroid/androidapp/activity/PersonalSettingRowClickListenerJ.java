/*
 * Routes each click accepted by the debouncing base class to
 * PersonalSettingActivity.onClick(RelativeLayout). The view is cast by Utils.castParam, which
 * throws IllegalStateException for a wrong type.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class PersonalSettingRowClickListenerJ extends DebouncingOnClickListener
{

    final PersonalSettingActivity_ViewBinding binding;
    final PersonalSettingActivity target;

    @Override
    public void doClick(View view)
    {
        // doClick parameter 0 and onClick parameter 0 are named only so a cast failure can be
        // located.
        target.onClick((RelativeLayout)Utils.castParam(view, "doClick", 0, "onClick", 0));
    }

    PersonalSettingRowClickListenerJ(PersonalSettingActivity_ViewBinding personalsettingactivity_viewbinding, PersonalSettingActivity personalsettingactivity)
    {
        binding = personalsettingactivity_viewbinding;
        target = personalsettingactivity;
    }
}
