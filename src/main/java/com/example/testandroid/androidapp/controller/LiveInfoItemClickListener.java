/*
 * Debounced click listener that forwards a click to drawer.itemClick, casting the view to TextView
 * through ButterKnife's Utils.castParam, which reports a failed cast with an error naming the
 * doClick and itemClick methods.
 */
package com.example.testandroid.androidapp.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class LiveInfoItemClickListener extends DebouncingOnClickListener {
    final LiveInfoDrawer drawer;
    final LiveInfoDrawer_ViewBinding binding;

    LiveInfoItemClickListener(LiveInfoDrawer_ViewBinding liveInfoDrawer_ViewBinding, LiveInfoDrawer drawer) {
        super();
        binding = liveInfoDrawer_ViewBinding;
        this.drawer = drawer;
    }

    @Override
    public final void doClick(View view) {
        drawer.itemClick((TextView) Utils.castParam(view, "doClick", 0, "itemClick", 0));
    }
}
