/*
 * Scrolls the time chart on each animation frame by the animator's current value, moving
 * scrollOffset down for a negative direction and up for a positive one. The offset is clamped to
 * the view's minimum and maximum scroll offsets, and the view is redrawn every frame.
 */
package com.example.testandroid.androidapp.view;

import android.animation.ValueAnimator;

final class ChartTimeAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ChartTimeView chartView;
    /**
     * Only its sign is read; a direction of zero never moves the offset.
     */
    final float direction;

    ChartTimeAnimUpdateListener(ChartTimeView chartTimeView,
                            float direction) {
        this.chartView = chartTimeView;
        this.direction = direction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The frame value is applied as a step on top of the current offset, so the total movement
        // is the sum of all frame values.
        float f = (Float) animation.getAnimatedValue();
        if ((direction < 0.0F)
                && (chartView.scrollOffset > chartView.minScrollOffset)) {
            // Example: scrollOffset 50, maxScrollOffset 200, direction positive; a step of 40
            // gives 90, and a step of 180 stops at 200.
            if (this.chartView.scrollOffset - f <= chartView.minScrollOffset)
                chartView.scrollOffset = chartView.minScrollOffset;
            else
                chartView.scrollOffset = chartView.scrollOffset - f;
        }
        else
        {
            if ((direction > 0.0F) && (chartView.scrollOffset < chartView.maxScrollOffset))
                if (this.chartView.scrollOffset + f >= chartView.maxScrollOffset)
                    chartView.scrollOffset = chartView.maxScrollOffset;
                else
                    chartView.scrollOffset = (f + chartView.scrollOffset);
        }
        // The redraw happens on every frame, including frames where the offset was already at its
        // limit.
        this.chartView.invalidate();
    }
}
