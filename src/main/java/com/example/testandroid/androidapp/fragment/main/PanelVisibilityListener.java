package com.example.testandroid.androidapp.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener that marks the panel as animating while the
 * animation runs and hides the panel view when it ends.
 */
final class PanelVisibilityListener extends AnimatorListenerAdapter {

    final FragmentRoute route;

    PanelVisibilityListener(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // onAnimationEnd also runs after a cancel, so the flag is cleared and the panel hidden
        // either way; the flag is true only while the animation runs.
        route.controlsLocked = false;
        route.underControlView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        route.controlsLocked = true;
    }
}
