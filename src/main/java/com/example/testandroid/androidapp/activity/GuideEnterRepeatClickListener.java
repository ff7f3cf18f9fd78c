/*
 * A second debounced click binding that calls the same addEnter on the guide activity as
 * GuideEnterClickListener, so either bound view triggers one identical action.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GuideEnterRepeatClickListener
  extends DebouncingOnClickListener
{
  final GuideActivity_ViewBinding binding;
  final GuideActivity activity;
  
  GuideEnterRepeatClickListener(GuideActivity_ViewBinding paramGuideActivity_ViewBinding, GuideActivity paramGuideActivity)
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
