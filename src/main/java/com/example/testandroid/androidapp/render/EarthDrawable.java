/*
 * Builds its sphere mesh once in the constructor; draw() then only replays it.
 */
package com.example.testandroid.androidapp.render;

import android.graphics.BitmapFactory;

/**
 * The textured globe: one Sphere over the whole earth with the first of the given images.
 */
final class EarthDrawable implements Drawable2
{
    private final Sphere sphere;

    EarthDrawable(EarthView view, float radius, int detail, int[] resourceIds)
    {
        this.sphere = new Sphere(view, view.getResources());
        // Latitude -90 to 90 and longitude -180 to 180, so the one bitmap covers the whole globe.
        this.sphere.setBounds(-90.0f, 90.0f, -180.0f, 180.0f);
        // Only the first id is decoded, so resourceIds must hold at least one entry.
        this.sphere.setBitmap(BitmapFactory.decodeResource(view.getResources(), resourceIds[0]));
        this.sphere.buildMesh();
    }

    @Override
    public final void draw()
    {
        this.sphere.draw();
    }
}
