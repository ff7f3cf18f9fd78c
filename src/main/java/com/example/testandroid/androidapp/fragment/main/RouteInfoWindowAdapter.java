/*
 * Builds the custom info window view for whichever marker the map asks about, and records that
 * marker in the FragmentRoute field for its kind: startMarker, longClickMarker, dragMarker,
 * airportMarker, clickMarker or popupMarker. InfoWindowClickListener2 later compares a tapped
 * window's marker against those same fields to decide whether to request a time profile, and the
 * fields are set here when the window is built. getInfoContents always returns null. getInfoWindow
 * returns null when no source claims the marker.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.controller.isoline.LayerController;
import com.example.testandroid.androidapp.route.RouteItem;
import com.example.testandroid.androidapp.route.RoutePointMarker;
import com.example.testandroid.androidapp.route.TyphoonInfoPanel;

import java.util.List;

final class RouteInfoWindowAdapter implements AMap.InfoWindowAdapter {
    final FragmentRoute route;

    RouteInfoWindowAdapter(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Checks in order: route point groups, the volcano marker, the layer route marker, the airport
     * drawer, the source marker, typhoon items, then windowHelper. The first match wins.
     */
    @Override
    public final View getInfoWindow(Marker marker) {
        View view = null;
        int i = 0;
        // Route point markers set startMarker. Each point has a danger marker and a route marker,
        // and the boolean passed to createMarker tells which one was hit.
        if (route.routeController != null && route.routeController.routeMarkers != null && route.routeController.routeMarkers.size() > 0) {
            for (i = 0; i < route.routeController.routeMarkers.size(); ++i) {
                RoutePointMarker pointMarker = route.routeController.routeMarkers.get(i);
                if (marker.equals(pointMarker.getDangerMarker())) {
                    route.startMarker = marker;
                    return pointMarker.createMarker(true, pointMarker.getPosition());
                }
                if (marker.equals(pointMarker.getRouteMarker())) {
                    route.startMarker = marker;
                    return pointMarker.createMarker(false, pointMarker.getPosition());
                }
            }
        }
        // The same check for two-point profile overlays, but these set longClickMarker instead.
        if (route.twoPointProfile != null && route.twoPointProfile.overlays != null && route.twoPointProfile.overlays.size() > 0) {
            for (i = 0; i < route.twoPointProfile.overlays.size(); ++i) {
                RoutePointMarker pointMarker = route.twoPointProfile.overlays.get(i);
                if (marker.equals(pointMarker.getDangerMarker())) {
                    route.longClickMarker = marker;
                    return pointMarker.createMarker(true, pointMarker.getPosition());
                }
                if (marker.equals(pointMarker.getRouteMarker())) {
                    route.longClickMarker = marker;
                    return pointMarker.createMarker(false, pointMarker.getPosition());
                }
            }
        }
        if (route.volcanoOverlay != null && marker.equals(route.volcanoOverlay.getMarker())) {
            return route.volcanoOverlay.createInfoWindow();
        }
        // Storing dragMarker here lets MarkerDragListener2 read it when a drag starts.
        if (marker.equals(route.layerController.getRouteMarker())) {
            route.dragMarker = marker;
            view = route.layerController.getRouteView();
        } else {
            LayerController layerController = route.layerController;
            if (marker.equals(layerController.airportDrawer != null ? layerController.airportDrawer.getSelectedMarker() : null)) {
                route.airportMarker = marker;
                if (layerController.airportDrawer != null) {
                    view = layerController.airportDrawer.getView();
                }
            } else if (route.popupMarker != null && route.weatherMarker != null && marker.equals(route.popupMarker)) {
                view = route.weatherMarker.getInfoView();
            } else {
                if (route.typhoonOverlay != null && route.typhoonOverlay.getInfos() != null) {
                    List<RouteItem> items = route.typhoonOverlay.getInfos();
                    double lat = marker.getPosition().latitude;
                    double lng = marker.getPosition().longitude;
                    // Only a matching typhoon item returns here; if none match, control falls to
                    // the weather-marker check with clickMarker left at its old value.
                    for (i = 0; i < items.size(); ++i) {
                        RouteItem item = items.get(i);
                        // A typhoon item matches only when the typhoon id (the marker's title) and
                        // both coordinates are exactly equal.
                        if (marker.getTitle().equals(item.typhoonId) && lat == item.lat && lng == item.lng) {
                            route.clickMarker = marker;
                            return new TyphoonInfoPanel(route.getActivity(), item).createView();
                        }
                    }
                } else {
                    // clickMarker is cleared only when there is no typhoon overlay.
                    route.clickMarker = null;
                }
                // This is where popupMarker is first set, which the popup branch above and
                // InfoWindowClickListener2 rely on.
                if (route.weatherMarker != null && marker.equals(route.weatherMarker.getMarker())) {
                    route.popupMarker = route.weatherMarker.getMarker();
                    view = route.weatherMarker.getInfoView();
                }
            }
        }
        return view;
    }
}
