/*
 * Passes each index array it gets from a selection change on to the owner's statusListener, and
 * drops it when no listener is set.
 */
package com.example.testandroid.androidapp.controller.isoline;

import com.example.testandroid.androidapp.controller.IndexListener;

final class ArrayListener implements IndexListener {
    final LayerController owner;

    ArrayListener(LayerController controller) {
        super();
        this.owner = controller;
    }

    @Override
    public final void onSelectionChanged(int[] indices) {
        if (this.owner.statusListener == null) return;

        this.owner.statusListener.onData(indices);
    }
}
