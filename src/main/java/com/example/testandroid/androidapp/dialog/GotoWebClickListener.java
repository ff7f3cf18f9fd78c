/*
 * Routes a debounced click on the ocean-area prediction screen to the fragment's gotoWeb handler,
 * passing the clicked view along. The ButterKnife base class does the debouncing and calls doClick
 * instead of onClick.
 */
package com.example.testandroid.androidapp.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GotoWebClickListener extends DebouncingOnClickListener {
    final OceanAreaPredictFragment_ViewBinding binding;
    final OceanAreaPredictFragment mainView;

    GotoWebClickListener(OceanAreaPredictFragment_ViewBinding binding, OceanAreaPredictFragment oceanAreaPredictFragment) {
        this.binding = binding;
        this.mainView = oceanAreaPredictFragment;
    }

    @Override
    public final void doClick(View view) {
        mainView.gotoWeb(view);
    }
}
