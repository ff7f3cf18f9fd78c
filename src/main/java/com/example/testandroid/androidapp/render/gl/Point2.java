/*
 * A mutable float x, y point whose valid flag starts false.
 */
package com.example.testandroid.androidapp.render.gl;

public final class Point2
{
    public float x;
    public float y;
    boolean valid = false;

    public Point2(float x, float y)
    {
        this.x = x;
        this.y = y;
    }
}
