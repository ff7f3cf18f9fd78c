/*
 * Moves ivSign horizontally as a ValueAnimator runs, setting its left margin to each animated
 * value.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

final class SignMarginListener implements ValueAnimator.AnimatorUpdateListener {

    final FragmentOcean ocean;

    SignMarginListener(FragmentOcean ocean) {
        this.ocean = ocean;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ocean.ivSign.getLayoutParams();
        // Expects Float values, which are truncated to whole pixels: 12.7 gives a 12-pixel margin.
        layoutParams.leftMargin = (int) ((float) animation.getAnimatedValue());
        ocean.ivSign.setLayoutParams(layoutParams);
    }

}
