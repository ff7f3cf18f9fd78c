/*
 * Forwards a debounced click, with the tapped view, to HelpActivity's onClick, which serves as the
 * shared handler behind several bound views of the help screen.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HelpClickListenerOne
  extends DebouncingOnClickListener
{
  final HelpActivity_ViewBinding binding;
  final HelpActivity activity;
  
  HelpClickListenerOne(HelpActivity_ViewBinding paramHelpActivity_ViewBinding, HelpActivity paramHelpActivity)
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
