/*
 * Sends its bound view's click, with the view itself, into OceanMultiPointActivity's onClick;
 * ButterKnife's DebouncingOnClickListener ignores further taps until its posted re-enable runs.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanMultiPointClickThree
  extends DebouncingOnClickListener
{
  final OceanMultiPointActivity_ViewBinding binding;
  final OceanMultiPointActivity activity;
  
  OceanMultiPointClickThree(OceanMultiPointActivity_ViewBinding paramOceanMultiPointActivity_ViewBinding, OceanMultiPointActivity paramOceanMultiPointActivity)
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
