/*
 * A 4x4 float matrix held in sixteen fields, used to turn quaternions into rotation matrices, to
 * combine matrices, and to exchange them with the column-major float[16] layout that
 * android.opengl.Matrix and GL matrix uniforms use. The array constructor and toArray share that
 * layout, so each undoes the other. setRotation overwrites every element, and multiply writes its
 * result only after reading both inputs.
 */
package com.example.testandroid.androidapp.render.gl;

public final class Matrix4
{
    /**
     * Field mRC is row R, column C: multiply forms m01 from row 0 of the left matrix and column 1
     * of the right.
     */
    float m00, m01, m02, m03;
    float m10, m11, m12, m13;
    float m20, m21, m22, m23;
    float m30, m31, m32, m33;

    public Matrix4()
    {
        setIdentity();
    }

    /**
     * floatArr must hold at least 16 floats; they are read column by column, so floatArr[1] is row
     * 1, column 0, and floatArr[12..14] fill the last column, where android.opengl.Matrix keeps
     * translation.
     */
    public Matrix4(float[] floatArr)
    {
        this.m00 = floatArr[0];
        this.m10 = floatArr[1];
        this.m20 = floatArr[2];
        this.m30 = floatArr[3];

        this.m01 = floatArr[4];
        this.m11 = floatArr[5];
        this.m21 = floatArr[6];
        this.m31 = floatArr[7];

        this.m02 = floatArr[8];
        this.m12 = floatArr[9];
        this.m22 = floatArr[10];
        this.m32 = floatArr[11];

        this.m03 = floatArr[12];
        this.m13 = floatArr[13];
        this.m23 = floatArr[14];
        this.m33 = floatArr[15];
    }

    public final void setIdentity()
    {
        this.m00 = this.m01 = this.m02 = this.m03 =
                this.m10 = this.m11 = this.m12 = this.m13 =
                        this.m20 = this.m21 = this.m22 = this.m23 =
                                this.m30 = this.m31 = this.m32 = this.m33 = 0.0f;
        this.m00 = this.m11 = this.m22 = this.m33 = 1.0f;
    }

    /**
     * Copy the values of an input matrix to the current matrix (this)
     * @param NewMatrix Input matrix to copy from
     */
    public final void set(Matrix4 NewMatrix)
    {
        this.m00 = NewMatrix.m00;
        this.m01 = NewMatrix.m01;
        this.m02 = NewMatrix.m02;
        this.m03 = NewMatrix.m03;
        this.m10 = NewMatrix.m10;
        this.m11 = NewMatrix.m11;
        this.m12 = NewMatrix.m12;
        this.m13 = NewMatrix.m13;
        this.m20 = NewMatrix.m20;
        this.m21 = NewMatrix.m21;
        this.m22 = NewMatrix.m22;
        this.m23 = NewMatrix.m23;
        this.m30 = NewMatrix.m30;
        this.m31 = NewMatrix.m31;
        this.m32 = NewMatrix.m32;
        this.m33 = NewMatrix.m33;
    }

    /**
     * Set 'this' to the product of two matrices
     * @param LeftMat Input left matrix
     * @param RightMat input right matrix
     */
    public final void multiply(Matrix4 LeftMat, Matrix4 RightMat)
    {
        // All sixteen products go into locals before any field is written, so this may be LeftMat
        // or RightMat, as in m.multiply(m, r), without corrupting an input mid-calculation;
        // multiply(A, B) gives A·B, so with column vectors B acts first.
        float mf00 = LeftMat.m00 * RightMat.m00 + LeftMat.m01 * RightMat.m10 + LeftMat.m02 * RightMat.m20 + LeftMat.m03 * RightMat.m30;
        float mf01 = LeftMat.m00 * RightMat.m01 + LeftMat.m01 * RightMat.m11 + LeftMat.m02 * RightMat.m21 + LeftMat.m03 * RightMat.m31;
        float mf02 = LeftMat.m00 * RightMat.m02 + LeftMat.m01 * RightMat.m12 + LeftMat.m02 * RightMat.m22 + LeftMat.m03 * RightMat.m32;
        float mf03 = LeftMat.m00 * RightMat.m03 + LeftMat.m01 * RightMat.m13 + LeftMat.m02 * RightMat.m23 + LeftMat.m03 * RightMat.m33;
        float mf10 = LeftMat.m10 * RightMat.m00 + LeftMat.m11 * RightMat.m10 + LeftMat.m12 * RightMat.m20 + LeftMat.m13 * RightMat.m30;
        float mf11 = LeftMat.m10 * RightMat.m01 + LeftMat.m11 * RightMat.m11 + LeftMat.m12 * RightMat.m21 + LeftMat.m13 * RightMat.m31;
        float mf12 = LeftMat.m10 * RightMat.m02 + LeftMat.m11 * RightMat.m12 + LeftMat.m12 * RightMat.m22 + LeftMat.m13 * RightMat.m32;
        float mf13 = LeftMat.m10 * RightMat.m03 + LeftMat.m11 * RightMat.m13 + LeftMat.m12 * RightMat.m23 + LeftMat.m13 * RightMat.m33;
        float mf20 = LeftMat.m20 * RightMat.m00 + LeftMat.m21 * RightMat.m10 + LeftMat.m22 * RightMat.m20 + LeftMat.m23 * RightMat.m30;
        float mf21 = LeftMat.m20 * RightMat.m01 + LeftMat.m21 * RightMat.m11 + LeftMat.m22 * RightMat.m21 + LeftMat.m23 * RightMat.m31;
        float mf22 = LeftMat.m20 * RightMat.m02 + LeftMat.m21 * RightMat.m12 + LeftMat.m22 * RightMat.m22 + LeftMat.m23 * RightMat.m32;
        float mf23 = LeftMat.m20 * RightMat.m03 + LeftMat.m21 * RightMat.m13 + LeftMat.m22 * RightMat.m23 + LeftMat.m23 * RightMat.m33;
        float mf30 = LeftMat.m30 * RightMat.m00 + LeftMat.m31 * RightMat.m10 + LeftMat.m32 * RightMat.m20 + LeftMat.m33 * RightMat.m30;
        float mf31 = LeftMat.m30 * RightMat.m01 + LeftMat.m31 * RightMat.m11 + LeftMat.m32 * RightMat.m21 + LeftMat.m33 * RightMat.m31;
        float mf32 = LeftMat.m30 * RightMat.m02 + LeftMat.m31 * RightMat.m12 + LeftMat.m32 * RightMat.m22 + LeftMat.m33 * RightMat.m32;
        float mf33 = LeftMat.m30 * RightMat.m03 + LeftMat.m31 * RightMat.m13 + LeftMat.m32 * RightMat.m23 + LeftMat.m33 * RightMat.m33;
        this.m00 = mf00;
        this.m01 = mf01;
        this.m02 = mf02;
        this.m03 = mf03;
        this.m10 = mf10;
        this.m11 = mf11;
        this.m12 = mf12;
        this.m13 = mf13;
        this.m20 = mf20;
        this.m21 = mf21;
        this.m22 = mf22;
        this.m23 = mf23;
        this.m30 = mf30;
        this.m31 = mf31;
        this.m32 = mf32;
        this.m33 = mf33;
    }

    /**
     * Set 'this' based on rotation stored by quaternion
     * @param NewRot Input quaternion
     */
    public final void setRotation(Quaternion NewRot)
    {
        float n, s;
        float xs, ys, zs;
        float wx, wy, wz;
        float xx, xy, xz;
        float yy, yz, zz;

        // n is the squared length; scaling by s = 2/n makes any non-zero quaternion give a pure
        // rotation whatever its length, and an all-zero one gives s = 0 and so the identity, which
        // is what ArcBall.computeRotation yields when start and end coincide.
        n = (NewRot.x * NewRot.x) + (NewRot.y * NewRot.y) + (NewRot.z * NewRot.z) + (NewRot.w * NewRot.w);
        s = (n > 0.0f) ? (2.0f / n) : 0.0f;

        xs = NewRot.x * s;
        ys = NewRot.y * s;
        zs = NewRot.z * s;
        wx = NewRot.w * xs;
        wy = NewRot.w * ys;
        wz = NewRot.w * zs;
        xx = NewRot.x * xs;
        xy = NewRot.x * ys;
        xz = NewRot.x * zs;
        yy = NewRot.y * ys;
        yz = NewRot.y * zs;
        zz = NewRot.z * zs;

        // For example, 90 degrees about z is (0, 0, 0.7071, 0.7071): n = 1, s = 2, wz = zz = 1, so
        // m00 = 0, m01 = -1, m10 = 1 and m11 = 0, which turns the x axis into the y axis.
        this.m00 = 1.0f - (yy + zz);
        this.m01 = xy - wz;
        this.m02 = xz + wy;
        this.m03 = 0.0f;

        this.m10 = xy + wz;
        this.m11 = 1.0f - (xx + zz);
        this.m12 = yz - wx;
        this.m13 = 0.0f;

        this.m20 = xz - wy;
        this.m21 = yz + wx;
        this.m22 = 1.0f - (xx + yy);
        this.m23 = 0.0f;

        // The last row and column are fixed to 0, 0, 0, 1, so the result carries no translation.
        this.m30 = 0.f;
        this.m31 = 0.f;
        this.m32 = 0.f;
        this.m33 = 1.0f;
    }

    /**
     * Copy matrix to a float[16] in column-major order
     * @param floatArr Destination array
     */
    public final void toArray(float[] floatArr)
    {
        // floatArr needs at least 16 slots; because the layout matches the array constructor,
        // toArray followed by new Matrix4(arr) copies the matrix.
        floatArr[0] = this.m00;
        floatArr[1] = this.m10;
        floatArr[2] = this.m20;
        floatArr[3] = this.m30;

        floatArr[4] = this.m01;
        floatArr[5] = this.m11;
        floatArr[6] = this.m21;
        floatArr[7] = this.m31;

        floatArr[8] = this.m02;
        floatArr[9] = this.m12;
        floatArr[10] = this.m22;
        floatArr[11] = this.m32;

        floatArr[12] = this.m03;
        floatArr[13] = this.m13;
        floatArr[14] = this.m23;
        floatArr[15] = this.m33;
    }
}
