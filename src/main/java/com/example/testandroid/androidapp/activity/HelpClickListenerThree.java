/*
 * Another debounced binding into HelpActivity's onClick; it passes the tapped view through
 * unchanged, so any branching on which view was tapped happens inside onClick.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HelpClickListenerThree
  extends DebouncingOnClickListener
{
  final HelpActivity_ViewBinding binding;
  final HelpActivity activity;
  
  HelpClickListenerThree(HelpActivity_ViewBinding paramHelpActivity_ViewBinding, HelpActivity paramHelpActivity)
  {
    this.binding = paramHelpActivity_ViewBinding;
    this.activity = paramHelpActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
