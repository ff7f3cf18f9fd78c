/*
 * Forwards each click that the debouncing base class accepts to
 * PersonalSettingActivity.onFinish(View), with the clicked view.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PersonalSettingFinishClickListener extends DebouncingOnClickListener
{

    final PersonalSettingActivity_ViewBinding binding;
    final PersonalSettingActivity target;

    @Override
    public void doClick(View view)
    {
        target.onFinish(view);
    }

    /**
     * Both references are stored without a check, so a null target fails only inside doClick.
     */
    PersonalSettingFinishClickListener(PersonalSettingActivity_ViewBinding personalsettingactivity_viewbinding, PersonalSettingActivity personalsettingactivity)
    {
        binding = personalsettingactivity_viewbinding;
        target = personalsettingactivity;
    }
}
