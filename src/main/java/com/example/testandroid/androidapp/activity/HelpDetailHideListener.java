package com.example.testandroid.androidapp.activity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

final class HelpDetailHideListener
  extends SubsamplingScaleImageView.DefaultOnImageEventListener
{
  final HelpDetailActivity activity;
  
  HelpDetailHideListener(HelpDetailActivity paramHelpDetailActivity)
  {
    this.activity = paramHelpDetailActivity;
  }
  
  // Hides the loading layout while it is still visible.
  @Override
  public final void onReady()
  {
    // 0 is View.VISIBLE and 8 is View.GONE, so a layout that is already hidden is left alone.
    if (this.activity.loadingLayout.getVisibility() == 0) {
      this.activity.loadingLayout.setVisibility(8);
    }
  }
}
