package com.example.testandroid.androidapp.render.gl;

/**
 * Maps screen points onto a unit sphere and turns a drag between two points into a rotation
 * quaternion.
 */
public class ArcBall
{
    /**
     * Tolerance below which the perpendicular vector is treated as zero
     */
    static final float EPSILON = 1.0e-5f;

    /**
     * Scale factors for width / height
     */
    float invHalfWidth;
    float invHalfHeight;

    /**
     * Drag start and end positions on the sphere
     */
    Vector3 startVector;
    Vector3 endVector;

    public ArcBall(float NewWidth, float NewHeight)
    {
        this.startVector = new Vector3();
        this.endVector = new Vector3();
        // The assert only runs when assertions are enabled. A size of 1 or less would divide by
        // zero or flip the sign.
        assert (NewWidth > 1.0f && NewHeight > 1.0f);
        // Scales pixel 0..width-1 to 0..2 so mapToSphere can shift it to -1..1. Example: width 101
        // gives 1/50, so x = 100 maps to 1.
        this.invHalfWidth = 1.0f / (((NewWidth - 1.0f) * 0.5f));
        this.invHalfHeight = 1.0f / (((NewHeight - 1.0f) * 0.5f));
    }

    private void mapToSphere(Point2 point, Vector3 vec)
    {
        Point2 tempPoint = new Point2(point.x, point.y);

        // Adjust point coords and scale down to range of [-1 ... 1]
        tempPoint.x = (tempPoint.x * this.invHalfWidth) - 1.0f;
        // Screen y grows downward, so it is flipped to make up positive.
        tempPoint.y = 1.0f - (tempPoint.y * this.invHalfHeight);

        // Compute the square of the length of the vector to the point from the center
        float length = (tempPoint.x * tempPoint.x) + (tempPoint.y * tempPoint.y);

        // If the point is mapped outside of the sphere... (length > radius squared)
        if (length > 1.0f)
        {
            // Compute a normalizing factor (radius / sqrt(length))
            float norm = (float) (1.0 / Math.sqrt(length));

            // Return the "normalized" vector, a point on the sphere
            vec.x = tempPoint.x * norm;
            vec.y = tempPoint.y * norm;
            vec.z = 0.0f;
        }
        else    // Else it's on the inside
        {
            // Return a vector to a point mapped inside the sphere sqrt(radius squared - length)
            vec.x = tempPoint.x;
            vec.y = tempPoint.y;
            vec.z = (float) Math.sqrt(1.0f - length);
        }
    }

    public final void dragStart(Point2 point)
    {
        mapToSphere(point, this.startVector);
    }

    /**
     * @param NewPt
     * @param NewRot If null, only endVector is updated
     */
    public final void computeRotation(Point2 NewPt, Quaternion NewRot)
    {
        // Map the point to the sphere
        mapToSphere(NewPt, this.endVector);

        // Compute quaternion vector and scalar
        if (NewRot != null)
        {
            Vector3 perp = new Vector3();
            Vector3 start = this.startVector;
            Vector3 end = this.endVector;
            // The cross product start x end is the rotation axis, and its length is the sine of
            // the angle between the two unit vectors.
            perp.x = start.y * end.z - start.z * end.y;
            perp.y = start.z * end.x - start.x * end.z;
            perp.z = start.x * end.y - start.y * end.x;

            // Compute the length of the perpendicular vector
            if ((float) Math.sqrt(perp.x * perp.x + perp.y * perp.y + perp.z * perp.z) > EPSILON)    // if its non-zero
            {
                // We're ok, so return the perpendicular vector as the transform after all
                NewRot.x = perp.x;
                NewRot.y = perp.y;
                NewRot.z = perp.z;
                // In the quaternion values, w is cosine (theta / 2), where theta is rotation angle
                Vector3 a = this.startVector;
                Vector3 b = this.endVector;
                // Both vectors have unit length, so (perp, w) is a unit quaternion that rotates by
                // twice the angle between them.
                NewRot.w = a.x * b.x + a.y * b.y + a.z * b.z;
            }
            else  // if its zero
            {
                // The begin and end vectors coincide, so return all zeros
                NewRot.w = 0.0f;
                NewRot.z = 0.0f;
                NewRot.y = 0.0f;
                NewRot.x = 0.0f;
            }
        }
    }
}
