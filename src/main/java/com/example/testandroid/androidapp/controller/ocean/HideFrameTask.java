/*
 * Runnable that hides its overlay's frame; BaseOverlay.showTemporarily posts it to run three
 * seconds after showing that frame.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.view.View;

final class HideFrameTask implements Runnable {
    final BaseOverlay owner;

    HideFrameTask(BaseOverlay baseOverlay) {
        this.owner = baseOverlay;
    }

    @Override
    public final void run() {
        this.owner.frame.setVisibility(View.GONE);
    }
}
