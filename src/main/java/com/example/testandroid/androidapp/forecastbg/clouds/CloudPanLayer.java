/*
 * Animates a second cloud bitmap at twice its size, drifting right. The first call only decodes
 * the bitmap and centres it at 75.8% of the width and 29% of the height, drawing nothing. Each
 * later call moves it one pixel right, wraps it to just left of the canvas after its left edge
 * passes the width, and draws it.
 */
package com.example.testandroid.androidapp.forecastbg.clouds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.forecastbg.SceneLayer;

public final class CloudPanLayer extends SceneLayer {
    Paint paint;
    Bitmap bitmap;

    RectF bounds;
    RectF mappedBounds;

    float startX;
    float startY;

    boolean initialized;

    public CloudPanLayer(Context context) {
        super(context);
        paint = new Paint();
        bounds = new RectF();
        mappedBounds = new RectF();
        paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas, int width, int height) {
        if (!initialized) {
            // On a 1080-pixel-wide scene the centre starts at x 818.64, so this cloud reaches the
            // right edge and wraps sooner than one started further left.
            startX = width * 0.758f;
            startY = height * 0.29f;

            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.clouds);
            bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.reset();
            matrix.setScale(2, 2);
            matrix.mapRect(mappedBounds, bounds);
            matrix.postTranslate(startX - mappedBounds.width() / 2f, startY - mappedBounds.height() / 2f);

            initialized = true;
        } else {
            // The step is fixed at one pixel per frame, so on-screen speed follows the roughly 10
            // ms frame spacing.
            matrix.postTranslate(1, 0);
            matrix.mapRect(mappedBounds, bounds);
            if (mappedBounds.left > width) {
                // After this shift the scaled right edge sits at x 0, just off the left side.
                matrix.postTranslate(-mappedBounds.right , 0);
            }

            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
