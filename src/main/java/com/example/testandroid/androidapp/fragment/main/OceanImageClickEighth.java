/*
 * Butter Knife click listener that passes a debounced click to FragmentOcean.onButtonClick, typed
 * as the ImageView that was clicked.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class OceanImageClickEighth extends DebouncingOnClickListener {
    final FragmentOcean_ViewBinding binding;
    final FragmentOcean ocean;

    OceanImageClickEighth(FragmentOcean_ViewBinding binding, FragmentOcean target) {
        this.binding = binding;
        this.ocean = target;
    }

    @Override
    public final void doClick(View view) {
        // Utils.castParam throws if the clicked view is not an ImageView, naming doClick and
        // onButtonClick in its error message.
        this.ocean.onButtonClick((ImageView) Utils.castParam(view, "doClick", 0, "onButtonClick", 0));
    }
}
