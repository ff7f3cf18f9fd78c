/*
 * Holds one scene: a background bitmap stretched to the set width and height, with layers painted
 * over it in the order they were added. RenderThread creates it and sets its size, and
 * RenderHandler calls draw once both sizes are nonzero.
 */
package com.example.testandroid.androidapp.forecastbg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public final class SceneRenderer {
    private Context context;

    private List<SceneLayer> layers = new ArrayList<SceneLayer>();

    private int width;
    private int height;

    private Paint paint;

    private Bitmap background;

    public SceneRenderer(Context context) {
        this.context = context;

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final void setBackground(Bitmap value) {
        background = value;
    }

    public final void draw(Canvas canvas) {
        if (background != null) {
            // Source covers the whole bitmap and target the scene size, so a 540x960 image on a
            // 1080x1920 scene is scaled 2x; when the aspect ratios differ, the image is stretched.
            canvas.drawBitmap(
                    background,
                    new Rect(0, 0, background.getWidth(), background.getHeight()),
                    new Rect(0, 0, width, height),
                    paint
            );
        }

        // Each layer gets the scene size here, because layers store no size of their own.
        for (SceneLayer layer : layers) {
            layer.draw(canvas, width, height);
        }
    }

    /**
     * No duplicate check: a layer added twice is drawn, and so moved forward, twice per frame.
     */
    public final void addLayer(SceneLayer layer) {
        layers.add(layer);
    }
}
