/*
 * A mutable quaternion with public x, y, z and w, convertible to and from EulerAngles with the
 * angles in radians; the default constructor leaves all four components zero, so callers wanting
 * no rotation call setIdentity.
 */
package com.example.testandroid.androidapp.render.gl;

public final class Quaternion
{
    public float x;
    public float y;
    public float z;
    public float w;

    /**
     * Constructor
     */
    public Quaternion()
    {
    }

    @SuppressWarnings("SameParameterValue")
    private Quaternion(float x, float y, float z, float w)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /**
     * angleZ drives c1/s1, angleY drives c2/s2 and angleX drives c3/s3, each halved; all-zero
     * angles give (0, 0, 0, 1).
     */
    public static Quaternion fromEuler(EulerAngles euler)
    {
        // Assuming the angles are in radians.
        float c1 = (float) Math.cos(euler.angleZ * 0.5f);
        float s1 = (float) Math.sin(euler.angleZ * 0.5f);
        float c2 = (float) Math.cos(euler.angleY * 0.5f);
        float s2 = (float) Math.sin(euler.angleY * 0.5f);
        float c3 = (float) Math.cos(euler.angleX * 0.5f);
        float s3 = (float) Math.sin(euler.angleX * 0.5f);

        float x = c1 * s2 * c3 + s1 * c2 * s3;
        float y = c1 * c2 * s3 - s1 * s2 * c3;
        float z = s1 * c2 * c3 - c1 * s2 * s3;
        float w = c1 * c2 * c3 + s1 * s2 * s3;

        return new Quaternion(x, y, z, w);
    }

    /**
     * Math.asin returns NaN when its argument strays past ±1, which a non-unit quaternion can
     * cause, so angleX may come back NaN.
     */
    public final EulerAngles toEuler()
    {
        EulerAngles euler = new EulerAngles();

        float sqw = this.w * this.w;
        float sqx = this.x * this.x;
        float sqy = this.y * this.y;
        float sqz = this.z * this.z;
        // heading or pitch or bank computation, the order depends on your convention
        euler.angleY = (float) Math.atan2(2.0 * (this.y * this.z + this.w * this.x), sqw - sqx - sqy + sqz);
        // attitude or heading
        euler.angleX = (float) Math.asin(-2.0 * (this.x * this.z - this.w * this.y));
        // bank or attitude
        euler.angleZ = (float) Math.atan2(2.0 * (this.x * this.y + this.w * this.z), sqw + sqx - sqy - sqz);
        return euler;
    }

    /**
     * Returns this so the call can be chained, as in new Quaternion().setIdentity().
     */
    public final Quaternion setIdentity()
    {
        this.x = 0f;
        this.y = 0f;
        this.z = 0f;
        this.w = 1f;
        return this;
    }
}
