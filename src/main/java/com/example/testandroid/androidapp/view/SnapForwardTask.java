/*
 * Snaps the wheel forward to the next item boundary and selects the item after the one it rests
 * in. WheelSnapTask posts it when the leftover scroll exceeds half an item.
 */
package com.example.testandroid.androidapp.view;

final class SnapForwardTask implements Runnable {
    final WheelSnapTask parent;
    final int remainder;
    final int index;

    SnapForwardTask(WheelSnapTask parent, int remainder,
                    int index) {
        this.parent = parent;
        this.remainder = remainder;
        this.index = index;
    }

    @Override
    public final void run() {
        // With itemHeight 50, lastScrollY 130 and remainder 30, the target is 130 - 30 + 50 = 150,
        // and index 2 becomes selection 3 plus indexOffset.
        parent.wheel.smoothScrollTo(0, parent.wheel.lastScrollY - remainder
                + parent.wheel.itemHeight);
        parent.wheel.selectedIndex = (index + parent.wheel.indexOffset + 1);
        WheelView.updateSelection(parent.wheel);
    }
}
