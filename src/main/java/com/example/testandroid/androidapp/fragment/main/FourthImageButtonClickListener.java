/*
 * Turns each debounced click into a call to the ocean fragment's onButtonClick with the clicked
 * view.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FourthImageButtonClickListener extends DebouncingOnClickListener {

    final FragmentOcean_ViewBinding binding;
    final FragmentOcean ocean;

    FourthImageButtonClickListener(FragmentOcean_ViewBinding binding, FragmentOcean ocean) {
        this.binding = binding;
        this.ocean = ocean;
    }

    @Override
    public final void doClick(View view) {
        // castParam casts the view for onButtonClick; the strings and zero indexes appear only in
        // the error for a failed cast.
        ocean.onButtonClick(butterknife.internal.Utils.castParam(view, "doClick",
                0, "onButtonClick", 0));
    }
}
