/*
 * Animator callback that copies each animated angle into the StepArcView and asks for a redraw.
 */
package com.example.testandroid.androidapp.view;

import android.animation.ValueAnimator;

/**
 * Moves a StepArcView's arc to each animated angle and redraws it.
 */
final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final StepArcView view;

    AnimationUpdateListener(StepArcView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values (for example one made by ofFloat), or this cast
        // fails.
        view.progressAngle = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
