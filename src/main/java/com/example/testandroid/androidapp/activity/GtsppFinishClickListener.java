/*
 * Calls onFinish on the GtsppActivity when the bound view is clicked, through ButterKnife's
 * DebouncingOnClickListener, which ignores repeat taps until its posted re-enable runs.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GtsppFinishClickListener
  extends DebouncingOnClickListener
{
  final GtsppActivity_ViewBinding binding;
  final GtsppActivity activity;
  
  GtsppFinishClickListener(GtsppActivity_ViewBinding paramGtsppActivity_ViewBinding, GtsppActivity paramGtsppActivity)
  {
    this.binding = paramGtsppActivity_ViewBinding;
    this.activity = paramGtsppActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    this.activity.onFinish();
  }
}
