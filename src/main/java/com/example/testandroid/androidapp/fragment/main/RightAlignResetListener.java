/*
 * After its animation finishes, pins the right-hand button column to the parent's top right
 * corner. It drops any placement below another view and applies the new params.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

/**
 * Animator listener that aligns the panel to the top right of its parent
 * once the animation ends.
 */
final class RightAlignResetListener extends AnimatorListenerAdapter {

    final FragmentRoute route;

    RightAlignResetListener(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) route.buttonRightLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // An anchor id of 0 removes the BELOW rule, so the top alignment above takes effect. This
        // undoes what RightAlignShowListener sets.
        layoutParams.addRule(RelativeLayout.BELOW, 0);
        route.buttonRightLayout.setLayoutParams(layoutParams);
    }
}
