/*
 * Handles the response to a buoy trace request. It parses the JSON body into trace points, stores
 * them on the owning GtsppBuoyLayer, and redraws that layer's trace as one polyline plus one
 * marker per point, then moves the camera to fit them. It writes the layer's buoyTraces,
 * traceMarkers and tracePolyline fields directly, so the layer's marker click handler can later
 * map a tapped trace marker back to its trace entry by position.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.model.BuoyTraceData;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.ArrayList;

final class BuoyTraceCallback implements TypedCallback {
  final GtsppBuoyLayer layer;

  BuoyTraceCallback(GtsppBuoyLayer layer) {
    this.layer = layer;
  }

  @Override
  public final void onFailure(Exception e) {
    Log.e("OceanGtspp", "onError: null ");
  }

  @Override
  public final void onSuccess(Object obj) {
    String body = (String) obj;
    Log.e("OceanGtspp", "onSuccess: " + body);
    BuoyTraceData data = DataParser.fromJson2(BuoyTraceData.class, body);
    // A missing body, a missing list or an empty list returns here and leaves any previous trace
    // on the map untouched.
    if (data == null || data.data == null || data.data.size() <= 0) {
      Log.e("OceanGtspp", "onSuccess: date null");
      return;
    }

    layer.buoyTraces = data.data;
    ToastUtils.showToast(layer.context, "点击任意浮标点显示温盐剖面廓线图");
    // 清除旧轨迹点，重新绘制
    if (layer.traceMarkers != null) {
      for (Marker traceMarker : layer.traceMarkers) {
        if (traceMarker != null)
          traceMarker.remove();
      }
      layer.traceMarkers = null;
    }
    if (layer.tracePolyline != null) {
      layer.tracePolyline.remove();
      layer.tracePolyline = null;
    }


    ArrayList<LatLng> linePoints = new ArrayList<>();
    layer.traceMarkers = new ArrayList<>();
    // Points follow the order of buoyTraces, and the markers below follow linePoints, so marker i
    // always corresponds to trace i.
    for (BuoyTraceData.BuoyTrace buoyTrace : layer.buoyTraces) {
      linePoints.add(new LatLng(buoyTrace.lat, buoyTrace.lng));
    }
    // 初始化轨线
    layer.tracePolyline = layer.map.addPolyline(new PolylineOptions().addAll(linePoints).color(layer.traceColor).width(DisplayUtils.dpToPx(layer.context, 4f)).zIndex(10));
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    for (LatLng point : linePoints) {
      // 初始化轨线上的点标记
      layer.traceMarkers.add(layer.map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(point).icon(BitmapDescriptorFactory.fromBitmap(layer.buoyIcon))));
      boundsBuilder.include(point);
    }
    // 缩放地图到包含所有点的位置
    LatLngBounds bounds = boundsBuilder.build();
    // The 280 is the padding in pixels kept between the fitted points and the map edge.
    layer.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 280));
  }
}
