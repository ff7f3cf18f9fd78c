/*
 * Shared tuning values held in public static mutable fields that any code can read or change.
 */
package com.example.testandroid.androidapp.render.gl;

public final class Config
{
    public static float distance = 1275.6274f;

    public static boolean enabled = true;

    public static float epsilon = 1.1920929E-7f;

    public static float offset = 0f;
}
