/*
 * Rain effect made of 150 Raindrop objects that all share this layer's white anti-aliased paint.
 * The first draw call only creates the drops at random points within the scene size passed in.
 * Each later call lets every drop move and draw itself.
 */
package com.example.testandroid.androidapp.forecastbg.rain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.example.testandroid.androidapp.forecastbg.SceneLayer;

public final class RainLayer extends SceneLayer {
    Paint paint;

    RectF scratchRectA;
    RectF scratchRectB;

    boolean initialized;

    private Raindrop[] drops;

    public RainLayer(Context context) {
        super(context);
        this.paint = new Paint();
        this.scratchRectA = new RectF();
        this.scratchRectB = new RectF();

        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        // Array length sets the number of drops; slots stay null until the first draw call fills
        // them.
        this.drops = new Raindrop[150];
    }

    @Override
    public final void draw(Canvas canvas, int width, int height) {
        if (!initialized) {
            for (int i = 0; i < drops.length; i++) {

                // create calls nextInt on width and height, which needs both to be positive;
                // RenderHandler only draws once both are nonzero.
                drops[i] = Raindrop.create(width, height, paint, context);
            }

            initialized = true;
        } else {
            for (Raindrop drop : drops) {
                drop.draw(canvas);
            }
        }
    }
}
