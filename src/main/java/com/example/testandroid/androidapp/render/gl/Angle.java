/*
 * An angle stored in both degrees and radians, with equality, hashing and text based on degrees
 * alone.
 */
package com.example.testandroid.androidapp.render.gl;

public final class Angle
{

    public double degrees;
    public double radians;

    public Angle()
    {
    }

    private Angle(double deg, double rad)
    {
        degrees = deg;
        radians = rad;
    }

    public static Angle fromDegrees(double degrees)
    {
        return new Angle(degrees, Math.PI / 180 * degrees);
    }

    public static Angle fromRadians(double radians)
    {
        return new Angle(180 / Math.PI * radians, radians);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        Angle angle = (Angle) o;

        return degrees == angle.degrees;

    }

    @Override
    public final int hashCode()
    {
        // Both +0.0 and -0.0 compare equal with ==, so both hash to 0 here, which keeps hashCode
        // consistent with equals.
        long temp = degrees != +0.0d ? Double.doubleToLongBits(degrees) : 0L;
        return (int) (temp ^ (temp >>> 32));
    }

    @Override
    public final String toString()
    {
        // For example, 90 degrees prints as 90.0 followed by a degree sign.
        return Double.toString(degrees) + "\u00B0";
    }
}
