/*
 * Butter Knife click binding that forwards a debounced tap to drawer.itemClick. Utils.castParam
 * casts the view to TextView and throws a descriptive IllegalStateException if the view is another
 * type.
 */
package com.example.testandroid.androidapp.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class SecondItemClickListener extends DebouncingOnClickListener {
    final ImageDrawer_ViewBinding binding;
    final ImageDrawer drawer;

    SecondItemClickListener(ImageDrawer_ViewBinding binding, ImageDrawer drawer) {
        this.binding = binding;
        this.drawer = drawer;
    }

    @Override
    public final void doClick(View view) {
        drawer.itemClick((TextView) Utils
                .castParam(view, "doClick", 0, "itemClick", 0));
    }
}
