/*
 * Animates a fog bitmap at twice its size, rising one pixel per frame. The first call only decodes
 * the bitmap and centres it at half the width and 52.9% of the height, drawing nothing. Each later
 * call moves it up; once it is fully above the top edge, it is pushed back down by startY and
 * drawn again.
 */
package com.example.testandroid.androidapp.forecastbg.fog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.forecastbg.SceneLayer;

public final class FogLayer extends SceneLayer {
    Paint paint;

    RectF bounds;
    RectF mappedBounds;

    Bitmap bitmap;

    float startX;
    float startY;

    int offset;

    boolean visible = true;
    boolean initialized;

    public FogLayer(Context context) {
        super(context);
        paint = new Paint();
        bounds = new RectF();
        mappedBounds = new RectF();
        paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas, int width, int height) {
        if (!initialized) {
            startX = width * 0.5f;
            startY = height * 0.529f;

            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wu);
            bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.reset();
            matrix.setScale(2, 2);
            matrix.mapRect(mappedBounds, bounds);
            // Example: on a 1080x1920 scene the centre is (540, 1015.68); a scaled height of 400
            // puts the top at 815.68.
            matrix.postTranslate(startX - mappedBounds.width() / 2f, startY - mappedBounds.height() / 2f);

            initialized = true;
        } else {
            matrix.postTranslate(0, -1);
            matrix.mapRect(mappedBounds, bounds);
            // bottom below 0 means the whole image is above the canvas. The shift adds startY
            // rather than returning to the start: with startY 1015.68, a bottom of -1 becomes
            // 1014.68, so with height 400 the top is at 614.68.
            if (mappedBounds.bottom < 0) {
                matrix.postTranslate(0, startY);
                offset = 0;
                visible = false;
            }

            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
