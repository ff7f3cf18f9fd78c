/*
 * One falling raindrop. create picks a random start point inside the scene, a direction, a speed
 * and a size, and the constructor picks one of four raindrop drawables. Each draw advances the
 * position by speed along angle. When the drop leaves the canvas, draw respawns it just above the
 * top at a random x, then draws the bitmap centred on the position at its natural size.
 */
package com.example.testandroid.androidapp.forecastbg.rain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.example.testandroid.androidapp.R;

import java.util.Random;

public final class Raindrop {

    private final Point position;
    private final Paint paint;
    private final float speed;
    private final float size;
    private final Random random;
    private float angle;

    private static int variant = 0;

    Rect destRect;
    int halfHeight;
    int halfWidth;

    Bitmap bitmap;
    Context context;

    private static int[] drawableIds = new int[] { R.drawable.raindrop_l, R.drawable.raindrop_m, R.drawable.raindrop_s, R.drawable.raindrop_xl };

    private Raindrop(Random rng, Point position, float angle, float speed, float size, Paint paint, Context context) {
        this.random = rng;
        this.position = position;
        this.angle = angle;
        this.speed = speed;
        this.size = size;

        this.paint = paint;
        // The Paint is shared by all drops of a RainLayer, so this sets alpha 211 on that one
        // shared object each time a drop is built.
        this.paint.setAlpha(211);
        this.context = context;

        // nextInt(4) yields 0 to 3, one index for each entry of drawableIds.
        int bitmapId = rng.nextInt(4);
        bitmap = BitmapFactory.decodeResource(context.getResources(), drawableIds[bitmapId]);
        // Half sizes let draw centre the bitmap on the drop's position.
        halfHeight = bitmap.getHeight() / 2;
        halfWidth = bitmap.getWidth() / 2;
        destRect = new Rect();
    }

    public static Raindrop create(int width, int height, Paint paint, Context context) {
        Random rng = new Random();
        int x = rng.nextInt(width);
        int y = rng.nextInt(height);
        variant = rng.nextInt(1);

        Point position = new Point(x, y);

        // rng.nextInt(25) / 25 is integer division and is 0 for every result from 0 to 24, so
        // angle is always π/2 − 0.05, about 1.5208 rad, just off straight down.
        float angle = rng.nextInt(25) / 25 * 0.1f + (float) (Math.PI / 2) - 0.05f;
        // Speed ranges from 10 to 29 pixels per frame and size from 20 to 39; size is used only in
        // the visibility test, not for the drawn size.
        float speed = rng.nextInt(20)  + 10.0f;
        float size = rng.nextInt(20)  + 20.0f;

        return new Raindrop(rng, position, angle, speed, size, paint, context);
    }

    public final void draw(Canvas canvas) {
        // Bounds come from the canvas, not from the scene size given to create.
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // At angle 1.5208, cos is about 0.04998 and sin about 0.99875. At speed 20 the x step is
        // 0.9996, which the int cast below truncates to 0, and y grows by 19. At speed 29 the
        // steps are 1.449 and 28.96, giving 1 and 28.
        double dX = position.x + speed * (double)Math.cos(angle);
        double dY = position.y + speed * (double)Math.sin(angle);

        position.set((int)dX, (int)dY);

        // A drop stays visible while x lies from -size-1 to width-size and y runs from -size-1 to
        // just under height+size.
        boolean isVisible =
                position.x >= -size - 1.0f &&
                        position.x + size <= width &&
                        position.y >= -size - 1.0f &&
                        position.y - size < height;

        // Respawn above the top edge once the drop leaves the canvas
        if (!isVisible) {
            position.x = random.nextInt(width);
            // For size 20 this is -21, exactly the lowest visible y, so the drop passes the test
            // on the next frame and then falls into view.
            position.y = (int) (-size - 1.0f);
        }
        // Example: a 10x40 bitmap at (100, 50) fills the rectangle from (95, 30) to (105, 70).
        destRect.set(position.x - halfWidth, position.y - halfHeight, position.x + halfWidth, position.y + halfHeight);

        // A null source rectangle uses the whole bitmap.
        canvas.drawBitmap(bitmap, null, destRect, null);

    }
}
