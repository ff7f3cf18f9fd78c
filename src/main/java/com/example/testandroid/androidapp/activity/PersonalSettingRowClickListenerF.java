/*
 * Forwards each debounced click to PersonalSettingActivity.onClick(RelativeLayout), casting the
 * view through Utils.castParam. That call throws IllegalStateException if the view is not a
 * RelativeLayout.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class PersonalSettingRowClickListenerF extends DebouncingOnClickListener
{

    final PersonalSettingActivity_ViewBinding binding;
    final PersonalSettingActivity target;

    @Override
    public void doClick(View view)
    {
        // The names and zero indexes are used only in the message of a failed cast.
        target.onClick((RelativeLayout)Utils.castParam(view, "doClick", 0, "onClick", 0));
    }

    PersonalSettingRowClickListenerF(PersonalSettingActivity_ViewBinding personalsettingactivity_viewbinding, PersonalSettingActivity personalsettingactivity)
    {
        binding = personalsettingactivity_viewbinding;
        target = personalsettingactivity;
    }
}
