/*
 * Draws a fixed sea-area forecast grid on an AMap map and turns taps into a forecast dialog.
 * drawGrid recentres and zooms the camera, then fills gridLines with hard-coded boundary polylines
 * and stationMarkers with numbered text markers. clearOverlays removes both from the map and nulls
 * the lists. onMarker passes a tap on one of its own number markers to onPosition. onPosition
 * shows a land toast when RegionBounds contains the point, and otherwise opens
 * OceanAreaPredictFragment for it. Because onMarker walks stationMarkers, drawGrid must have run,
 * and clearOverlays not since.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.example.testandroid.androidapp.dialog.OceanAreaPredictFragment;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.RegionBounds;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 海区网格预报控制器
 */

public final class OceanGridController extends BaseOverlay {

    /**
     * Colour and width apply to every grid segment, because drawGrid reuses one PolylineOptions
     * for all of them.
     */
    private int lineColor = 0xFF1F75FD;
    /**
     * Field initializers run after super(...) returns, so context here is the one the BaseOverlay
     * constructor received; 2 dp is converted to pixels for the screen density.
     */
    private int lineWidth = DisplayUtils.dpToPx(context, 2);
    /**
     * Both lists are created anew by drawGrid and set to null by clearOverlays, so they are null
     * before the first drawGrid and after every clear.
     */
    private List<Polyline> gridLines;
    private List<Marker> stationMarkers;
    private Paint textPaint;
    /**
     * Scratch canvas for addStationMarker only; each call replaces it with one drawing on a new
     * bitmap.
     */
    private Canvas canvas;
    private int textColor = Color.WHITE;
    private int textSize = DisplayUtils.dpToPx(context, 16);

    public OceanGridController(Context ctx, AMap map) {
        super(ctx, map, null);

        // One paint is shared by every number marker. Centre alignment makes the x given to
        // drawText the middle of the text, and the black shadow (radius 5, offset 2,2) outlines
        // the white digits.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        //设置阴影
        textPaint.setShadowLayer(5f, 2f, 2f, Color.BLACK);
    }

    /**
     * 添加编号图标
     *
     * @param point 图标位置
     * @param i     海区编号
     */
    private void addStationMarker(LatLng point, int i) {
        // Anchor (0.5, 0.5) puts the centre of the icon, not its bottom edge, on the given point.
        MarkerOptions options = new MarkerOptions().position(point).anchor(.5f, .5f);
        String text = String.valueOf(i);
        // The icon is 80 by 50 pixels. Drawing at x 40 with centred text puts the number in the
        // horizontal middle, and y 40 is the baseline, leaving 10 pixels below it.
        Bitmap bitmap = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_4444);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT); // 背景色透明
        canvas.drawText(text, 40f, 40f, textPaint);
        options.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(bitmap)));
        // stationMarkers must already be a list, which drawGrid creates; a null list throws
        // NullPointerException here.
        stationMarkers.add(map.addMarker(options));
    }

    public final void drawGrid() {
        // Without a map nothing is drawn and both lists keep their earlier values.
        if (map == null) return;
        // 设置缩放级别和中心点
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(25.746213930723073, 118.85971337556839)));
        map.moveCamera(CameraUpdateFactory.zoomTo(4.891425f));

        // Fresh lists replace earlier ones without removing their overlays from the map. Call
        // clearOverlays before drawing again, or the old lines and markers stay on the map with
        // nothing left to remove them.
        gridLines = new ArrayList<>();
        stationMarkers = new ArrayList<>();
        // 画网格线
        if (null == gridLines || map == null) return;
        List<LatLng> poList = new ArrayList<>();
        poList.add(new LatLng(38.77, 121.13));
        poList.add(new LatLng(37.87, 120.81));

        // One options object serves all nineteen segments. Each block below swaps in a new
        // two-point list with setPoints and calls addPolyline again, so every line gets zIndex 10
        // and the same width and colour, and each call adds a separate polyline.
        PolylineOptions polylineOptions = new PolylineOptions()
                .zIndex(10)
                .addAll(poList)
                .width(lineWidth)
                .color(lineColor);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(37.22, 122.60));
        poList.add(new LatLng(37.22, 126.52));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(35.00, 130.00));
        poList.add(new LatLng(35.00, 119.24));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(35.00, 130.00));
        poList.add(new LatLng(25.00, 130.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(35.00, 125.00));
        poList.add(new LatLng(18.48, 125.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(33.00, 125.00));
        poList.add(new LatLng(33.00, 120.76));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(30.00, 130.00));
        poList.add(new LatLng(30.00, 122.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(25.00, 130.00));
        poList.add(new LatLng(25.00, 125.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        // This segment and the next share the point (25.00, 121.59), so together they form one
        // bent boundary.
        poList = new ArrayList<>();
        poList.add(new LatLng(25.00, 121.59));
        poList.add(new LatLng(27.00, 120.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(27.80, 125.00));
        poList.add(new LatLng(25.00, 121.59));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(23.00, 116.68));
        poList.add(new LatLng(22.27, 120.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(22.27, 125.00));
        poList.add(new LatLng(22.27, 120.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(10.00, 120.00));
        poList.add(new LatLng(22.27, 120.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(18.48, 120.00));
        poList.add(new LatLng(18.48, 125.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(20.00, 120.00));
        poList.add(new LatLng(20.00, 110.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(22.60, 115.00));
        poList.add(new LatLng(10.00, 115.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(15.00, 120.00));
        poList.add(new LatLng(15.00, 108.87));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(18.23, 110.00));
        poList.add(new LatLng(15.00, 110.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        poList = new ArrayList<>();
        poList.add(new LatLng(10.00, 105.00));
        poList.add(new LatLng(10.00, 120.00));
        polylineOptions.setPoints(poList);
        gridLines.add(map.addPolyline(polylineOptions));

        // 添加点图标
        if (null == stationMarkers || map == null) return;
        // Eighteen markers are added. Numbers 8 and 18 are skipped, so the labels are 1 to 7, 9 to
        // 17, 19 and 20.
        addStationMarker(new LatLng(39.0, 120), 1);
        addStationMarker(new LatLng(38.0, 123), 2);
        addStationMarker(new LatLng(36.25, 123), 3);
        addStationMarker(new LatLng(33.75, 122.5), 4);
        addStationMarker(new LatLng(31.25, 123), 5);
        addStationMarker(new LatLng(28, 122.5), 6);
        addStationMarker(new LatLng(24.5, 120), 7);
        addStationMarker(new LatLng(22, 117), 9);
        addStationMarker(new LatLng(21.5, 112.5), 10);
        addStationMarker(new LatLng(19, 108), 11);
        addStationMarker(new LatLng(17.5, 112.5), 12);
        addStationMarker(new LatLng(17.5, 117.5), 13);
        addStationMarker(new LatLng(12.5, 117.5), 14);
        addStationMarker(new LatLng(12.5, 112.5), 15);
        addStationMarker(new LatLng(24, 123), 16);
        addStationMarker(new LatLng(20, 122.5), 17);
        addStationMarker(new LatLng(32.5, 127.5), 19);
        addStationMarker(new LatLng(27.5, 127.5), 20);

    }

    @Override
    public final void onPosition(LatLng position) {
        // A tap on land, as judged by RegionBounds, only gets a toast. Any other point opens the
        // forecast dialog for that exact coordinate through the inherited fragmentManager.
        if (RegionBounds.containsPoint(position.latitude, position.longitude)) {
            ToastUtils.showToast(context, "您点击的区域是陆地");
        } else{
            OceanAreaPredictFragment.newInstance(position).show(fragmentManager, "OceanAreaPredictFragment");
        }
    }

    @Override
    public final void onMarker(Marker m) {
        // Only markers made by addStationMarker react; a tap on any other marker runs through the
        // loop and does nothing. A matched marker is handled as a tap at its position, so it is
        // also subject to the land check.
        for (Marker marker : stationMarkers) {
            if (marker.equals(m)) {
                onPosition(m.getPosition());
                break;
            }
        }
    }

    public final void clearOverlays() {
        // Each overlay is null-checked and removed, then its list is nulled, so a second call does
        // nothing.
        if (gridLines != null) {
            for (Polyline line : gridLines) {
                if (line != null) line.remove();
            }
            gridLines = null;
        }
        if (stationMarkers != null) {
            for (Marker marker : stationMarkers) {
                if (marker != null) marker.remove();
            }
            stationMarkers = null;
        }
    }
}
