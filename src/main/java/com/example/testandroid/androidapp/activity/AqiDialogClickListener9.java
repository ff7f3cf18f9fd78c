/*
 * Debouncing click listener from AQIActivity_ViewBinding. After Butter Knife's debounce filter,
 * each click calls AQIActivity.startAqiDialogActivity with the view that was clicked.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AqiDialogClickListener9 extends DebouncingOnClickListener {

    final AQIActivity_ViewBinding binding;
    final AQIActivity activity;

    AqiDialogClickListener9(AQIActivity_ViewBinding binding, AQIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.startAqiDialogActivity(v);
    }
}
