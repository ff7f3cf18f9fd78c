package com.example.testandroid.androidapp.forecastbg.sand;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.example.testandroid.androidapp.R;

import java.util.Random;

/**
 * A grain that rises, moving opposite to its angle on each draw. It stays within the lower 55% of
 * the canvas and returns to the bottom edge when it leaves that band.
 */
public final class SandGrain {

    /** Variables used to track position, heading, speed, size, etc */
    private final Paint paint;
    private final Random random;
    private final Point position;
    private float angle; // angle in radians
    private final float speed;
    private final float size;

    Bitmap bitmap;
    int halfWidth, halfHeight;
    Rect destRect;
    private Context context;
    /**
     * Constructor.
     * 
     * @param random
     *            Random number generator to use
     * @param position
     *            Initial starting position
     * @param angle
     *            Initial angle from the +X axis (in radians)
     * @param speed
     *            SandGrain speed (pixels/update)
     * @param size
     *            SandGrain size
     * @param paint
     *            Paint used to draw the sand grain.
     */
    private SandGrain(Random random, Point position, float angle, float speed, float size, Paint paint, Context context) {
        this.random = random;
        this.position = position;
        this.angle = angle;
        this.speed = speed;
        this.size = size;
        this.paint = paint;
        // This sets alpha on the Paint shared by every grain, so the last grain created decides
        // its value.
        this.paint.setAlpha(211);
        this.context = context;
        // The bound 3 matches the length of drawableIds. Adding a drawable needs this bound raised
        // too.
        int index = random.nextInt(3);

        bitmap = BitmapFactory.decodeResource(context.getResources(), drawableIds[ index ]);
        halfHeight = bitmap.getHeight() / 2;
        halfWidth = bitmap.getWidth() / 2;
        destRect = new Rect();

    }

    private static int[] drawableIds = { R.drawable.sand_l, R.drawable.sand_m, R.drawable.sand_xl, };

    /**
     * Create a sand grain with the specified parameters.
     * 
     * @param w
     *            Canvas width
     * @param h
     *            Canvas height
     * @param paint
     *            Paint to use
     */
    public static SandGrain create(int w, int h, Paint paint, Context context) {
        Random random = new Random();

        // pick a random location anywhere on the canvas
        Point position = new Point(random.nextInt(w), random.nextInt(h));

        // pick an angle close to the vertical
        float MEAN_ANGLE = 1.5707964f; // pi / 2
        float MAX_ANGLE_VARIATION = 0.05f;
        float angle = random.nextInt(25) / 25 * 0.1f + MEAN_ANGLE - MAX_ANGLE_VARIATION;

        // pick a random speed
        float speed = random.nextInt(2) + 2;

        // size of the grain
        float size = random.nextInt(7) + 13;

        return new SandGrain(random, position, angle, speed, size, paint, context);
    }

    /**
     * Draw a sand grain on the supplied canvas. Manipulates the position of the sand grain.
     * 
     * @param canvas
     *            Canvas on which to draw the grain
     */
    public final void draw(final Canvas canvas) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();

        // move the grain upwards
        double x = position.x - speed * Math.cos(angle);
        // Subtracting the step reverses the direction, so an angle near pi/2 moves the grain up
        // the screen.
        double y = position.y - speed * Math.sin(angle);

        // update the position
        position.set((int) x, (int) y);

        // if the grain has left the screen width or the bottom part of the
        // View height, respawn it at the bottom
        float VERTICAL_ADJUST_PERCENT = 0.45f;
        // The band is 0.45*h up to, but not including, h. For example, h = 1000 keeps y in
        // 450..999.
        boolean bOnScreen = position.x >= 0 && position.x <= w && position.y >= h * VERTICAL_ADJUST_PERCENT
                && position.y < h;
        if (!bOnScreen) {
            position.x = random.nextInt(w);
            // y = h is outside the band, but it is only checked after the next move. At speed 2
            // the grain is at about h - 2 by then, so it stays.
            position.y = h;
        }

        // draw the sand grain
        destRect.set(position.x - halfWidth, position.y - halfHeight, position.x + halfWidth, position.y + halfHeight);
        // The null paint means the alpha set on the shared Paint has no effect on this bitmap.
        canvas.drawBitmap(bitmap, null, destRect, null);
    }
}
