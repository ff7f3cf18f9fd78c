package com.example.testandroid.androidapp.activity;

import android.view.View;

/**
 * Finishes YinsiActivity on click without setting any result first.
 */
final class PrivacyCloseListener implements View.OnClickListener {

    final YinsiActivity activity;

    PrivacyCloseListener(YinsiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
