/*
 * Starts a city-to-city route search. It first maps two known city texts to fixed codes. If either
 * city is not yet in the route history, it records the start/end pair there and saves the Flight
 * object under cache key "flight". Finally it calls searchAirlines with the start code.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import com.example.testandroid.androidapp.data.Flight;

import org.afinal.simplecache.ACache;

final class RouteSearchClickListener implements View.OnClickListener {
  final RouteSerchActivity activity;

  RouteSearchClickListener(RouteSerchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // These four checks assign codes only for two specific literal texts. Any other text keeps
    // whatever name and code a city pick or history tap stored before. startCityName and
    // endCityName must be non-null by the history checks below.
    if (activity.startCityText.getText().toString().equals("\u5317\u4eac")) {
      activity.startCao4 = "ZBAA";
      activity.startCityName = "\u5317\u4eac";
    }
    if (activity.endCityText.getText().toString().equals("\u4e0a\u6d77")) {
      activity.endCao4 = "ZSSS";
      activity.endCityName = "\u4e0a\u6d77";
    }
    if (activity.startCityText.getText().toString().equals("\u4e0a\u6d77")) {
      activity.startCao4 = "ZSSS";
      activity.startCityName = "\u4e0a\u6d77";
    }
    if (activity.endCityText.getText().toString().equals("\u5317\u4eac")) {
      activity.endCao4 = "ZBAA";
      activity.endCityName = "\u5317\u4eac";
    }
    // Look for the chosen cities in the saved route history
    boolean startSaved = false;
    // The two searches are independent. A start found in one saved pair and an end found in
    // another both count as saved, so no new pair is added.
    for (Flight.FlightInfo info : activity.flightStarts) {
      if (activity.startCityName.equals(info.getCity())) {
        startSaved = true;
      }
    }
    boolean endSaved = false;
    for (Flight.FlightInfo info : activity.flightEnds) {
      if (activity.endCityName.equals(info.getCity())) {
        endSaved = true;
      }
    }
    if (!startSaved || !endSaved) {
      Flight.FlightInfo startInfo = activity.flight.new FlightInfo();
      startInfo.setCity(activity.startCityName);
      startInfo.setCao4(activity.startCao4);
      Flight.FlightInfo endInfo = activity.flight.new FlightInfo();
      endInfo.setCity(activity.endCityName);
      endInfo.setCao4(activity.endCao4);
      // A new pair goes to index 0 of both lists, so the lists stay parallel and the newest route
      // shows first in the five-row list.
      activity.flightStarts.add(0, startInfo);
      activity.flightEnds.add(0, endInfo);
      activity.flight.setFlightStart(activity.flightStarts);
      activity.flight.setFlightEnd(activity.flightEnds);
      ACache.get(activity).put("flight", activity.flight, -1);
      if (activity.cityAdapter != null) {
        activity.cityAdapter.notifyDataSetChanged();
      }
    }
    activity.searchAirlines(activity.startCao4);
  }
}
