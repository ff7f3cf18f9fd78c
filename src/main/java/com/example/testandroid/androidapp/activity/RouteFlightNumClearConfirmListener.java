/*
 * Clears the saved flight-name history once the user confirms, and saves the emptied list through
 * the shared Flight object under cache key "flight".
 */
package com.example.testandroid.androidapp.activity;

import android.content.DialogInterface;
import android.view.View;

import org.afinal.simplecache.ACache;

final class RouteFlightNumClearConfirmListener implements DialogInterface.OnClickListener {
  final RouteFlightNumClearClickListener parent;

  RouteFlightNumClearConfirmListener(RouteFlightNumClearClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // If the list is already empty, nothing is saved and the history views keep their current
    // visibility.
    if (parent.activity.flightNumbers.size() > 0) {
      parent.activity.flightNumbers.clear();
      parent.activity.flight.setFlightNum(parent.activity.flightNumbers);
      ACache.get(parent.activity).put("flight", parent.activity.flight, -1);
      parent.activity.historyLayout.setVisibility(View.GONE);
      parent.activity.clearHistoryView.setVisibility(View.GONE);
    }
  }
}
