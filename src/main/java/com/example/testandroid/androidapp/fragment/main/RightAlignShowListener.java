/*
 * When the animation ends, keeps the right-hand button column against the parent's right edge but
 * moves it down so it sits under the upper button row.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

import com.example.testandroid.androidapp.R;

/**
 * Animator listener that right-aligns the panel below the upper
 * button row once the animation ends.
 */
final class RightAlignShowListener extends AnimatorListenerAdapter {

    final FragmentRoute route;

    RightAlignShowListener(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) route.buttonRightLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Clearing ALIGN_PARENT_TOP with 0 lets BELOW alone set the vertical position. This is the
        // reverse of RightAlignResetListener, which restores top alignment and drops BELOW.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_button_up);
        route.buttonRightLayout.setLayoutParams(layoutParams);
    }
}
