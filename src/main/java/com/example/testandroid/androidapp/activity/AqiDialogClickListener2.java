/*
 * Routes a debounced click to the AQI activity's startAqiDialogActivity with the tapped view;
 * ButterKnife's DebouncingOnClickListener drops any debounced click that arrives before its posted
 * re-enable has run.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AqiDialogClickListener2
  extends DebouncingOnClickListener
{
  final AQIActivity_ViewBinding binding;
  final AQIActivity activity;
  
  AqiDialogClickListener2(AQIActivity_ViewBinding paramAQIActivity_ViewBinding, AQIActivity paramAQIActivity)
  {
    this.binding = paramAQIActivity_ViewBinding;
    this.activity = paramAQIActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    this.activity.startAqiDialogActivity(paramView);
  }
}
