/*
 * Draws a list of line drawables as one item by calling draw on each in list order; the list
 * passed in is kept by reference.
 */
package com.example.testandroid.androidapp.render;

import java.util.Iterator;
import java.util.List;

public final class DrawableGroup implements Drawable2
{
    private List<LineDrawable> drawables;

    public DrawableGroup(final List<LineDrawable> list)
    {
        this.drawables = null;
        this.drawables = list;
    }

    @Override
    public final void draw()
    {
        final Iterator<LineDrawable> iterator = this.drawables.iterator();
        while (iterator.hasNext()) {
            iterator.next().draw();
        }
    }
}
