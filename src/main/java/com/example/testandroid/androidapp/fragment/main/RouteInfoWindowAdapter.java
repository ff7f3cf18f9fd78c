package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.controller.isoline.LayerController;
import com.example.testandroid.androidapp.route.RouteItem;
import com.example.testandroid.androidapp.route.RoutePointMarker;
import com.example.testandroid.androidapp.route.TyphoonInfoPanel;

import java.util.List;

/**
 * Builds the info window for a marker and records in route which kind of marker it was.
 */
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
     * Checks in order: route point groups, the layer route marker, the airport drawer, the source
     * marker, typhoon items, then windowHelper. The first match wins.
     */
    @Override
    public final View getInfoWindow(Marker marker) {
        View view = null;
        int i = 0;
        if (route.markerGroup != null && route.markerGroup.markers != null && route.markerGroup.markers.size() > 0) {
            for (i = 0; i < route.markerGroup.markers.size(); ++i) {
                RoutePointMarker pointMarker = route.markerGroup.markers.get(i);
                // The danger marker is checked before the route marker, and createMarker gets true
                // for it.
                if (marker.equals(pointMarker.getDangerMarker())) {
                    // InfoWindowClickListener2 compares the clicked marker with these recorded
                    // fields.
                    route.pointMarker = marker;
                    return pointMarker.createMarker(true, pointMarker.getPosition());
                }
                if (marker.equals(pointMarker.getRouteMarker())) {
                    route.pointMarker = marker;
                    return pointMarker.createMarker(false, pointMarker.getPosition());
                }
            }
        }
        if (route.secondaryGroup != null && route.secondaryGroup.markers != null && route.secondaryGroup.markers.size() > 0) {
            for (i = 0; i < route.secondaryGroup.markers.size(); ++i) {
                RoutePointMarker pointMarker = route.secondaryGroup.markers.get(i);
                if (marker.equals(pointMarker.getDangerMarker())) {
                    route.secondMarker = marker;
                    return pointMarker.createMarker(true, pointMarker.getPosition());
                }
                if (marker.equals(pointMarker.getRouteMarker())) {
                    route.secondMarker = marker;
                    return pointMarker.createMarker(false, pointMarker.getPosition());
                }
            }
        }
        if (marker.equals(route.layerController.getRouteMarker())) {
            route.routeMarker = marker;
            view = route.layerController.getRouteView();
        } else {
            LayerController layerController = route.layerController;
            if (marker.equals(layerController.airportDrawer != null ? layerController.airportDrawer.getMarker() : null)) {
                route.selectedMarker = marker;
                if (layerController.airportDrawer != null) {
                    view = layerController.airportDrawer.getInfoView();
                }
            } else if (route.sourceMarker != null && route.sourceWindow != null && marker.equals(route.sourceMarker)) {
                view = route.sourceWindow.getInfoView();
            } else {
                if (route.typhoonOverlay != null && route.typhoonOverlay.getInfos() != null) {
                    List<RouteItem> items = route.typhoonOverlay.getInfos();
                    double lat = marker.getPosition().latitude;
                    double lng = marker.getPosition().longitude;
                    for (i = 0; i < items.size(); ++i) {
                        RouteItem item = items.get(i);
                        // A typhoon item matches only when the title and both coordinates are
                        // exactly equal.
                        if (marker.getTitle().equals(item.title) && lat == item.lat && lng == item.lng) {
                            route.itemMarker = marker;
                            return new TyphoonInfoPanel(route.getActivity(), item).createView();
                        }
                    }
                } else {
                    // itemMarker is cleared only when there are no typhoon infos; if no item
                    // matches, it keeps its old value.
                    route.itemMarker = null;
                }
                if (route.windowHelper != null && marker.equals(route.windowHelper.getMarker())) {
                    route.windowMarker = route.windowHelper.getMarker();
                    view = route.windowHelper.getInfoView();
                }
            }
        }
        // Null when no source matched the marker.
        return view;
    }
}
