/*
 * Checks repeatedly whether the wheel has stopped scrolling and, once it has, settles it on a
 * whole item. A position on an exact boundary is selected at once; otherwise a forward or back
 * snap task is posted.
 */
package com.example.testandroid.androidapp.view;

final class WheelSnapTask implements Runnable {
    final WheelView wheel;

    WheelSnapTask(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void run() {
        int i = wheel.getScrollY();
        // The wheel counts as stopped when its scroll position matches the one recorded last time.
        // Until then, the task records the new position and reposts wheel.snapTask after
        // snapDelay.
        if (wheel.lastScrollY - i == 0) {
            int j = wheel.lastScrollY % wheel.itemHeight;
            int k = wheel.lastScrollY / wheel.itemHeight;
            if (j == 0)
            {
                wheel.selectedIndex = (k + wheel.indexOffset);
                WheelView.updateSelection(wheel);
            } else {
                // With itemHeight 50, a lastScrollY of 130 leaves 30, more than half an item, so
                // the wheel snaps forward; 110 leaves 10, so it snaps back.
                if (j > wheel.itemHeight / 2) {
                    wheel.post(new SnapForwardTask(this, j, k));
                } else {
                    wheel.post(new SnapBackTask(this, j, k));
                }
            }
        }
        else
        {
            wheel.lastScrollY = wheel.getScrollY();
            wheel.postDelayed(wheel.snapTask, wheel.snapDelay);
        }
    }
}
