/*
 * Touch listener for the about screen that returns true for every event, which consumes each touch
 * so the view does nothing further with it.
 */
package com.example.testandroid.androidapp.activity;

import android.view.MotionEvent;
import android.view.View;

final class AboutTouchListener implements View.OnTouchListener {

    final AboutActivity activity;

    AboutTouchListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
