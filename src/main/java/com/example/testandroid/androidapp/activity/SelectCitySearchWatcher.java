/*
 * Refilters the city picker on every text change in the search field.
 */
package com.example.testandroid.androidapp.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SelectCitySearchWatcher implements TextWatcher {
  final SelectCityActivity activity;

  SelectCitySearchWatcher(SelectCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    // Do nothing.
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
    // Empty text becomes a null keyword for filterCities. After filtering, the adapter is
    // refreshed and setupQuickIndex runs, in that order.
    String keyword = text.toString().equals("") ? null : text.toString();
    activity.filterCities(keyword);
    activity.cityAdapter.notifyDataSetChanged();
    activity.setupQuickIndex();
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // Do nothing.
  }
}
