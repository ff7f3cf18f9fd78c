/*
 * Forwards a debounced click on a personal settings row to PersonalSettingActivity.onClick.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class PersonalSettingRowClickListener extends DebouncingOnClickListener {
  final PersonalSettingActivity_ViewBinding binding;

  final PersonalSettingActivity activity;

  PersonalSettingRowClickListener(PersonalSettingActivity_ViewBinding binding,
      PersonalSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // castParam casts the view to onClick's parameter type. On a mismatch it fails with a message
    // naming doClick and onClick argument 0, not a bare ClassCastException.
    activity.onClick(Utils.castParam(view, "doClick", 0, "onClick", 0));
  }
}
