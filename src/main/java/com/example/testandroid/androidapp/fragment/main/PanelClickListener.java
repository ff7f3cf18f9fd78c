/*
 * Sends debounced clicks on the panel to the ocean fragment's panelControl; the clicked view
 * itself is not passed on.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PanelClickListener extends DebouncingOnClickListener {

    final FragmentOcean_ViewBinding binding;
    final FragmentOcean ocean;

    PanelClickListener(FragmentOcean_ViewBinding binding, FragmentOcean ocean) {
        this.binding = binding;
        this.ocean = ocean;
    }

    @Override
    public final void doClick(View v) {
        ocean.panelControl();
    }
}
