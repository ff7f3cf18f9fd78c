/*
 * Steps the shared ImageSwitcher index forward by one and redraws; showCurrent pulls the index
 * back with a toast when it passes the last entry.
 */
package com.example.testandroid.androidapp.utils;

import android.view.View;

final class NextClickListener
        implements View.OnClickListener
{
    final ImageSwitcher switcher;

    NextClickListener(ImageSwitcher switcher)
    {
        this.switcher = switcher;
    }

    @Override
    public final void onClick(View view)
    {
        ImageSwitcher current = this.switcher;
        current.index = (1 + current.index);
        this.switcher.showCurrent();
    }
}
