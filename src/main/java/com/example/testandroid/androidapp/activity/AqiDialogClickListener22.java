/*
 * Butter Knife debouncing click listener created by AQIActivity_ViewBinding. Each click that
 * passes the debounce calls AQIActivity.startAqiDialogActivity with the clicked view.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AqiDialogClickListener22 extends DebouncingOnClickListener {

    final AQIActivity_ViewBinding binding;
    final AQIActivity activity;

    AqiDialogClickListener22(AQIActivity_ViewBinding binding, AQIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.startAqiDialogActivity(v);
    }
}
