package com.example.testandroid.androidapp.forecastbg.sand;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.example.testandroid.androidapp.forecastbg.SceneLayer;

/**
 * Draws NUM_SAND_GRAINS rising grains. The first draw call only creates them from that call's size
 * and draws nothing.
 */
public final class SandView extends SceneLayer {
    /** Paint for drawing the sand */
    Paint paint = new Paint();

    RectF bounds = new RectF();
    RectF clipBounds = new RectF();

    /** Are we initialized? */
    boolean initialized;

    /**
     * Create the SandView. Nothing is drawn until the first draw call has set up the sand grains.
     */
    public SandView(Context context) {
        super(context);
        // configure the Paint
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);

        // create the sand grains
        grains = new SandGrain[NUM_SAND_GRAINS];
    }

    // List of sand grains
    private SandGrain[] grains;

    // How many sand grains?
    private static final int NUM_SAND_GRAINS = 15;

    @Override
    public final void draw( Canvas canvas, int w, int h ) {
        // Grains are not rebuilt if the canvas size changes. w and h must be positive, or grain
        // creation throws.
        if (!initialized) {
            for (int i = 0; i < NUM_SAND_GRAINS; i++) {
                grains[ i ] = SandGrain.create(w, h, paint, context);
            }
            initialized = true;
        } else {
            // Each grain reads the canvas size itself, so w and h are only used on the first call.
            for (SandGrain grain : grains) {
                grain.draw(canvas);
            }
        }
    }
}
