/*
 * Butter Knife click listener that triggers FragmentOcean.screenShot on a debounced click, so
 * rapid repeat taps are dropped rather than starting extra captures.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OceanScreenShotListener extends DebouncingOnClickListener {
    final FragmentOcean_ViewBinding binding;
    final FragmentOcean ocean;

    OceanScreenShotListener(FragmentOcean_ViewBinding binding, FragmentOcean target) {
        this.binding = binding;
        this.ocean = target;
    }

    @Override
    public final void doClick(View view) {
        this.ocean.screenShot();
    }
}
