/*
 * Shows buoys on the map and lets the user drill into them in two steps. A buoy data response
 * fills gtsppData, and drawBuoys places one marker per buoy, titled with its cid. Tapping one of
 * those markers in onMarker posts a trace request, whose callback fills buoyTraces, traceMarkers
 * and tracePolyline. Tapping a trace marker then opens the profile activity for that point.
 * clearMarkers removes both the buoy markers and any trace drawn from them.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.GtsppActivity;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.model.BuoyTraceData;
import com.example.testandroid.androidapp.model.GtsppData;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TS 浮标图层
 */

public final class GtsppBuoyLayer extends BaseOverlay {
    // 轨线
    Polyline tracePolyline;
    // 轨线颜色
    int traceColor = 0xFF94E1D7;
    // 浮标图标
    Bitmap buoyIcon;
    private int highlightColor = 0xFFFCF31B;
    // 选中索引
    private int selectedIndex = -1;
    // 浮标静态数据
    GtsppData gtsppData;
    // 浮标动态数据
    List<BuoyTraceData.BuoyTrace> buoyTraces;
    // 静态浮标在场景中的点标记
    private List<Marker> buoyMarkers;
    // 动态浮标在场景中的点标记
    List<Marker> traceMarkers;

    public GtsppBuoyLayer(Context context, AMap aMap) {
        super(context, aMap, null);
        buoyIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.loaction);
        // The decoded icon is shrunk to a fifth of its size in each dimension, so a 100 by 100
        // pixel image becomes 20 by 20.
        buoyIcon = Bitmap.createScaledBitmap(buoyIcon, buoyIcon.getWidth() / 5, buoyIcon.getHeight() / 5, true);
    }


    public final void showNoData() {
        ToastUtils.showToast(context, "暂时没有数据");
        hide();
    }

    @Override
    public final void setScale(float scale) {
        super.setScale(scale);
    }

    @Override
    public final void onMarker(Marker marker) {
        boolean found = false;
        // 静态浮标点击，查询轨迹
        if (buoyMarkers != null) {
            // Buoy markers are checked first; a match triggers a trace query using the marker
            // title, which drawBuoys set to the buoy cid.
            for (Marker buoyMarker : buoyMarkers) {
                if (buoyMarker.equals(marker)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                // The logged URL only mirrors the request; the request itself posts cid as a
                // separate parameter.
                String url = "http://data-service.example/original/getOriginalGtsppBuoy?cid=" + marker.getTitle();
                Log.e("OceanGtspp", "queryTrace: " + url);
                RequestBuilder.create(context)
                        .setPath("http://data-service.example/original/getOriginalGtsppBuoy")
                        .addParam("cid", marker.getTitle())
                        .post()
                        .execute(new BuoyTraceCallback(this));
                return;
            }
        }
        // selectedIndex starts at -1 and is raised once per marker visited, so it stops at the
        // tapped marker's position. For example, it is 2 for the third trace marker, which matches
        // that marker's entry in buoyTraces because the trace callback builds markers in list
        // order.
        selectedIndex = -1;
        // 轨迹点标记点击
        if (traceMarkers != null) {
            found = false;
            for (Marker tmpMarker : traceMarkers) {
                selectedIndex++;
                if (tmpMarker.equals(marker)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                if (selectedIndex != -1 && buoyTraces != null) {
                    Intent intent = new Intent(context, GtsppActivity.class);
                    intent.putExtra("buoy", buoyTraces.get(selectedIndex));
                    context.startActivity(intent);
                }
            }
        }
    }

    public final void drawBuoys() {
        // hide() is called even when the data check below returns early.
        hide();
        if (map == null
                || gtsppData == null
                || gtsppData.data == null
                || gtsppData.data.size() == 0
                || map == null) {
            return;
        }
        LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;
        HashMap<String, GtsppData.DataBean> data = gtsppData.data;
        int l = data.size();
        // 清除旧图层
        clearMarkers();
        buoyMarkers = new ArrayList<>(l);
        // The map key is not used; each entry's own cid becomes the marker title that onMarker
        // sends with the trace request.
        for (Map.Entry<String, GtsppData.DataBean> entry : data.entrySet()) {
            String k = entry.getKey();
            GtsppData.DataBean v = entry.getValue();
            double lat = v.lat;
            double lng = v.lng;
            String cid = v.cid;
            MarkerOptions options = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(buoyIcon))
                    .position(new LatLng(lat, lng))
                    .title(cid);
            buoyMarkers.add(map.addMarker(options));
        }
    }

    /**
     * Each collection is set to null after removal, and the null checks in onMarker and the trace
     * callback treat null as having nothing drawn.
     */
    public final void clearMarkers() {
        if (buoyMarkers != null) {
            for (Marker buoyMarker : buoyMarkers) {
                if (buoyMarker != null)
                    buoyMarker.remove();
            }
            buoyMarkers = null;
        }
        if (tracePolyline != null) {
            tracePolyline.remove();
            tracePolyline = null;
        }
        if (traceMarkers != null) {
            for (Marker traceMarker : traceMarkers) {
                if (traceMarker != null)
                    traceMarker.remove();
            }
            traceMarkers = null;
        }
    }
}
