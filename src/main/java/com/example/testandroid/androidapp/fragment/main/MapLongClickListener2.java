/*
 * Starts a press-and-drag gesture on a long press. Map scrolling and zooming are frozen, the
 * pressed point is stored as startLatLng and profileBusy is set. SpaceProfileTouchListener's
 * ACTION_UP clears both and unfreezes the map.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

final class MapLongClickListener2 implements AMap.OnMapLongClickListener {
    final FragmentRoute route;

    MapLongClickListener2(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        route.aMap.getUiSettings().setScrollGesturesEnabled(false);
        route.aMap.getUiSettings().setZoomGesturesEnabled(false);
        route.startLatLng = latLng;
        route.profileBusy = true;
        if (route.drawerActive && route.handleDrawer != null) {
            route.handleDrawer.commitOverlay();
        }
        if (route.overlayShown && route.overlayController != null) {
            route.overlayController.createLayer();
        }
    }
}
