/*
 * Handles a dialog button on the main activity: it dismisses the dialog, stores isShowGuide as
 * true in preferences, then opens the app market page for this app's own package name.
 */
package com.example.testandroid.androidapp.activity;

import android.content.DialogInterface;

import com.example.testandroid.androidapp.utils.AppMarketUtils;
import com.example.testandroid.androidapp.utils.PrefsHelper;

final class GuideDismissListener
  implements DialogInterface.OnClickListener
{
  final FragmentControlActivity activity;
  
  GuideDismissListener(FragmentControlActivity paramFragmentControlActivity)
  {
    this.activity = paramFragmentControlActivity;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    PrefsHelper.putBoolean2(this.activity, "isShowGuide", true);
    new AppMarketUtils();
    AppMarketUtils.openAppMarket(this.activity, this.activity.getPackageName());
  }
}
