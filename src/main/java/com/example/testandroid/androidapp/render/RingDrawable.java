/*
 * Builds the ring once as a closed LineDrawable and draws it each frame by delegating to that
 * line.
 */
package com.example.testandroid.androidapp.render;

import com.example.testandroid.androidapp.render.gl.Vector3;

/**
 * A closed circle of the given radius around the globe in its equator plane.
 */
final class RingDrawable implements Drawable2
{
    private final LineDrawable line;

    RingDrawable(float radius, int segments, EarthView view)
    {
        // The array has segments + 1 entries because the last angle is 2π, which repeats the first
        // point and closes the loop; segments must be at least 1, or the angle divides by zero.
        Vector3[] points = new Vector3[segments + 1];
        int[] colors = new int[segments + 1];
        for (int i = 0; i <= segments; i++) {
            double a = 2 * Math.PI * i / segments;
            // Angle 0 lies on +z, matching longitude 0 in spherePoint; with segments 4 the points
            // lie at 0, 90, 180, 270 and 360 degrees.
            points[i] = new Vector3((float) (radius * Math.sin(a)), 0.0f, (float) (radius * Math.cos(a)));
            // Every point gets the same colour, so the ring has one uniform tint.
            colors[i] = 0x40ffffff;
        }
        this.line = new LineDrawable(view, points, colors);
    }

    @Override
    public final void draw()
    {
        this.line.draw();
    }
}
