/*
 * Switches the route search screen between its three modes when a radio button is checked.
 */
package com.example.testandroid.androidapp.activity;

import android.widget.RadioGroup;

import com.example.testandroid.androidapp.R;

final class RouteModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final RouteSerchActivity activity;

  RouteModeCheckedListener(RouteSerchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    // Only the flight and landing point buttons set flightMode. Picking the route point button
    // leaves flightMode at its previous value, and unknown ids do nothing.
    switch (checkedId) {
      case R.id.rb_flight:
        activity.flightMode = true;
        activity.showFlightView();
        break;
      case R.id.rb_landing_point:
        activity.flightMode = false;
        activity.showLandingPointView();
        break;
      case R.id.rb_route_point:
        activity.showRoutePointView();
        break;
      default:
        break;
    }
  }
}
