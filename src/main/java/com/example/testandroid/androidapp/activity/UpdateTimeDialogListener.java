/*
 * Dialog button handler that saves the current time string from DateUtils under the preference key
 * update_time, then dismisses the dialog.
 */
package com.example.testandroid.androidapp.activity;

import android.content.DialogInterface;

import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.PrefsHelper;

final class UpdateTimeDialogListener
  implements DialogInterface.OnClickListener
{
  final FragmentControlActivity activity;
  
  UpdateTimeDialogListener(FragmentControlActivity paramFragmentControlActivity)
  {
    this.activity = paramFragmentControlActivity;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The time is saved on every press of this button, overwriting any earlier update_time value.
    PrefsHelper.putString2(this.activity, "update_time", DateUtils.getCurrentTimeString());
    paramDialogInterface.dismiss();
  }
}
