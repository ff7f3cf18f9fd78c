/*
 * Back arrow of the city picker. It delegates to onBackPressed, so it behaves like the system back
 * key.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

final class SelectCityBackClickListener implements View.OnClickListener {
  final SelectCityActivity activity;

  SelectCityBackClickListener(SelectCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
