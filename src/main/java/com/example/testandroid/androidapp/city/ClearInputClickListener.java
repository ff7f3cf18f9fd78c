/*
 * Empties the search box, which makes SearchTextWatcher restore the saved list.
 */
package com.example.testandroid.androidapp.city;

import android.view.View;

final class ClearInputClickListener implements View.OnClickListener {
    final CityAddEdit activity;

    ClearInputClickListener(CityAddEdit cityAddEdit) {
        activity = cityAddEdit;
    }

    public final void onClick(View v) {
        activity.searchInput.setText("");
    }
}
