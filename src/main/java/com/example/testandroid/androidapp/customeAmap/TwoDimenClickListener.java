/*
 * Forwards clicks on the two-dimen row to CustomMapStyle.onClick, after ButterKnife's debouncing
 * base class has filtered out rapid repeat clicks.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class TwoDimenClickListener extends DebouncingOnClickListener {
    final CustomMapStyle_ViewBinding binding;
    final CustomMapStyle style;

    TwoDimenClickListener(CustomMapStyle_ViewBinding binding, CustomMapStyle style){
        this.binding = binding;
        this.style = style;
    }

    /**
     * castParam casts the clicked view to RelativeLayout and names doClick and onClick in its
     * error if the cast fails.
     */
    @Override
    public final void doClick(View view) {
        style.onClick((RelativeLayout) Utils.castParam(view, "doClick", 0, "onClick", 0));
    }
}
