/*
 * Debounced binding that routes a tap to the ocean data download activity's ocvClick with the
 * tapped view as argument; the same target method receives clicks from every OceanDownloadOcvClick
 * listener.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanDownloadOcvClickFourteen
  extends DebouncingOnClickListener
{
  final OceanDataDownloadActivity_ViewBinding binding;
  final OceanDataDownloadActivity activity;
  
  OceanDownloadOcvClickFourteen(OceanDataDownloadActivity_ViewBinding paramOceanDataDownloadActivity_ViewBinding, OceanDataDownloadActivity paramOceanDataDownloadActivity)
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
