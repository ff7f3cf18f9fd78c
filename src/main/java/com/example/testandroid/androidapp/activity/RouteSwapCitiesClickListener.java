/*
 * Swaps the start and end cities in the route form.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

final class RouteSwapCitiesClickListener implements View.OnClickListener {
  final RouteSerchActivity activity;

  RouteSwapCitiesClickListener(RouteSerchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The text, code and name are each swapped through a temporary, so all three stay consistent.
    // Start A with end B becomes start B with end A, both on screen and for the next search.
    String startText = activity.startCityText.getText().toString();
    activity.startCityText.setText(activity.endCityText.getText().toString());
    activity.endCityText.setText(startText);
    String startCao4 = activity.startCao4;
    activity.startCao4 = activity.endCao4;
    activity.endCao4 = startCao4;
    String startCityName = activity.startCityName;
    activity.startCityName = activity.endCityName;
    activity.endCityName = startCityName;
  }
}
