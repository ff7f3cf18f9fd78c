/*
 * Click listener created for HandleDrawer_ViewBinding. It inherits ButterKnife's debouncing, so
 * repeated taps arriving before the next frame are dropped, and each accepted tap calls alterLayer
 * on the drawer.
 */
package com.example.testandroid.androidapp.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HandleDrawerClickListener extends DebouncingOnClickListener
{
    final HandleDrawer_ViewBinding binding;
    final HandleDrawer drawer;

    HandleDrawerClickListener(HandleDrawer_ViewBinding handledrawer_viewbinding, HandleDrawer handledrawer)
    {
        super();
        binding = handledrawer_viewbinding;
        drawer = handledrawer;
    }

    @Override
    public final void doClick(View view)
    {
        drawer.alterLayer();
    }
}
