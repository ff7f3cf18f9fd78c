/*
 * Routes clicks on the AQI view to AQIActivity.startAqiDialogActivity and passes the clicked view
 * along; the Butter Knife debouncing base class drops clicks that arrive too close together.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * AQI视图点击监听器 - 打开AQI对话框
 */
final class AqiClickListener extends DebouncingOnClickListener {
    final AQIActivity_ViewBinding binding;
    final AQIActivity activity;

    AqiClickListener(AQIActivity_ViewBinding binding, AQIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.startAqiDialogActivity(v);
    }
}
