/*
 * When run, smoothly scrolls the wheel to index times the item height; index is fixed at 0, so the
 * wheel scrolls to y 0.
 */
package com.example.testandroid.androidapp.view;

final class ScrollToIndexTask implements Runnable {
    final WheelView wheel;
    final int index;

    ScrollToIndexTask(WheelView wheel) {
        this.wheel = wheel;
        this.index = 0;
    }

    @Override
    public final void run() {
        wheel.smoothScrollTo(0, index * wheel.itemHeight);
    }
}
