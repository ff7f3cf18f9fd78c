/*
 * Sends a debounced click from a second personal settings row to the same
 * PersonalSettingActivity.onClick handler.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class PersonalSettingSecondRowClickListener extends DebouncingOnClickListener {
  final PersonalSettingActivity_ViewBinding binding;

  final PersonalSettingActivity activity;

  PersonalSettingSecondRowClickListener(PersonalSettingActivity_ViewBinding binding,
      PersonalSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The view goes through castParam, which checks it against onClick's parameter type and
    // reports the method names and argument index if the cast fails.
    activity.onClick(Utils.castParam(view, "doClick", 0, "onClick", 0));
  }
}
