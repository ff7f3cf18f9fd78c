package com.example.testandroid.androidapp.forecastbg.snow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.example.testandroid.androidapp.forecastbg.SceneLayer;

/**
 * Draws NUM_FLAKES snowflake bitmaps. The first draw call only creates the flakes, using that
 * call's size; every later call moves and draws them.
 */
public final class SnowView extends SceneLayer {
    /** Paint for drawing the flakes */
    Paint paint = new Paint();

    RectF bounds = new RectF();
    RectF clipBounds = new RectF();

    /** Are we initialized? */
    boolean initialized;

    /**
     * Create the SnowView. Nothing is drawn until the first draw call has set up the snowflakes.
     */
    public SnowView(Context context) {
        super(context);

        // configure the Paint
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);

        // create the snowflakes
        flakes = new Snowflake[NUM_FLAKES];
    }

    // List of snowflakes
    private Snowflake[] flakes;

    // How many flakes?
    private static final int NUM_FLAKES = 150;

    @Override
    public final void draw( Canvas canvas, int w, int h ) {
        // The flakes are sized from the first canvas size and are not rebuilt if the size changes
        // later. Both sizes must be positive, or Random.nextInt throws.
        if (!initialized) {
            for (int i = 0; i < NUM_FLAKES; i++) {
                flakes[ i ] = Snowflake.create(w, h, paint, context);
            }
            initialized = true;
        } else {
            // Each flake reads the canvas size itself, so the w and h passed here are only used on
            // the first call.
            for (Snowflake flake : flakes) {
                flake.draw(canvas);
            }
        }
    }
}
