/*
 * Fills the route search form from a tapped history row. The start and end entries at the same
 * position are copied into the visible text fields and into the activity's name and code fields.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.data.Flight;

final class RouteCityItemClickListener implements AdapterView.OnItemClickListener {
  final RouteSerchActivity activity;

  RouteCityItemClickListener(RouteSerchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // flightStarts and flightEnds are kept parallel, so one position gives a matching start and
    // end pair.
    Flight.FlightInfo startInfo = activity.flightStarts.get(position);
    Flight.FlightInfo endInfo = activity.flightEnds.get(position);
    activity.startCityText.setText(startInfo.getCity());
    activity.endCityText.setText(endInfo.getCity());
    activity.startCityName = startInfo.getCity();
    activity.endCityName = endInfo.getCity();
    activity.startCao4 = startInfo.getCao4();
    activity.endCao4 = endInfo.getCao4();
  }
}
