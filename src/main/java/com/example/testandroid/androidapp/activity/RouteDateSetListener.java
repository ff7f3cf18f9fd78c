/*
 * Writes the date picked in the dialog into the activity's date text, joining year, month and day
 * with fixed separator characters.
 */
package com.example.testandroid.androidapp.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class RouteDateSetListener implements DatePickerDialog.OnDateSetListener {
  final RouteDatePickerClickListener parent;

  RouteDateSetListener(RouteDatePickerClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // DatePicker months run from 0 to 11, hence month + 1: a picked month of 0 is shown as 1.
    parent.activity.dateText.setText(year + "\u5e74" + (month + 1) + "\u6708" + dayOfMonth + "\u65e5");
  }
}
