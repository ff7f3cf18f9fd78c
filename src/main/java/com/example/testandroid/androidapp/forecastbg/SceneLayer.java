/*
 * Base for scene layers; SceneRenderer calls draw each frame with the scene size, and subclasses
 * position bitmaps through the matrix.
 */
package com.example.testandroid.androidapp.forecastbg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class SceneLayer {
    protected Context context;

    protected Matrix matrix = new Matrix();

    protected SceneLayer(Context context) {
        this.context = context;
    }

    public abstract void draw(Canvas canvas, int width, int height);
}
