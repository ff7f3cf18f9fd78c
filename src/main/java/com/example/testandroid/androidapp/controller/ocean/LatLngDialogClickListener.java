/*
 * Bound to one controller: every click calls the static showLatLngDialog with that controller, so
 * the dialog always acts on the instance given at construction.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.view.View;

/**
 * A click opens the coordinate dialog, whose confirm button reloads the single-point data.
 */
final class LatLngDialogClickListener implements View.OnClickListener {

    final OceanSinglePointController controller;

    LatLngDialogClickListener(OceanSinglePointController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        OceanSinglePointController.showLatLngDialog(controller);
    }
}
