/*
 * Runs after coordinate entry: jumps the controller's map camera to the chosen point without
 * animation, lets the controller handle the new position, then opens
 * OceanSinglePointAndStatisticalActivity.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Intent;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.activity.OceanSinglePointAndStatisticalActivity;

final class MoveToPointRunnable implements Runnable {

    final CoordinateSubmitListener parent;
    final LatLng latLng;

    MoveToPointRunnable(CoordinateSubmitListener parent, LatLng latLng) {
        this.parent = parent;
        this.latLng = latLng;
    }

    @Override
    public void run() {
        parent.controller.map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        parent.controller.onPosition(latLng);

        Intent intent = new Intent(parent.controller.context, OceanSinglePointAndStatisticalActivity.class);
        // The activity receives the latitude under the key lng and the longitude under the key
        // long.
        intent.putExtra("lng", latLng.latitude);
        intent.putExtra("long", latLng.longitude);
        parent.controller.context.startActivity(intent);
    }
}
