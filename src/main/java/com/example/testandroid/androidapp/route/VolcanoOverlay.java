/*
 * Shows one volcano on the map as a marker plus colored polygons for its observed and forecast
 * areas, and builds the info window text for it. showVolcano first removes whatever the previous
 * call drew, creates a fresh polygon list, adds the marker and moves the camera, then hands each
 * non-empty area list to its draw method. Every draw method turns each area's points into a LatLng
 * list and passes it to addPolygon, which adds the shape and records it so clearOverlays can
 * remove it later. createInfoWindow reads the volcano stored by showVolcano, so showVolcano must
 * run first.
 */
package com.example.testandroid.androidapp.route;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.VolcaData;
import com.example.testandroid.androidapp.utils.CoordinateFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上显示火山标记及其实况、预报覆盖区域
 */
public final class VolcanoOverlay {

    private AMap aMap = null;
    private Context context = null;
    /**
     * Set by showVolcano and read by createInfoWindow.
     */
    private VolcaData.Data volcano;
    /**
     * Scratch list reused by the draw methods; after a draw it holds the points of the last area
     * drawn.
     */
    private List<LatLng> pathPoints;
    private Marker marker;
    /**
     * Every polygon added since the last clear; null until showVolcano runs and again after
     * clearOverlays.
     */
    private List<Polygon> polygons;

    public VolcanoOverlay(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
    }


    /**
     * Draws each value6 area with an opaque red outline and a fill at alpha 0x33 (about 20
     * percent); areas without points are skipped.
     */
    private void drawValue6Polygons(List<VolcaData.Data.Foreinfo.Value6> value6) {
        if (pathPoints != null) {
            pathPoints.clear();
            pathPoints = null;
        }
        pathPoints = new ArrayList<>();
        for (int i = 0; i < value6.size(); i++) {
            if (value6.get(i).points != null && value6.get(i).points.size() > 0) {
                // Each area gets its own outline, so separate areas are not joined into one.
                pathPoints = new ArrayList<>();
                for (int j = 0; j < value6.get(i).points.size(); j++) {
                    pathPoints.add(new LatLng(value6.get(i).points.get(j).lat, value6.get(i).points.get(j).lng));
                }
                addPolygon(pathPoints, 0xffff0000, 0x33ff0000);
            }
        }
    }

    private void addPolygon(List<LatLng> latLngs, int colorStroke, int colorFill) {
        // A polygon needs at least three corners, so shorter lists draw nothing; for example, a
        // two-point area is dropped.
        if (latLngs == null || latLngs.size() < 3) {
            return;
        }
        PolygonOptions polygonOptions = new PolygonOptions()
                .addAll(latLngs)
                .strokeColor(colorStroke)
                .strokeWidth(1)
                .fillColor(colorFill);
        Polygon polygon = aMap.addPolygon(polygonOptions);
        // Relies on showVolcano having created polygons beforehand; this record is what lets
        // clearOverlays remove the shape.
        polygons.add(polygon);
    }

    /**
     * Same steps as drawValue6Polygons, with an orange outline and matching translucent fill.
     */
    private void drawValue12Polygons(List<VolcaData.Data.Foreinfo.Value12> value12) {
        if (pathPoints != null) {
            pathPoints.clear();
            pathPoints = null;
        }
        pathPoints = new ArrayList<>();
        for (int i = 0; i < value12.size(); i++) {
            if (value12.get(i).points != null && value12.get(i).points.size() > 0) {
                pathPoints = new ArrayList<>();
                for (int j = 0; j < value12.get(i).points.size(); j++) {
                    pathPoints.add(new LatLng(value12.get(i).points.get(j).lat, value12.get(i).points.get(j).lng));
                }
                addPolygon(pathPoints, 0xffff8800, 0x33ff8800);
            }
        }
    }

    /**
     * Same steps with a blue outline and fill.
     */
    private void drawValue18Polygons(List<VolcaData.Data.Foreinfo.Value18> value18) {
        if (pathPoints != null) {
            pathPoints.clear();
            pathPoints = null;
        }
        pathPoints = new ArrayList<>();
        for (int i = 0; i < value18.size(); i++) {
            if (value18.get(i).points != null && value18.get(i).points.size() > 0) {
                pathPoints = new ArrayList<>();
                for (int j = 0; j < value18.get(i).points.size(); j++) {
                    pathPoints.add(new LatLng(value18.get(i).points.get(j).lat, value18.get(i).points.get(j).lng));
                }
                addPolygon(pathPoints, 0xff0000ff, 0x330000ff);
            }
        }
    }

    /**
     * Draws the realinfo areas in magenta using the same per-area steps.
     */
    private void drawRealinfoPolygons(List<VolcaData.Data.Realinfo> realinfo) {
        if (pathPoints != null) {
            pathPoints.clear();
            pathPoints = null;
        }
        pathPoints = new ArrayList<>();
        for (int i = 0; i < realinfo.size(); i++) {
            if (realinfo.get(i).points != null && realinfo.get(i).points.size() > 0) {
                pathPoints = new ArrayList<>();
                for (int j = 0; j < realinfo.get(i).points.size(); j++) {
                    pathPoints.add(new LatLng(realinfo.get(i).points.get(j).lat, realinfo.get(i).points.get(j).lng));
                }
                addPolygon(pathPoints, 0xffff00ff, 0x33ff00ff);
            }
        }
    }

    public Marker getMarker() {
        // Returns null before showVolcano or after clearOverlays.
        return marker == null ? null : marker;
    }

    public void showVolcano(VolcaData.Data volcano) {
        //加载覆盖物之前先清理残留覆盖物，否则会造成覆盖物重叠
        clearOverlays();
        // A new list for this volcano's polygons; addPolygon appends to it.
        polygons = new ArrayList<>();

        this.volcano = volcano;
        LatLng point = new LatLng(volcano.lat, volcano.lng);
        //构造图片marker标签,缩放比例固定为 1/3
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_point_voca);
        // Integer division: a 100 by 60 pixel icon becomes 33 by 20.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 3, true);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(scaledBitmap);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(point)
                .icon(markerIcon)
                .title(point.toString());
        marker = aMap.addMarker(markerOptions);
        // Anchors the icon at its centre so the middle of the image sits on the volcano's
        // coordinates.
        marker.setAnchor(0.5f, 0.5f);

        LatLng centerPoint = new LatLng(volcano.lat, volcano.lng);
        // Centres the camera on the volcano, then sets zoom level 5, as two separate camera moves.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerPoint));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(5f));
        // Areas are drawn in the order observed, value6, value12, value18; each list is drawn only
        // when it is non-null and non-empty.
        if (volcano.realinfo != null && volcano.realinfo.size() != 0) {
            drawRealinfoPolygons(volcano.realinfo);
        }
        if (volcano.foreinfo.value6 != null && volcano.foreinfo.value6.size() != 0) {
            drawValue6Polygons(volcano.foreinfo.value6);
        }
        if (volcano.foreinfo.value12 != null && volcano.foreinfo.value12.size() != 0) {
            drawValue12Polygons(volcano.foreinfo.value12);
        }
        if (volcano.foreinfo.value18 != null && volcano.foreinfo.value18.size() != 0) {
            drawValue18Polygons(volcano.foreinfo.value18);
        }
    }

    /**
     * Removes the marker and every recorded polygon from the map and nulls both, so a second call
     * finds nothing to remove.
     */
    public void clearOverlays() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
        if (polygons != null) {
            for (Polygon polygon : polygons) {
                polygon.remove();
            }
            polygons.clear();
            polygons = null;
        }
    }

    /**
     * Inflates a fresh view on each call and fills it from the stored volcano.
     */
    public View createInfoWindow() {
        View infoWindow = View.inflate(context, R.layout.volcano_infowindow, null);
        TextView name = (TextView) infoWindow.findViewById(R.id.tv_volcano_name);
        TextView area = (TextView) infoWindow.findViewById(R.id.tv_volcano_area);
        TextView height = (TextView) infoWindow.findViewById(R.id.tv_volcano_height);
        TextView coord = (TextView) infoWindow.findViewById(R.id.tv_volcano_location);
        TextView obstime = (TextView) infoWindow.findViewById(R.id.tv_volcano_obstime);
        TextView pubtime = (TextView) infoWindow.findViewById(R.id.tv_volcano_pubtime);
        TextView vaac = (TextView) infoWindow.findViewById(R.id.tv_volcano_vaac);
        TextView color = (TextView) infoWindow.findViewById(R.id.tv_volcano_color);

        name.setText(volcano.id);
        area.setText(volcano.area);
        // Height is rounded to a whole number and given the 米 unit; 3776.6 becomes "3777米".
        height.setText(Math.round(volcano.high) + "米");
        coord.setText(CoordinateFormat.formatCoordinates(volcano.lat, volcano.lng));
        obstime.setText(volcano.obsdate);
        pubtime.setText(volcano.pubdate);
        vaac.setText(volcano.vaac);
        color.setText(volcano.color);
        return infoWindow;
    }


}
