/*
 * Sends a debounced click on its bound view to ocvClick on the ocean data download activity,
 * passing the view unchanged; any branching on which view was tapped happens in ocvClick, not
 * here.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanDownloadOcvClickFifteen
  extends DebouncingOnClickListener
{
  final OceanDataDownloadActivity_ViewBinding binding;
  final OceanDataDownloadActivity activity;
  
  OceanDownloadOcvClickFifteen(OceanDataDownloadActivity_ViewBinding paramOceanDataDownloadActivity_ViewBinding, OceanDataDownloadActivity paramOceanDataDownloadActivity)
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
