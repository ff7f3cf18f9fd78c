/*
 * Sends debounced level-button clicks to the ocean fragment's onLevelButtonClick, passing the view
 * as a plain View with no cast.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LevelButtonClickListener extends DebouncingOnClickListener {

    final FragmentOcean_ViewBinding binding;
    final FragmentOcean ocean;

    LevelButtonClickListener(FragmentOcean_ViewBinding binding, FragmentOcean ocean) {
        this.binding = binding;
        this.ocean = ocean;
    }

    @Override
    public final void doClick(View v) {
        ocean.onLevelButtonClick(v);
    }
}
