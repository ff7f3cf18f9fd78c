/*
 * Decides what a marker tap does on the route map. In drawing mode the marker is first passed to
 * handleDrawer. Then, while flags[32] is 0, a marker the airport drawer accepts is stored as
 * airportMarker and the tap ends there. Otherwise, flags[10] being 0 hands the tap to
 * layerController. In the remaining cases, markers whose title holds a colon are matched against
 * typhoon track points to show radii before the info window opens.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.controller.isoline.LayerController;
import com.example.testandroid.androidapp.data.Typhoon;
import com.example.testandroid.androidapp.route.TyphoonOverlayManager;

import java.util.List;

final class MarkerClickListener2 implements AMap.OnMarkerClickListener {
    final FragmentRoute route;

    MarkerClickListener2(FragmentRoute route) {
        this.route = route;
    }

    /**
     * Returns true on every path, which tells the map the tap was consumed.
     */
    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Unlike the airport check, the drawer call does not end the tap; the marker still goes
        // through the checks below.
        if (this.route.drawerActive && this.route.handleDrawer != null) {
            this.route.handleDrawer.removeEmptyOverlay(marker);
        }
        if (this.route.flags != null && this.route.flags[32] == 0) {
            LayerController layerController = this.route.layerController;
            if (layerController.airportDrawer != null ? layerController.airportDrawer.selectByMarker(marker) : false) {
                this.route.airportMarker = marker;
                return true;
            }
        }
        if (this.route.flags != null && this.route.flags[10] == 0) {
            this.route.layerController.onMarkerClick(marker);
            marker.hideInfoWindow();
        } else if (this.route.flags == null || this.route.flags[35] != 0 || this.route.layerController.getMarkerInfo(marker) == null) {
            if (marker.getTitle() != null && marker.getTitle().indexOf(":") != -1) {
                double lat = marker.getPosition().latitude;
                double lng = marker.getPosition().longitude;
                if (this.route.typhoonData != null && this.route.typhoonData.data != null && this.route.typhoonData.data.size() > 0 && this.route.typhoonOverlay != null && this.route.typhoonOverlay.getInfos() != null) {
                    TyphoonOverlayManager overlayManager = this.route.typhoonOverlay;
                    int t_size = this.route.typhoonData.data.size();
                    // Show the radii of every typhoon point at the marker's position, stopping at a Chinese one
                    for (int i = 0; i < t_size; i++) {
                        List<Typhoon.Data.Points> pts = this.route.typhoonData.data.get(i).points;
                        if (pts != null) {
                            int p_size = pts.size();
                            boolean flag = false;
                            int j = 0;
                            while (true) {
                                if (j >= p_size) {
                                    break;
                                }
                                Typhoon.Data.Points p = pts.get(j);
                                if (p == null || p.centerInfo == null) {
                                    j++;
                                } else {
                                    double px = p.centerInfo.lat;
                                    double py = p.centerInfo.lng;
                                    // Positions are matched by exact double equality, so a point
                                    // only matches when its centre coordinates are the very values
                                    // the marker was placed at.
                                    if (lat != px || lng != py) {
                                        j++;
                                    } else {
                                        // Each matching point shows its radii. When the track's
                                        // ccc is anything else the search carries on, so one
                                        // position shared by several tracks can show several sets
                                        // of radii.
                                        overlayManager.showRadii(lat, lng, p);
                                        if (this.route.typhoonData.data.get(i).ccc.equals("中国")) {
                                            flag = true;
                                            break;
                                        }
                                        j++;
                                    }
                                }
                            }
                            if (flag) {
                                break;
                            }
                        }
                    }
                }
            }
            marker.showInfoWindow();
        }
        return true;
    }
}
