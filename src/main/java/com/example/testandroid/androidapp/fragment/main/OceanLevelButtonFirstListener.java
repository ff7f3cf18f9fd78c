/*
 * Butter Knife click listener that forwards a debounced click to FragmentOcean.onLevelButtonClick,
 * handing over the clicked view as the handler's argument, as the other level-button listeners do.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanLevelButtonFirstListener extends DebouncingOnClickListener {
    final FragmentOcean_ViewBinding binding;
    final FragmentOcean ocean;

    OceanLevelButtonFirstListener(FragmentOcean_ViewBinding binding, FragmentOcean target) {
        this.binding = binding;
        this.ocean = target;
    }

    @Override
    public final void doClick(View view) {
        this.ocean.onLevelButtonClick(view);
    }
}
