/*
 * Debounced click binding that hands the tapped view to HelpActivity's onClick, the same target
 * used by the other help click listeners, with no logic of its own.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HelpClickListenerTwo
  extends DebouncingOnClickListener
{
  final HelpActivity_ViewBinding binding;
  final HelpActivity activity;
  
  HelpClickListenerTwo(HelpActivity_ViewBinding paramHelpActivity_ViewBinding, HelpActivity paramHelpActivity)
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
