/*
 * Snaps the wheel back to the item boundary above its resting position and selects that item.
 * WheelSnapTask posts it when the leftover scroll is at most half an item.
 */
package com.example.testandroid.androidapp.view;

final class SnapBackTask implements Runnable {
    final WheelSnapTask parent;
    final int index;
    final int offset;
    SnapBackTask(WheelSnapTask parent, int index, int offset) {
        this.parent = parent;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final void run() {
        // index holds the leftover scroll inside the item, so subtracting it gives the boundary;
        // for example, 110 minus 10 gives 100.
        parent.wheel.smoothScrollTo(0, parent.wheel.lastScrollY - this.index);
        parent.wheel.selectedIndex = (this.offset + parent.wheel.indexOffset);
        WheelView.updateSelection(parent.wheel);
    }
}
