/*
 * Empties the route history after confirmation and saves the cleared start and end lists through
 * the shared Flight object.
 */
package com.example.testandroid.androidapp.activity;

import android.content.DialogInterface;
import android.view.View;

import org.afinal.simplecache.ACache;

final class RouteHistoryClearConfirmListener implements DialogInterface.OnClickListener {
  final RouteHistoryClearClickListener parent;

  RouteHistoryClearConfirmListener(RouteHistoryClearClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // Both lists are cleared together so they stay parallel. If either list is already empty,
    // nothing is cleared or saved.
    if (parent.activity.flightStarts.size() > 0 && parent.activity.flightEnds.size() > 0) {
      parent.activity.flightStarts.clear();
      parent.activity.flightEnds.clear();
      parent.activity.flight.setFlightStart(parent.activity.flightStarts);
      parent.activity.flight.setFlightEnd(parent.activity.flightEnds);
      ACache.get(parent.activity).put("flight", parent.activity.flight, -1);
    }
    // The history views are hidden in every case, even when nothing was cleared.
    parent.activity.historyLayout.setVisibility(View.GONE);
    parent.activity.clearHistoryView.setVisibility(View.GONE);
  }
}
