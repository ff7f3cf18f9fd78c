/*
 * Drives the fling of one of four H8 chart types, whichever constructor was used. Each update
 * turns the animated distance into a signed step, clamps the chart's scroll value to its limits
 * and redraws; start and end switch the chart's touch flag on and off.
 */
package com.example.testandroid.androidapp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Fling of an H8 chart: each frame moves the chart by the step of the animated distance in the
 * direction of the velocity, within its scroll limits; touches are ignored while it runs.
 */
final class ChartFlingListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Exactly one of these four is set, by the constructor; each method checks them in the same
     * order.
     */
    private LineChartSpaceCHH8 spaceChart;
    private LineChartTimeCHH8 timeChart;
    private LineChartSpaceH8 spaceH8;
    private LineChartTimeH8 timeH8;
    private final float velocity;
    /**
     * Animated value of the previous frame, starting at 0, so the first step is the whole first
     * value.
     */
    private float last;

    ChartFlingListener(LineChartSpaceCHH8 chart, float velocity) {
        this.spaceChart = chart;
        this.velocity = velocity;
    }

    ChartFlingListener(LineChartTimeCHH8 chart, float velocity) {
        this.timeChart = chart;
        this.velocity = velocity;
    }

    ChartFlingListener(LineChartSpaceH8 chart, float velocity) {
        this.spaceH8 = chart;
        this.velocity = velocity;
    }

    ChartFlingListener(LineChartTimeH8 chart, float velocity) {
        this.timeH8 = chart;
        this.velocity = velocity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // For example, values 0, 30 and 50 with velocity -800 give steps -30 and -20; a velocity
        // of 0 gives no movement at all.
        float step = Math.signum(velocity) * (value - last);
        last = value;
        if (spaceChart != null) {
            spaceChart.startX = Math.max(spaceChart.minStartX, Math.min(spaceChart.maxStartX, spaceChart.startX + step));
            spaceChart.invalidate();
        } else if (spaceH8 != null) {
            spaceH8.scrollOffset = Math.max(spaceH8.minScroll, Math.min(spaceH8.maxScroll, spaceH8.scrollOffset + step));
            spaceH8.invalidate();
        } else if (timeH8 != null) {
            timeH8.scrollOffset = Math.max(timeH8.minScrollOffset, Math.min(timeH8.maxScrollOffset, timeH8.scrollOffset + step));
            timeH8.invalidate();
        } else {
            timeChart.scrollOffset = Math.max(timeChart.minScrollOffset, Math.min(timeChart.maxScrollOffset, timeChart.scrollOffset + step));
            timeChart.invalidate();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        setBusy(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        setBusy(false);
    }

    private void setBusy(boolean busy) {
        // Each chart type names its touch-blocking flag differently, but all are set true at the
        // start and false at the end.
        if (spaceChart != null) spaceChart.touchLocked = busy;
        else if (spaceH8 != null) spaceH8.touchDisabled = busy;
        else if (timeH8 != null) timeH8.passThrough = busy;
        else timeChart.passThroughTouch = busy;
    }
}
