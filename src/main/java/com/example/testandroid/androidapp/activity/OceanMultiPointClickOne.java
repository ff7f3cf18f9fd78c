/*
 * Routes a debounced click to the ocean multi-point activity's onClick, handing over the tapped
 * view so that one method can serve all of the screen's bound views.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanMultiPointClickOne
  extends DebouncingOnClickListener
{
  final OceanMultiPointActivity_ViewBinding binding;
  final OceanMultiPointActivity activity;
  
  OceanMultiPointClickOne(OceanMultiPointActivity_ViewBinding paramOceanMultiPointActivity_ViewBinding, OceanMultiPointActivity paramOceanMultiPointActivity)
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
