/*
 * Butter Knife click listener that forwards a debounced click to FragmentOcean.gotoFc with the
 * clicked view, sharing that handler with the other gotoFc listener.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanGotoFcFirstListener extends DebouncingOnClickListener {
    final FragmentOcean_ViewBinding binding;
    final FragmentOcean ocean;

    OceanGotoFcFirstListener(FragmentOcean_ViewBinding binding, FragmentOcean target) {
        this.binding = binding;
        this.ocean = target;
    }

    @Override
    public final void doClick(View view) {
        this.ocean.gotoFc(view);
    }
}
