package com.example.testandroid.androidapp.activity;

import android.view.View;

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
    // A layout that is already hidden is left alone.
    if (this.activity.loadingLayout.getVisibility() == View.VISIBLE) {
      this.activity.loadingLayout.setVisibility(View.GONE);
    }
  }
}
