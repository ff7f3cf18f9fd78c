/*
 * Handles each tap on the map in three steps. It moves the handle drawer's overlay to the tapped
 * point while drawing is active. It passes the point to the layer controller only in ACTIVE
 * display mode. Then it closes any open info window on the six route markers.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.controller.DisplayMode;

/**
 * Map click listener that passes the clicked position on, feeds it to the
 * LayerController in ACTIVE mode and hides any shown marker info windows.
 */
final class MapClickListener2 implements com.amap.api.maps.AMap.OnMapClickListener {

    final FragmentRoute route;

    MapClickListener2(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Both the flag and the non-null drawer are required, so a tap before the drawer exists
        // does nothing here.
        if (route.drawerActive && route.handleDrawer != null) {
            route.handleDrawer.updateOverlayPosition(latLng);
        }
        if (route.displayMode == DisplayMode.ACTIVE) {
            // layerController is not null-checked, so it must be set before ACTIVE mode is
            // reached.
            route.layerController.onLatLngChanged(latLng);
        }
        // Each marker may not have been created yet, hence the null check before asking whether
        // its window is open.
        if (route.startMarker != null && route.startMarker.isInfoWindowShown()) {
            route.startMarker.hideInfoWindow();
        }
        if (route.popupMarker != null && route.popupMarker.isInfoWindowShown()) {
            route.popupMarker.hideInfoWindow();
        }
        if (route.dragMarker != null && route.dragMarker.isInfoWindowShown()) {
            route.dragMarker.hideInfoWindow();
        }
        if (route.airportMarker != null && route.airportMarker.isInfoWindowShown()) {
            route.airportMarker.hideInfoWindow();
        }
        if (route.longClickMarker != null && route.longClickMarker.isInfoWindowShown()) {
            route.longClickMarker.hideInfoWindow();
        }
        if (route.clickMarker != null && route.clickMarker.isInfoWindowShown()) {
            route.clickMarker.hideInfoWindow();
        }
    }
}
