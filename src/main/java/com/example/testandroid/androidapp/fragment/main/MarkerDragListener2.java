/*
 * Throttles map-layer updates while the route marker is dragged. A drag start stops playback and
 * records the starting position. Each drag event forwards the new position to layerController only
 * after enough movement and time have passed, and the drag end always forwards the final position.
 * lastPosition and lastTime hold the last forwarded point.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.R;

final class MarkerDragListener2 implements AMap.OnMarkerDragListener {
    final FragmentRoute route;
    LatLng lastPosition;
    long lastTime;

    MarkerDragListener2(FragmentRoute route) {
        this.route = route;
        this.lastPosition = null;
        this.lastTime = System.currentTimeMillis();
    }

    @Override
    public final void onMarkerDrag(Marker marker) {
        // lastPosition is set in onMarkerDragStart, which must run first. Example: moving from
        // (30.0, 120.0) to (30.1, 120.15) gives 0.1 + 0.15 = 0.25 > 0.2, so the position is
        // forwarded if more than 300 ms have passed.
        LatLng latLng = marker.getPosition();
        double x = Math.abs(latLng.latitude);
        double y = Math.abs(latLng.longitude);
        double lat1 = Math.abs(lastPosition.latitude);
        double lng1 = Math.abs(lastPosition.longitude);
        double dlat = Math.abs(lat1 - x);
        double dlng = Math.abs(lng1 - y);
        if (dlat + dlng > 0.2 && System.currentTimeMillis() - lastTime > 300L) {
            route.layerController.onLatLngChanged(marker.getPosition());
            lastTime = System.currentTimeMillis();
            lastPosition = latLng;
        }
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        route.layerController.onLatLngChanged(marker.getPosition());
    }

    @Override
    public final void onMarkerDragStart(Marker marker) {
        FragmentRoute.stopPlaying(route);
        route.layerController.getMarkerInfo(route.dragMarker);
        route.playButton.setImageResource(R.drawable.icon_play);
        route.handler.removeMessages(1);
        lastPosition = marker.getPosition();
    }
}
