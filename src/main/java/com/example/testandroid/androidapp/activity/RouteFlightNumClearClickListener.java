/*
 * Asks for confirmation before clearing the flight-name history by showing a two-button dialog.
 * The positive button runs RouteFlightNumClearConfirmListener and the negative one
 * RouteFlightNumClearCancelListener. Both keep this listener so they can reach the activity.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import com.example.testandroid.androidapp.view.NormalDialogBuilder;

final class RouteFlightNumClearClickListener implements View.OnClickListener {
  final RouteSerchActivity activity;

  RouteFlightNumClearClickListener(RouteSerchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    NormalDialogBuilder builder = new NormalDialogBuilder(activity);
    builder.setTitle("\u63d0\u793a");
    builder.setPositiveButton("\u786e\u5b9a", new RouteFlightNumClearConfirmListener(this));
    builder.setNegativeButton("\u53d6\u6d88", new RouteFlightNumClearCancelListener(this));
    builder.create().show();
  }
}
