/*
 * Butter Knife debouncing listener from AQIActivity_ViewBinding. Each click that is not filtered
 * by the debounce calls AQIActivity.startAqiDialogActivity with the view that received it.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AqiDialogClickListener5 extends DebouncingOnClickListener {

    final AQIActivity_ViewBinding binding;
    final AQIActivity activity;

    AqiDialogClickListener5(AQIActivity_ViewBinding binding, AQIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.startAqiDialogActivity(v);
    }
}
