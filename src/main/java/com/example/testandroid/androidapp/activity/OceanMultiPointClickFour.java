/*
 * Forwards a tap on its bound view to OceanMultiPointActivity's onClick with that view, after
 * ButterKnife's debouncing has dropped any repeat tap made too soon.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanMultiPointClickFour
  extends DebouncingOnClickListener
{
  final OceanMultiPointActivity_ViewBinding binding;
  final OceanMultiPointActivity activity;
  
  OceanMultiPointClickFour(OceanMultiPointActivity_ViewBinding paramOceanMultiPointActivity_ViewBinding, OceanMultiPointActivity paramOceanMultiPointActivity)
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
