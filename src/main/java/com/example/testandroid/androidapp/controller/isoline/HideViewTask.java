/*
 * This Runnable is posted by showLoading with a 3000 ms delay; running it hides the controller's
 * loading view.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.view.View;

/**
 * Hides the loading view of a controller.
 */
final class HideViewTask implements Runnable {

    final BaseOverlayController controller;

    HideViewTask(BaseOverlayController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.loadingView.setVisibility(View.GONE);
    }
}
