/*
 * Sets the time chart's passThroughTouch flag when an animator starts and clears it when the
 * animation ends or is cancelled, so the flag stays raised only while the animation runs.
 */
package com.example.testandroid.androidapp.view;

import android.animation.Animator;

final class ChartTimeAnimStateListener implements Animator.AnimatorListener {
    final ChartTimeView chartView;

    ChartTimeAnimStateListener(ChartTimeView chartTimeView) {
        this.chartView = chartTimeView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cleared on cancel too, so stopping the animation early does not leave the flag set.
        this.chartView.passThroughTouch = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.chartView.passThroughTouch = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.chartView.passThroughTouch = true;
    }
}
