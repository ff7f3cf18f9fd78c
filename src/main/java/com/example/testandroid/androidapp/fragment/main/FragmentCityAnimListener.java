/*
 * When an animation ends, passes the fragment's wind icon and the fraction fixed at construction
 * to AnimationHelper.rotateImage. Start and repeat events are ignored.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.animation.Animation;

import com.example.testandroid.androidapp.utils.AnimationHelper;

final class FragmentCityAnimListener implements Animation.AnimationListener {
    final FragmentCity city;
    final float fraction;

    FragmentCityAnimListener(FragmentCity fc, float f) {
        city = fc;
        fraction = f;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        AnimationHelper.rotateImage(city.windIcon, fraction);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
