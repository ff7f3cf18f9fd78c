/*
 * Raises the chart view's passThrough flag while an animator runs and lowers it again when the
 * animation ends or is cancelled, so the flag tracks whether an animation is in progress.
 */
package com.example.testandroid.androidapp.view;

import android.animation.Animator;

final class ChartAnimStateListener implements Animator.AnimatorListener {
    final ChartView chartView;

    ChartAnimStateListener(ChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cleared on cancel as well as on end, so an interrupted animation does not leave the flag
        // raised.
        this.chartView.passThrough = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.chartView.passThrough = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.chartView.passThrough = true;
    }
}
