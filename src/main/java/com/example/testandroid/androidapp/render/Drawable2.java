package com.example.testandroid.androidapp.render;

/**
 * This interface class is for drawing various drawable objects.
 *
 */
public interface Drawable2
{
    /**
     * Called on the GL thread, with a current context, once per frame.
     */
    void draw();
}
