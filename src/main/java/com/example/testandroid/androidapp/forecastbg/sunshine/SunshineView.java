/*
 * Draws a sun bitmap that spins in place while its opacity pulses. The first draw call only loads
 * the bitmap and builds the inherited matrix to scale it by two and center it on a point at 27.5%
 * of the width and 21.5% of the height (275, 215 on a 1000×1000 canvas). Each later call adds half
 * a degree of rotation to that same matrix and steps the alpha by one, so both effects build up
 * from frame to frame.
 */
package com.example.testandroid.androidapp.forecastbg.sunshine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.forecastbg.SceneLayer;

public final class SunshineView extends SceneLayer {
    float centerX, centerY;
    boolean initialized;
    Bitmap sunBitmap;
    Paint paint = new Paint();

    /**
     * Starts at 0 and moves one unit per frame, so a full fade in and out takes 510 frames.
     */
    int alpha;
    boolean fadingIn = true;

    /** Bounds of the sun bitmap and its mapped bounds */
    RectF srcRect = new RectF();
    RectF dstRect = new RectF();

    public SunshineView(Context context) {
        super(context);
        paint.setAntiAlias(true);
    }

    @Override
    public final void draw( Canvas canvas, int width, int height ) {
        // Nothing is drawn on the frame that does the setup; the canvas size seen here is fixed
        // for the life of the layer.
        if (!initialized) {
            centerX = 0.275f * width;
            centerY = 0.215f * height;
            sunBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.sunshine);
            srcRect.set(0, 0, sunBitmap.getWidth(), sunBitmap.getHeight());

            // scale by two and center the bitmap on the sun's position
            matrix.reset();
            matrix.setScale(2, 2);
            matrix.mapRect(dstRect, srcRect);
            // A 100×80 bitmap maps to a 200×160 rectangle, so translating by half of that (100,
            // 80) puts its center on (centerX, centerY).
            matrix.postTranslate(centerX - dstRect.width() / 2, centerY - dstRect.height() / 2);
            initialized = true;
        } else {
            // rotate about the center of the bitmap
            matrix.mapRect(dstRect, srcRect);
            // The mapped bounds give the bitmap's current on-screen center, so the post-rotation
            // turns it about itself and not about the canvas origin.
            matrix.postRotate(0.5f, dstRect.centerX(), dstRect.centerY());

            // pulse the alpha between 0 and 255
            if (fadingIn)
                alpha++;
            else
                alpha--;

            // The two checks reverse direction at the ends, keeping alpha between 0 and 255.
            if (alpha >= 255) {
                fadingIn = false;
            }
            if (alpha <= 0) {
                fadingIn = true;
            }
            paint.setAlpha(alpha);
            canvas.drawBitmap(sunBitmap, matrix, paint);
        }
    }
}
