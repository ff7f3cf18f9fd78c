/*
 * Turns raw map touches into the two-point space-profile gesture, or forwards them to the overlay
 * controller. After MapLongClickListener2 sets startLatLng and profileBusy, each ACTION_MOVE in
 * two-point mode redraws a thin preview line from the start to the finger. ACTION_UP then draws
 * the final, thicker line and posts both endpoints to the space-profile service, whose reply goes
 * to SpaceProfileCallback. While an overlay is shown and a gesture is busy, moves and the release
 * go to overlayController instead. Every ACTION_UP ends the gesture and unfreezes the map.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.graphics.Point;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.HashMap;

final class SpaceProfileTouchListener implements AMap.OnMapTouchListener {
    final FragmentRoute route;
    final Projection projection;
    LatLng startPoint;
    PolylineOptions polyline;
    /**
     * lastX and lastY are only updated when a drag is passed to overlayController; the other
     * position fields are scratch values for the current event.
     */
    int lastX;
    int lastY;
    int moveX;
    int moveY;
    int upX;
    int upY;
    int deltaX;
    int deltaY;

    SpaceProfileTouchListener(FragmentRoute route, Projection projection) {
        this.route = route;
        this.projection = projection;
        this.startPoint = null;
        this.polyline = null;
        this.lastX = 0;
        this.lastY = 0;
        this.moveX = 0;
        this.moveY = 0;
        this.upX = 0;
        this.upY = 0;
        this.deltaX = 0;
        this.deltaY = 0;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // A press needs no work here, because the start point comes from the long-press
            // listener.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // In drawing mode with a busy gesture, the release does nothing but the reset
                // below.
                if (!route.drawerActive || !route.profileBusy) {
                    if (route.overlayShown && route.profileBusy) {
                        if (route.overlayController != null) {
                            route.overlayController.dispatchTouch(motionEvent);
                        }
                    } else {
                        upX = (int) motionEvent.getX();
                        upY = (int) motionEvent.getY();
                        if (route.twoPointMode && route.profileBusy) {
                            // profileBusy is only set by MapLongClickListener2, which also sets
                            // startLatLng, so it is set here.
                            startPoint = projection.fromScreenLocation(new Point(upX, upY));
                            // The committed line is drawn at width 10, against width 5 for the
                            // preview. Both the preview pathLine and any earlier routeLine are
                            // removed first, so only one committed line is on the map.
                            polyline = new PolylineOptions().add(route.startLatLng).add(startPoint).color(-11832330).width(10.0f);
                            if (route.pathLine != null) {
                                route.pathLine.remove();
                                route.pathLine = null;
                            }
                            if (route.routeLine != null) {
                                route.routeLine.remove();
                                route.routeLine = null;
                            }
                            route.routeLine = route.aMap.addPolyline(polyline);
                            ToastUtils.showToast(route.getActivity(), "正在加载剖面图数据，请稍后...");
                            route.spaceParams = new HashMap<>();
                            // Both endpoints go in one comma-joined field per axis, start first:
                            // start (30.0, 120.0) and end (31.5, 121.0) give lat "30.0,31.5" and
                            // lng "120.0,121.0".
                            route.spaceParams.put("lat", route.startLatLng.latitude + "," + startPoint.latitude);
                            route.spaceParams.put("lng", route.startLatLng.longitude + "," + startPoint.longitude);
                            HttpUtils.postForm("http://weather1.forecast.example/gfs/spaceprofiledata", route.spaceParams, new SpaceProfileCallback(this));
                            route.airportQueryType = 2;
                        }
                    }
                }
                // This reset runs on every release, whichever branch ran above, and undoes the
                // gesture freeze set by MapLongClickListener2.
                route.startLatLng = null;
                route.profileBusy = false;
                route.aMap.getUiSettings().setScrollGesturesEnabled(true);
                route.aMap.getUiSettings().setZoomGesturesEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (route.drawerActive && route.profileBusy) {
                    break;
                }
                if (!route.overlayShown || !route.profileBusy) {
                    moveX = (int) motionEvent.getX();
                    moveY = (int) motionEvent.getY();
                    deltaX = Math.abs(moveX - lastX);
                    deltaY = Math.abs(moveY - lastY);
                    // The preview is only drawn while a start point exists. Each move replaces the
                    // previous pathLine, so a single preview line follows the finger.
                    if (route.twoPointMode && route.startLatLng != null && route.profileBusy) {
                        startPoint = projection.fromScreenLocation(new Point(moveX, moveY));
                        polyline = new PolylineOptions().add(route.startLatLng).add(startPoint).color(-11832330).width(5.0f);
                        if (route.pathLine != null) {
                            route.pathLine.remove();
                            route.pathLine = null;
                        }
                        route.pathLine = route.aMap.addPolyline(polyline);
                        break;
                    }
                } else {
                    moveX = (int) motionEvent.getX();
                    moveY = (int) motionEvent.getY();
                    deltaX = Math.abs(moveX - lastX);
                    deltaY = Math.abs(moveY - lastY);
                    // Drags are passed on only after more than 15 pixels of combined movement
                    // since the last passed point. From (100, 100), a move to (108, 110) gives 8 +
                    // 10 = 18, so it is sent and becomes the new reference.
                    if (deltaX + deltaY > 15) {
                        if (route.overlayController != null) {
                            route.overlayController.dispatchDrag(motionEvent);
                        }
                        lastX = moveX;
                        lastY = moveY;
                    }
                }
                break;
        }
    }
}
