/*
 * Passes debounced level-button clicks to the ocean fragment's onLevelButtonClick with the view
 * uncast, the same as LevelButtonClickListener.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LevelButtonAltClickListener extends DebouncingOnClickListener {

    final FragmentOcean_ViewBinding binding;
    final FragmentOcean ocean;

    LevelButtonAltClickListener(FragmentOcean_ViewBinding binding, FragmentOcean ocean) {
        this.binding = binding;
        this.ocean = ocean;
    }

    @Override
    public final void doClick(View v) {
        ocean.onLevelButtonClick(v);
    }
}
