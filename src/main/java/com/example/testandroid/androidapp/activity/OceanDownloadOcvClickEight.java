/*
 * Debounced click binding for the ocean data download screen that sends the tapped view to the
 * activity's ocvClick, the single handler shared by all the OceanDownloadOcvClick listeners. Rapid
 * repeat taps are dropped by ButterKnife's debouncing.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanDownloadOcvClickEight
  extends DebouncingOnClickListener
{
  final OceanDataDownloadActivity_ViewBinding binding;
  final OceanDataDownloadActivity activity;
  
  OceanDownloadOcvClickEight(OceanDataDownloadActivity_ViewBinding paramOceanDataDownloadActivity_ViewBinding, OceanDataDownloadActivity paramOceanDataDownloadActivity)
  {
    this.binding = paramOceanDataDownloadActivity_ViewBinding;
    this.activity = paramOceanDataDownloadActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    this.activity.ocvClick(paramView);
  }
}
