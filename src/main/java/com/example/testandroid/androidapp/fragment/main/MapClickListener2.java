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
        // The position goes to latlngSource only while it is enabled and present.
        if (route.latlngSourceEnabled && route.latlngSource != null) {
            route.latlngSource.handleMapClick(latLng);
        }
        // layerController is not null-checked here, so ACTIVE mode needs it set.
        if (route.displayMode == DisplayMode.ACTIVE) {
            route.layerController.onLatLngChanged(latLng);
        }
        // Any of the six markers may be null; a map tap closes every open info window, in no set
        // order.
        if (route.firstMarker != null && route.firstMarker.isInfoWindowShown()) {
            route.firstMarker.hideInfoWindow();
        }
        if (route.sixthMarker != null && route.sixthMarker.isInfoWindowShown()) {
            route.sixthMarker.hideInfoWindow();
        }
        if (route.thirdMarker != null && route.thirdMarker.isInfoWindowShown()) {
            route.thirdMarker.hideInfoWindow();
        }
        if (route.fourthMarker != null && route.fourthMarker.isInfoWindowShown()) {
            route.fourthMarker.hideInfoWindow();
        }
        if (route.secondMarker != null && route.secondMarker.isInfoWindowShown()) {
            route.secondMarker.hideInfoWindow();
        }
        if (route.fifthMarker != null && route.fifthMarker.isInfoWindowShown()) {
            route.fifthMarker.hideInfoWindow();
        }
    }
}
