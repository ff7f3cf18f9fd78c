/*
 * Three float rotation angles; the two-argument constructor puts heading in angleX and pitch in
 * angleY, and zeroes angleZ.
 */
package com.example.testandroid.androidapp.render.gl;

public final class EulerAngles
{
    public float angleX = 0.0f;
    public float angleY = 0.0f;
    public float angleZ = 0.0f;

    public EulerAngles()
    {
    }

    public EulerAngles(float heading, float pitch)
    {
        this.angleX = heading;
        this.angleY = pitch;
        this.angleZ = 0f;
    }
}
