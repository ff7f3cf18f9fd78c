/*
 * Butter Knife click listener that forwards a debounced click to FragmentOcean.gotoFc with the
 * clicked view, the same call the first gotoFc listener makes.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanGotoFcSecondListener extends DebouncingOnClickListener {
    final FragmentOcean_ViewBinding binding;
    final FragmentOcean ocean;

    OceanGotoFcSecondListener(FragmentOcean_ViewBinding binding, FragmentOcean target) {
        this.binding = binding;
        this.ocean = target;
    }

    @Override
    public final void doClick(View view) {
        this.ocean.gotoFc(view);
    }
}
