/*
 * Forwards a debounced click to the guide activity's addEnter; the tapped view is not passed on,
 * and repeat taps that come before ButterKnife's re-enable runs are dropped.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GuideEnterClickListener
  extends DebouncingOnClickListener
{
  final GuideActivity_ViewBinding binding;
  final GuideActivity activity;
  
  GuideEnterClickListener(GuideActivity_ViewBinding paramGuideActivity_ViewBinding, GuideActivity paramGuideActivity)
  {
    this.binding = paramGuideActivity_ViewBinding;
    this.activity = paramGuideActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    this.activity.addEnter();
  }
}
