/*
 * ButterKnife debounced listener whose doClick calls onClick on the ocean multi-point activity
 * with the tapped view, adding no logic of its own.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanMultiPointClickTwo
  extends DebouncingOnClickListener
{
  final OceanMultiPointActivity_ViewBinding binding;
  final OceanMultiPointActivity activity;
  
  OceanMultiPointClickTwo(OceanMultiPointActivity_ViewBinding paramOceanMultiPointActivity_ViewBinding, OceanMultiPointActivity paramOceanMultiPointActivity)
  {
    this.binding = paramOceanMultiPointActivity_ViewBinding;
    this.activity = paramOceanMultiPointActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
