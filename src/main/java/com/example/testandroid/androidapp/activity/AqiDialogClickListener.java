/*
 * Debounced click handler that passes the clicked view to the AQI activity's
 * startAqiDialogActivity, after the base class has filtered out quick repeat taps.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AqiDialogClickListener extends DebouncingOnClickListener {
    final AQIActivity target;
    final AQIActivity_ViewBinding binding;

    AqiDialogClickListener(AQIActivity_ViewBinding binding, AQIActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.startAqiDialogActivity(view);
    }
}
