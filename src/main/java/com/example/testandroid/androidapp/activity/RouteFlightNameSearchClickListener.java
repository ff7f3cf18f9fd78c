/*
 * Handles a search by typed flight name. A nonblank trimmed entry is URL-encoded into a web path,
 * stored in the history if it is new, and returned as the activity result. The history is the
 * activity's flightNumbers list, mirrored into the shared Flight object and saved under the cache
 * key "flight".
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import org.afinal.simplecache.ACache;

final class RouteFlightNameSearchClickListener implements View.OnClickListener {
  final RouteSerchActivity activity;

  RouteFlightNameSearchClickListener(RouteSerchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Blank or whitespace-only input does nothing, and the activity stays open.
    if (!TextUtils.isEmpty(activity.flightNameInput.getText().toString().trim())) {
      String webPath = "http://weather.example/airline/airlinefromname?name="
          + Uri.encode(activity.flightNameInput.getText().toString().trim());
      Intent intent = new Intent();
      intent.putExtra("webpath", webPath);
      intent.putExtra("startCityName", "\u5317\u4eac");
      intent.putExtra("endCityName", "\u4e0a\u6d77");
      // Remember the flight name unless it is already in the history
      boolean saved = false;
      for (String flightName : activity.flightNumbers) {
        if (activity.flightNameInput.getText().toString().trim().equals(flightName)) {
          saved = true;
        }
      }
      if (!saved) {
        // New names go to the front. The history adapter shows at most five, so the most recent
        // entries appear first.
        activity.flightNumbers.add(0, activity.flightNameInput.getText().toString().trim());
        activity.flight.setFlightNum(activity.flightNumbers);
        ACache.get(activity).put("flight", activity.flight, -1);
        if (activity.flightNumAdapter != null) {
          activity.flightNumAdapter.notifyDataSetChanged();
        }
      }
      // The result is set before finish so it is delivered with RESULT_OK and the intent carrying
      // webpath and the two city-name extras.
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }
}
