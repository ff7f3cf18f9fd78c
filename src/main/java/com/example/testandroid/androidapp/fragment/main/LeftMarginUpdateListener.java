/*
 * Moves the lower button row sideways on each animation frame by writing the animated value into
 * its left margin and reapplying the layout params.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/**
 * Animator update listener that shifts the control view
 * to a new left margin position.
 */
final class LeftMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final FragmentRoute route;

    LeftMarginUpdateListener(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) route.buttonDownLayout.getLayoutParams();
        // The cast unboxes a Float, so the animator must produce float values; fractions are
        // truncated, e.g. 12.7 becomes 12.
        layoutParams.leftMargin = (int) (float) anim.getAnimatedValue();
        route.buttonDownLayout.setLayoutParams(layoutParams);
    }
}
