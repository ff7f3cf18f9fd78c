/*
 * When run, sets a fixed radius of 25 on the seek bar view. It throws if the diameter of 50
 * exceeds the view's width, which is zero before layout.
 */
package com.example.testandroid.androidapp.view;

final class RadiusSetTask implements Runnable {
    final seekBarView view;
    final int radius;

    RadiusSetTask(seekBarView view) {
        this.view = view;
        this.radius = 25;
    }

    @Override
    public final void run() {
        if (radius * 2 > view.getWidth())
            throw new IllegalArgumentException("radius*2 必须小于 view.getWidth() == " + view.getWidth());
        view.radius = radius;
    }
}
