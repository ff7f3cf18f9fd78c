/*
 * Supplies ready-made view animations: property animators that move a view along X or Y over 300
 * ms and start at once, a 1000 ms rotation about an image's centre, and slide TranslateAnimations
 * that shift a view by one full height over 500 ms. The two slide animations are built lazily and
 * cached in static fields, so every caller shares one instance.
 */
package com.example.testandroid.androidapp.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public final class AnimationHelper {

    public static TranslateAnimation slideDownAnimation;
    public static TranslateAnimation slideUpAnimation;

    public static ObjectAnimator animateTranslationX(View view, float startX, float endX) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        objectAnimator.setDuration(300L);
        objectAnimator.start();
        return objectAnimator;
    }

    /**
     * Starts one view height above (-1.0 of its own height) and ends at the resting position; the
     * duration is reassigned on every call, overriding any change a caller made to the shared
     * instance.
     */
    public static TranslateAnimation getSlideDownAnimation() {
        if (slideDownAnimation == null) {
            slideDownAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        }

        slideDownAnimation.setDuration(500L);
        return slideDownAnimation;
    }

    public static void rotateImage(ImageView imageView, float degree) {
        // Each call starts again from 0 degrees, so calling with 90 and then 180 turns the image
        // 0→180, not 90→180; setFillAfter keeps the end angle showing.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0.0f, degree,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
    }

    public static ObjectAnimator animateTranslationY(View view, float startY, float endY) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        objectAnimator.setDuration(300L);
        objectAnimator.start();
        return objectAnimator;
    }

    public static TranslateAnimation getSlideUpAnimation() {
        if (slideUpAnimation == null) {
            slideUpAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        }

        slideUpAnimation.setDuration(500L);
        return slideUpAnimation;
    }
}
