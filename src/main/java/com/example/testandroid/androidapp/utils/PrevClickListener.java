/*
 * Steps the shared ImageSwitcher index back by one and redraws; showCurrent resets the index to 0
 * with a toast when it goes below the first entry.
 */
package com.example.testandroid.androidapp.utils;

import android.view.View;

final class PrevClickListener
        implements View.OnClickListener
{
    final ImageSwitcher switcher;

    PrevClickListener(ImageSwitcher switcher)
    {
        this.switcher = switcher;
    }

    @Override
    public final void onClick(View view)
    {
        ImageSwitcher current = this.switcher;
        current.index = (-1 + current.index);
        this.switcher.showCurrent();
    }
}
