/*
 * Debounced click binding for the ocean multi-point screen that passes the tapped view to the
 * activity's onClick, the shared handler behind every OceanMultiPointClick listener.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanMultiPointClickFive
  extends DebouncingOnClickListener
{
  final OceanMultiPointActivity_ViewBinding binding;
  final OceanMultiPointActivity activity;
  
  OceanMultiPointClickFive(OceanMultiPointActivity_ViewBinding paramOceanMultiPointActivity_ViewBinding, OceanMultiPointActivity paramOceanMultiPointActivity)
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
