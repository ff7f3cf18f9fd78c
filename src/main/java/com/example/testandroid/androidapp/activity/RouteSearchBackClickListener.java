/*
 * Back button of the route search screen. It finishes the activity without setting a result.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

final class RouteSearchBackClickListener implements View.OnClickListener {
  final RouteSerchActivity activity;

  RouteSearchBackClickListener(RouteSerchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
