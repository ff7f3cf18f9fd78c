/*
 * Closes the help detail screen by calling finish on its activity whenever the bound view is
 * clicked; no debouncing applies here.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

final class HelpDetailCloseClickListener
  implements View.OnClickListener
{
  final HelpDetailActivity activity;
  
  HelpDetailCloseClickListener(HelpDetailActivity paramHelpDetailActivity)
  {
    this.activity = paramHelpDetailActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
