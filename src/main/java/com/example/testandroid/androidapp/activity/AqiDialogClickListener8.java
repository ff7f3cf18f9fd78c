/*
 * Butter Knife debouncing click listener created by AQIActivity_ViewBinding. It forwards each
 * accepted click, with its view, to AQIActivity.startAqiDialogActivity.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AqiDialogClickListener8 extends DebouncingOnClickListener {

    final AQIActivity_ViewBinding binding;
    final AQIActivity activity;

    AqiDialogClickListener8(AQIActivity_ViewBinding binding, AQIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.startAqiDialogActivity(v);
    }
}
