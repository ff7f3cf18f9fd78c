/*
 * On every frame of its animator, sets buttonDownLayout's left margin to the current animated
 * value, then calls setLayoutParams so the view is laid out again.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/**
 * Animator update listener that shifts the control view
 * to the animated left margin.
 */
final class LeftMarginUpdateListenerAlt implements ValueAnimator.AnimatorUpdateListener {

    final FragmentRoute route;

    LeftMarginUpdateListenerAlt(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) route.buttonDownLayout.getLayoutParams();
        // Unboxing as Float means an animator built with int values would throw ClassCastException
        // here.
        layoutParams.leftMargin = (int) (float) anim.getAnimatedValue();
        route.buttonDownLayout.setLayoutParams(layoutParams);
    }
}
