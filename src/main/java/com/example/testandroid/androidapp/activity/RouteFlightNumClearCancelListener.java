/*
 * Cancel button of the clear-flight-history dialog. It only dismisses the dialog and leaves the
 * saved flight names untouched.
 */
package com.example.testandroid.androidapp.activity;

import android.content.DialogInterface;

final class RouteFlightNumClearCancelListener implements DialogInterface.OnClickListener {
  final RouteFlightNumClearClickListener parent;

  RouteFlightNumClearCancelListener(RouteFlightNumClearClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
