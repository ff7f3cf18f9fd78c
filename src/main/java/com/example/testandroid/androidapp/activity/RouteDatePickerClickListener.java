/*
 * Opens a DatePickerDialog that starts at the activity's calendar date. The chosen date is handled
 * by RouteDateSetListener, which writes it into the date text.
 */
package com.example.testandroid.androidapp.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class RouteDatePickerClickListener implements View.OnClickListener {
  final RouteSerchActivity activity;

  RouteDatePickerClickListener(RouteSerchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The calendar itself is not changed by a pick, so each time the dialog opens it starts from
    // the same date.
    new DatePickerDialog(activity, new RouteDateSetListener(this),
        activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH),
        activity.calendar.get(Calendar.DAY_OF_MONTH)).show();
  }
}
