/*
 * Receives the network response for an airline search. When the response parses into a list of
 * flight numbers, it opens StartEndCitySerchResultActivity with that list and the chosen start and
 * end city names.
 */
package com.example.testandroid.androidapp.activity;

import android.content.Intent;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.ArrayList;

final class RouteFlightNumberCallback implements StringResultListener {
  final RouteSerchActivity activity;

  RouteFlightNumberCallback(RouteSerchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure() {
  }

  @Override
  public final void onSuccess(String response) {
    ArrayList<String> flightNumbers = ResponseParser.parseFlightNumbers(response);
    // A null parse result also opens nothing. The result activity is started with request code 2.
    if (flightNumbers != null) {
      Intent intent = new Intent(activity, StartEndCitySerchResultActivity.class);
      intent.putStringArrayListExtra("flightNum", flightNumbers);
      intent.putExtra("startCityName", activity.startCityName);
      intent.putExtra("endCityName", activity.endCityName);
      activity.startActivityForResult(intent, 2);
    }
  }
}
