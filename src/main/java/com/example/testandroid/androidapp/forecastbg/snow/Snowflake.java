package com.example.testandroid.androidapp.forecastbg.snow;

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
 * A falling flake that moves by a fixed speed along its angle on each draw. It wraps back to just
 * above the top edge when it leaves the screen.
 */
public final class Snowflake {
    /** Variables used to track position, heading, speed, size, etc */
    private final Paint paint;
    private final Random random;
    private final Point position;
    private float angle; // angle in radians
    private final float speed;
    private final float size;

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
     *            Flake speed (pixels/update)
     * @param size
     *            Flake size
     * @param paint
     *            Paint used to draw the flakes.
     */
    private Snowflake(Random random, Point position, float angle, float speed, float size, Paint paint,
            Context context) {
        this.random = random;
        this.position = position;
        this.angle = angle;
        this.speed = speed;
        this.size = size;
        this.paint = paint;
        this.context = context;
        this.destRect = new Rect();
        // Picks one of the four drawableIds at random. Each flake decodes its own bitmap, so 150
        // flakes means 150 decodes on the first frame.
        int index = random.nextInt(4);
        bitmap = BitmapFactory.decodeResource(context.getResources(), drawableIds[ index ]);
        // Integer halves, so odd sizes lose a pixel. For example, a 31x31 bitmap is drawn into a
        // 30x30 rect.
        halfHeight = bitmap.getHeight() / 2;
        halfWidth = bitmap.getWidth() / 2;
    }

    Bitmap bitmap;
    private Context context;
    int halfHeight, halfWidth;
    Rect destRect;
    private static int[] drawableIds = { R.drawable.snow_l, R.drawable.snow_m, R.drawable.snow_n, R.drawable.snow_s, };

    /**
     * Create a snowflake with the specified parameters.
     * 
     * @param w
     *            Canvas width
     * @param h
     *            Canvas height
     * @param paint
     *            Paint to use
     */
    public static Snowflake create(int w, int h, Paint paint, Context context) {
        // Each flake keeps its own Random for later respawns.
        Random random = new Random();

        // pick a random location anywhere on the canvas
        Point position = new Point(random.nextInt(w), random.nextInt(h));

        // pick an angle close to straight down
        float MEAN_ANGLE = 1.5707964f; // pi / 2
        float MAX_ANGLE_VARIATION = 0.05f;
        // Angles are in radians measured from +X, so about pi/2 points straight down on screen,
        // where y grows downward.
        float angle = random.nextInt(25) / 25 * 0.1f + MEAN_ANGLE - MAX_ANGLE_VARIATION;

        // pick a random speed
        float speed = random.nextInt(2) + 2;

        // size of the flake
        float size = random.nextInt(7) + 13;

        return new Snowflake(random, position, angle, speed, size, paint, context);
    }

    /**
     * Draw a snowflake on the supplied canvas. Manipulates position and motion of the flake.
     * 
     * @param canvas
     *            Canvas on which to draw the flake
     */
    public final void draw(final Canvas canvas) {
        // Bounds come from the canvas on every call, so a resized canvas takes effect at the next
        // respawn.
        int w = canvas.getWidth();
        int h = canvas.getHeight();

        // move the flake
        double x = position.x + speed * Math.cos(angle);
        // The new position is cut to an int before storing, so any fraction of a pixel is dropped
        // on every frame.
        double y = position.y + speed * Math.sin(angle);

        float TWEAK_ANGLE = (float) ((random.nextInt(50) - 25) / 10000);
        angle += TWEAK_ANGLE;

        // update the position
        position.set((int) x, (int) y);

        // if the flake has gone off screen, respawn it at the top
        boolean bOnScreen = position.x >= -size - 1 && position.x + size <= w
                && position.y >= -size - 1 && position.y - size < h;
        // The test allows size+1 pixels of slack above the top. This keeps the respawn spot from
        // failing the test right away. For example, with size 15 a flake respawns at y = -16,
        // which passes y >= -16.
        if (!bOnScreen) {
            position.x = random.nextInt(w);
            position.y = (int) (-size - 1); // off the top

            // randomize the angle again, close to straight down
            float MEAN_ANGLE = 1.5707964f; // pi / 2
            float MAX_ANGLE_VARIATION = 0.05f;
            angle = random.nextInt(25) / 25 * 0.1f + MEAN_ANGLE - MAX_ANGLE_VARIATION;
        }

        // draw the flake
        destRect.set(position.x - halfWidth, position.y - halfHeight, position.x + halfWidth, position.y + halfHeight);
        // The null source rect draws the whole bitmap. The null paint means the shared Paint is
        // not used here.
        canvas.drawBitmap(bitmap, null, destRect, null);
    }
}
