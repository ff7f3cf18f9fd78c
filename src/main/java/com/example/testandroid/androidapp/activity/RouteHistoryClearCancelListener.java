/*
 * Cancel button of the clear-route-history dialog. Dismissing it leaves the stored start and end
 * cities unchanged.
 */
package com.example.testandroid.androidapp.activity;

import android.content.DialogInterface;

final class RouteHistoryClearCancelListener implements DialogInterface.OnClickListener {
  final RouteHistoryClearClickListener parent;

  RouteHistoryClearCancelListener(RouteHistoryClearClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
