/*
 * Passes a debounced tap to the ocean-area fragment's onSwitch with the tapped view, the same
 * target that SwitchClickListener uses. The ButterKnife debouncing base class invokes doClick
 * after it drops rapid repeats.
 */
package com.example.testandroid.androidapp.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SwitchTapListener extends DebouncingOnClickListener {
    final OceanAreaPredictFragment_ViewBinding binding;
    final OceanAreaPredictFragment mainView;

    SwitchTapListener(OceanAreaPredictFragment_ViewBinding binding, OceanAreaPredictFragment oceanAreaPredictFragment) {
        this.binding = binding;
        this.mainView = oceanAreaPredictFragment;
    }

    @Override
    public final void doClick(View view) {
        mainView.onSwitch(view);
    }
}
