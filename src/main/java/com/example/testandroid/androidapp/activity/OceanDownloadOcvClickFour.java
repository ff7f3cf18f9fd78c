/*
 * Forwards clicks on one bound view to OceanDataDownloadActivity's ocvClick, passing that view
 * along; ButterKnife's DebouncingOnClickListener wraps the call so quick repeat taps do not reach
 * ocvClick twice.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanDownloadOcvClickFour
  extends DebouncingOnClickListener
{
  final OceanDataDownloadActivity_ViewBinding binding;
  final OceanDataDownloadActivity activity;
  
  OceanDownloadOcvClickFour(OceanDataDownloadActivity_ViewBinding paramOceanDataDownloadActivity_ViewBinding, OceanDataDownloadActivity paramOceanDataDownloadActivity)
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
