/*
 * Moves the chart view's horizontal offset on every animation frame by the animator's current
 * value, in the direction fixed at construction. The offset is clamped to the view's minimum and
 * maximum offsets, and the view is redrawn after each frame.
 */
package com.example.testandroid.androidapp.view;

import android.animation.ValueAnimator;

final class ChartAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ChartView chartView;
    /**
     * Only the sign is used: negative moves offsetX down, positive moves it up, and zero leaves it
     * unchanged.
     */
    final float direction;

    ChartAnimUpdateListener(ChartView chartView,
                            float direction) {
        this.chartView = chartView;
        this.direction = direction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Each frame's value is applied as a fresh step, so the movement adds up over the frames.
        float f = ((Float) animation.getAnimatedValue()).floatValue();
        if ((direction < 0.0F) && (chartView.offsetX > chartView.minOffsetX)) {
            // Example: offsetX 100 and minOffsetX 0; a step of 30 gives 70, while a step of 120
            // would overshoot and stops at 0.
            if (this.chartView.offsetX - f <= chartView.minOffsetX)
                chartView.offsetX = chartView.minOffsetX;
            else
                chartView.offsetX = chartView.offsetX - f;
        }
        else {
            if ((direction > 0.0F) && (chartView.offsetX < chartView.maxOffsetX)) {
                if (this.chartView.offsetX + f >= chartView.maxOffsetX)
                    chartView.offsetX = chartView.maxOffsetX;
                else
                    chartView.offsetX = f + chartView.offsetX;
            }
        }
        // Redraws even when nothing moved, for example when the offset already sits at a bound.
        this.chartView.invalidate();
    }
}
