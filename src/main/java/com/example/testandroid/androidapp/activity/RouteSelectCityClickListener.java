/*
 * Opens SelectCityActivity for a result. The request code given at construction is passed through
 * unchanged, so different instances of this listener can be told apart when the result comes back.
 */
package com.example.testandroid.androidapp.activity;

import android.content.Intent;
import android.view.View;

final class RouteSelectCityClickListener implements View.OnClickListener {
  final RouteSerchActivity activity;

  final int requestCode;

  RouteSelectCityClickListener(RouteSerchActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(activity.context, SelectCityActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }
}
