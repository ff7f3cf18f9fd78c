/*
 * Copies a tapped flight-name history entry into the flight name input so it can be searched
 * again. The row position indexes flightNumbers directly.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.AdapterView;

final class RouteHistoryItemClickListener implements AdapterView.OnItemClickListener {
  final RouteSerchActivity activity;

  RouteHistoryItemClickListener(RouteSerchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.flightNameInput.setText(activity.flightNumbers.get(position));
  }
}
