/*
 * Butter Knife click listener that forwards a debounced click to FragmentOcean.clear, handing over
 * the clicked view so the fragment receives its source.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanClearListener extends DebouncingOnClickListener {
    final FragmentOcean_ViewBinding binding;
    final FragmentOcean ocean;

    OceanClearListener(FragmentOcean_ViewBinding binding, FragmentOcean target) {
        this.binding = binding;
        this.ocean = target;
    }

    @Override
    public final void doClick(View view) {
        this.ocean.clear(view);
    }
}
