/*
 * Groups static GL helpers: two texture uploads, where loadResource decodes a resource and hands
 * the bitmap to loadBitmap, plus two vector builders for the globe's coordinates.
 */
package com.example.testandroid.androidapp.render.gl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Texture uploads (GL thread only) and the globe's geometry: a unit sphere with y to the north
 * pole and longitude 0 facing +z.
 */
public final class TextureLoader
{
    public static int loadBitmap(Bitmap bitmap)
    {
        // Returns the new texture id and leaves that texture bound to GL_TEXTURE_2D.
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        // No mipmaps are uploaded, so the minifying filter must be a non-mipmap one, or GL treats
        // the texture as incomplete.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping stops the image edges from wrapping into each other at the seams.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Only level 0 is uploaded; the bitmap is not recycled here, so the caller still owns it.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return ids[0];
    }

    public static int loadResource(Resources resources, int resourceId)
    {
        return loadBitmap(BitmapFactory.decodeResource(resources, resourceId));
    }

    /**
     * Point of the unit sphere at a latitude and longitude in degrees.
     */
    public static Vector3 spherePoint(float lat, float lon)
    {
        double la = Math.toRadians(lat);
        double lo = Math.toRadians(lon);
        // For example, lat 0, lon 90 gives (1,0,0), and lat 90 gives (0,1,0) whatever the
        // longitude.
        return new Vector3((float) (Math.cos(la) * Math.sin(lo)), (float) Math.sin(la), (float) (Math.cos(la) * Math.cos(lo)));
    }

    /**
     * Light placed in front of the globe at a point given in view units (-1..1 across the view).
     */
    public static Vector3 computeLightPosition(float x, float y)
    {
        // Only x is scaled, by Config.offset; y passes through as given, and z is fixed at 2, in
        // front of the unit sphere.
        return new Vector3(x * Config.offset, y, 2.0f);
    }
}
