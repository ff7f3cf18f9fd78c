/*
 * Sets result code 2 and closes the activity when the back icon is tapped.
 */
package com.example.testandroid.androidapp.city;

import android.view.View;

final class CityBackClickListener implements View.OnClickListener {
    final CityAddEdit activity;

    CityBackClickListener(CityAddEdit cityAddEdit) {
        activity = cityAddEdit;
    }

    public final void onClick(View v) {
        activity.setResult(2);
        activity.finish();
    }
}
