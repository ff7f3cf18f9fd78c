/*
 * Runs the controller's route display as a chain of messages handled on this handler's Looper
 * thread. Code 0 draws a known route and requests its point data, code 15 fetches the satellite
 * profile, and code 12 turns the stored single points, route points and profile response into
 * RoutePointMarker objects. Code 14 reports missing data, and code 12 posts it when marker
 * building throws. Code 13 only stores a ProfileForSpaceData. The callbacks write controller
 * fields before posting, and each case reads those fields here.
 */
package com.example.testandroid.androidapp.route;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.data.H8SpacePointData;
import com.example.testandroid.androidapp.data.Himawari8SPData;
import com.example.testandroid.androidapp.data.ProfileForSpaceData;
import com.example.testandroid.androidapp.data.RoutePointData;
import com.example.testandroid.androidapp.data.SinglePointData;
import com.example.testandroid.androidapp.network.BackgroundFetcher;
import com.example.testandroid.androidapp.utils.NumberFormats;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.List;

final class RouteMessageHandler2 extends Handler {
    final RouteController controller;

    RouteMessageHandler2(RouteController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // The route name is reported as found before the points are checked; a null or empty
            // route list then gets only the toast, with no drawing and no request.
            case 0:
                if (this.controller.response != null)
                    this.controller.response.onRouteNameChanged(true);
                if ((this.controller.routePoints != null) && (this.controller.routePoints.size() > 0)) {
                    RouteController.drawRoute(this.controller);
                    RouteController.requestPointData(this.controller);
                    break;
                }
                ToastUtils.showToast(this.controller.context, "没有此航线信息");
                break;
            case 12:
                // Any exception while building markers, such as a route point list shorter than
                // singlePoints, posts code 14 instead. Markers added before the failure stay in
                // routeMarkers.
                try {
                    String year = null;
                    String month = null;
                    String day = null;
                    String hour = null;
                    String minute = null;
                    List<H8SpacePointData.DataBean.ProfiledatasBean> profiles = null;
                    if (this.controller.spacePointData != null) {
                        String time = this.controller.spacePointData.time;
                        // The time string is cut by position: characters 0-3, 4-5, 6-7, 8-9 and
                        // 10-11 become year, month, day, hour and minute. A null or shorter time
                        // leaves all five null, and the markers still receive them.
                        if ((time != null) && (time.length() >= 12)) {
                            year = time.substring(0, 4);
                            month = time.substring(4, 6);
                            day = time.substring(6, 8);
                            hour = time.substring(8, 10);
                            minute = time.substring(10, 12);
                        }
                        if ((this.controller.spacePointData.data != null) && (this.controller.spacePointData.data.profiledatas != null) && (this.controller.spacePointData.data.profiledatas.size() > 0))
                            profiles = this.controller.spacePointData.data.profiledatas;
                        // labelTexts is replaced only by a non-empty list; otherwise it keeps the
                        // controller's previous value, which the matching below then uses.
                        if ((this.controller.spacePointData.data != null) && (this.controller.spacePointData.data.latlngs != null) && (this.controller.spacePointData.data.latlngs.size() > 0))
                            this.controller.labelTexts = this.controller.spacePointData.data.latlngs;
                    }
                    if ((this.controller.singlePoints != null) && (this.controller.routePoints != null)) {
                        // The loop runs over singlePoints but reads routePoints at the same index,
                        // so the two lists are paired by position.
                        for (int k = 0; k < this.controller.singlePoints.size(); k++) {
                            RoutePointData point = this.controller.routePoints.get(k);
                            double lat = NumberFormats.roundTwoDecimals(point.getLatLng().latitude);
                            // Both coordinates go through NumberFormats.roundTwoDecimals before
                            // the exact double equality test below, so a label must equal that
                            // result exactly to match.
                            double lng = NumberFormats.roundTwoDecimals(point.getLatLng().longitude);
                            RoutePointMarker marker = new RoutePointMarker(this.controller.context, this.controller.mapView, this.controller.routePoints.get(k));
                            // The first point gets sequence 0, the last gets 1 and the rest -1;
                            // three points give 0, -1, 1, and a single point gets 0 because k == 0
                            // is tested first.
                            if (k == 0)
                                marker.setSequence(0);
                            else if (k == this.controller.singlePoints.size() - 1)
                                marker.setSequence(1);
                            else
                                marker.setSequence(-1);
                            marker.setMarkerInfo(year, month, day, hour, minute);
                            marker.setSinglePoint((SinglePointData) this.controller.singlePoints.get(k));
                            if ((profiles != null) && (this.controller.labelTexts != null)) {
                                int count = this.controller.labelTexts.size();
                                for (int n = 0; n < count; n++) {
                                    // labelTexts and profiles are parallel lists: label n is a
                                    // "lat,lng" text and profile n holds its data, which is why n
                                    // is also checked against profiles.size().
                                    String[] parts = ((String) this.controller.labelTexts.get(n)).split(",");
                                    if (parts.length >= 2) {
                                        try {
                                            // attach the satellite profile whose coordinates match this route point
                                            if ((lat == Double.parseDouble(parts[0])) && (lng == Double.parseDouble(parts[1])) && (n < profiles.size())) {
                                                H8SpacePointData.DataBean.ProfiledatasBean profile = profiles.get(n);
                                                Himawari8SPData himawariData = new Himawari8SPData();
                                                himawariData.CT = profile.CT;
                                                himawariData.CH = profile.CH;
                                                himawariData.CO = profile.CO;
                                                himawariData.CP = profile.CP;
                                                // Each later matching label calls setHimawariData
                                                // again on the same marker.
                                                marker.setHimawariData(himawariData);
                                            }
                                        } catch (Exception ignored) {
                                            // skip entries whose coordinates cannot be parsed
                                        }
                                    }
                                }
                            }
                            this.controller.routeMarkers.add(marker);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.controller.handler.sendEmptyMessage(14);
                }
                break;
            case 13:
                // obj must be a ProfileForSpaceData or null; any other type throws
                // ClassCastException outside any try.
                this.controller.profileData = ((ProfileForSpaceData) message.obj);
                break;
            case 14:
                ToastUtils.showToast(this.controller.context, "暂时没有数据");
                if (this.controller.response != null)
                    this.controller.response.onRouteNameChanged(false);
                // The line is taken off only when the point weather never arrived.
                if ((this.controller.singlePoints == null) && (this.controller.routeLine != null))
                    this.controller.routeLine.clear();
                break;
            case 15:
                // With no profileUrl no code 12 follows, so no markers are built for this route.
                if (this.controller.profileUrl != null)
                    BackgroundFetcher.fetchString(this.controller.profileUrl, new ProfileLoadCallback(this.controller));
                break;
            default:
                break;
        }
    }
}
