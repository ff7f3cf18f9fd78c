/*
 * Click listener that finishes the AQIActivity it was built with, closing that screen on any tap.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final AQIActivity activity;

    FinishOnClickListener(final AQIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
