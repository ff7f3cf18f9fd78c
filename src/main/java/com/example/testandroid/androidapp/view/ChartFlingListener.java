package com.example.testandroid.androidapp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Fling of an H8 chart: each frame moves the chart by the step of the animated distance in the
 * direction of the velocity, within its scroll limits; touches are ignored while it runs.
 */
final class ChartFlingListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    private LineChartSpaceCHH8 spaceChart;
    private LineChartTimeCHH8 timeChart;
    private final float velocity;
    private float last;

    ChartFlingListener(LineChartSpaceCHH8 chart, float velocity) {
        this.spaceChart = chart;
        this.velocity = velocity;
    }

    ChartFlingListener(LineChartTimeCHH8 chart, float velocity) {
        this.timeChart = chart;
        this.velocity = velocity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        float step = Math.signum(velocity) * (value - last);
        last = value;
        if (spaceChart != null) {
            spaceChart.startX = Math.max(spaceChart.minStartX, Math.min(spaceChart.maxStartX, spaceChart.startX + step));
            spaceChart.invalidate();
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
        if (spaceChart != null) spaceChart.touchLocked = busy;
        else timeChart.passThroughTouch = busy;
    }
}
