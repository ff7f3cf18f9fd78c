/*
 * Animates one cloud bitmap at twice its size, drifting right across the scene. The first draw
 * call only decodes the bitmap and centres it at 25.8% of the width and 29% of the height; nothing
 * is drawn on that call. Each later call moves the cloud one pixel right, wraps it to the left
 * once it passes the right edge, and draws it.
 */
package com.example.testandroid.androidapp.forecastbg.cloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.forecastbg.SceneLayer;

public final class CloudLayer extends SceneLayer {
    Paint paint;
    Bitmap bitmap;

    RectF bounds;
    RectF mappedBounds;

    float startX;
    float startY;

    boolean initialized;

    public CloudLayer(Context context) {
        super(context);
        paint = new Paint();
        bounds = new RectF();
        mappedBounds = new RectF();
        paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas, int width, int height) {
        if (!initialized) {
            startX = width * 0.258f;
            startY = height * 0.29f;

            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cloud);
            bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.reset();
            // Example: a 100x60 bitmap scales to 200x120; on a 1080x1920 scene the centre is
            // (278.64, 556.8), so the top-left starts at (178.64, 496.8).
            matrix.setScale(2, 2);
            matrix.mapRect(mappedBounds, bounds);
            matrix.postTranslate(startX - mappedBounds.width() / 2f, startY - mappedBounds.height() / 2f);

            initialized = true;
        } else {
            matrix.postTranslate(1, 0);
            matrix.mapRect(mappedBounds, bounds);
            // Shifting by right puts the right edge at 0, so the cloud comes back in from just off
            // the left edge.
            if (mappedBounds.left > width) {
                matrix.postTranslate(-mappedBounds.right , 0);
            }

            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
