package com.example.testandroid.androidapp.controller.ocean;

import android.view.View;

/**
 * A click reloads single-point data through the controller's static refreshData.
 */
final class OnRefreshClickListener implements View.OnClickListener {

    final OceanSinglePointController controller;

    OnRefreshClickListener(OceanSinglePointController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        OceanSinglePointController.showLatLngDialog(controller);
    }
}
