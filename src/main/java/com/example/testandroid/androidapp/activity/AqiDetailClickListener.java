/*
 * Routes a debounced click to AQIActivity.startAqiDialogActivity and passes the clicked view
 * along. It holds the generated view binding and the activity it calls back into.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AqiDetailClickListener extends DebouncingOnClickListener {
  final AQIActivity_ViewBinding binding;

  final AQIActivity activity;

  AqiDetailClickListener(AQIActivity_ViewBinding binding, AQIActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.startAqiDialogActivity(view);
  }
}
