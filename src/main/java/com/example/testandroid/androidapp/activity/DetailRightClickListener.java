/*
 * Debounced click handler that calls right on the fax map detail activity, the counterpart of the
 * left control; the clicked view is not passed on.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailRightClickListener extends DebouncingOnClickListener {
    final FaxmapDetailActivity target;
    final FaxmapDetailActivity_ViewBinding binding;

    DetailRightClickListener(FaxmapDetailActivity_ViewBinding binding, FaxmapDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.right();
    }
}
