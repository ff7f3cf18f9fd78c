/*
 * Handles taps on a map info window. In drawing mode the tapped marker goes to handleDrawer for
 * removal. For the layer route, click, long-click, start, airport and popup markers it requests
 * time-profile data at the marker's position. Any other marker just closes its window. The reply
 * comes back through TimeProfileMarkerCallback, which holds this listener and the tapped marker.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.HashMap;

final class InfoWindowClickListener2 implements AMap.OnInfoWindowClickListener {
    final FragmentRoute route;

    InfoWindowClickListener2(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        if (this.route.drawerActive && this.route.handleDrawer != null) {
            this.route.handleDrawer.removeDeletedOverlay(marker);
        } else if (marker.equals(this.route.layerController.getRouteMarker()) || marker.equals(this.route.clickMarker) || marker.equals(this.route.longClickMarker) || marker.equals(this.route.startMarker) || marker.equals(this.route.airportMarker)
                || marker.equals(this.route.popupMarker)) {
            ToastUtils.showToast(this.route.getActivity(), "正在加载剖面图数据，请稍后...");
            // timeParams is replaced on each tap, and both coordinates are sent as decimal
            // strings: a marker at (31.23, 121.47) gives lat "31.23" and lng "121.47".
            this.route.timeParams = new HashMap<>();
            this.route.timeParams.put("lat", "" + marker.getPosition().latitude);
            this.route.timeParams.put("lng", "" + marker.getPosition().longitude);
            // Type 1 marks a point time query; SpaceProfileTouchListener sets 2 for its two-point
            // space query.
            this.route.airportQueryType = 1;
            HttpUtils.postForm("http://weather1.forecast.example/gfs/timeprofiledata", this.route.timeParams, new TimeProfileMarkerCallback(this, marker));
        } else {
            marker.hideInfoWindow();
        }
    }
}
