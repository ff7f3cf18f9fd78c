/*
 * Debouncing click listener wired by AQIActivity_ViewBinding. Clicks that get past the debounce
 * call startAqiDialogActivity on AQIActivity and pass along the view that was clicked.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AqiDialogClickListener4 extends DebouncingOnClickListener {

    final AQIActivity_ViewBinding binding;
    final AQIActivity activity;

    AqiDialogClickListener4(AQIActivity_ViewBinding binding, AQIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.startAqiDialogActivity(v);
    }
}
