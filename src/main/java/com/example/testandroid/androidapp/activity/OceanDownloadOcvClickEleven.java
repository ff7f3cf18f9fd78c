/*
 * Hands the tapped view to OceanDataDownloadActivity's ocvClick through ButterKnife's
 * DebouncingOnClickListener, so a second tap is ignored until the posted re-enable runs; this
 * class adds no per-view logic of its own.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanDownloadOcvClickEleven
  extends DebouncingOnClickListener
{
  final OceanDataDownloadActivity_ViewBinding binding;
  final OceanDataDownloadActivity activity;
  
  OceanDownloadOcvClickEleven(OceanDataDownloadActivity_ViewBinding paramOceanDataDownloadActivity_ViewBinding, OceanDataDownloadActivity paramOceanDataDownloadActivity)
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
