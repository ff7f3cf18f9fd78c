/*
 * A plain mutable holder of three floats with public fields; the no-argument constructor leaves it
 * at the origin.
 */
package com.example.testandroid.androidapp.render.gl;

/**
 * Point or direction in model space.
 */
public final class Vector3
{
    public float x;
    public float y;
    public float z;

    public Vector3()
    {
    }

    public Vector3(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
