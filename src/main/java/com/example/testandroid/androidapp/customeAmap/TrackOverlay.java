/*
 * Draws a track through points selected on the map. Once two or more points exist, it interpolates
 * them into a smoothed list and redraws one polyline plus arrow markers over it, creating each map
 * object on first use and then moving or restyling it in place. The inherited type field picks the
 * look. 17 gives a plain line, an end arrow and a start marker. 18 gives the same with a
 * faint-to-opaque colour ramp. 19 gives a plain line with a larger notched end arrow only.
 * Removing any marker wipes the whole track.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import com.example.testandroid.androidapp.utils.ArrowBitmaps;
import com.example.testandroid.androidapp.utils.MapHeadingUtils;
import com.example.testandroid.androidapp.utils.SplineInterpolator;

import java.util.ArrayList;

/**
 * 轨迹覆盖物：折线及首尾箭头标记
 */

public final class TrackOverlay extends MarkerOverlay {
    private int lineColor = 0x10b7b7b7;
    private Polyline polyline;
    private PolylineOptions polylineOptions;
    private Marker arrowAtEnd;
    private Marker arrowAtStart;
    private boolean drawn = false;

    /**
     * Raw selected points in order; every call rebuilds the polyline from the full list, not just
     * the newest point.
     */
    private ArrayList<LatLng> points = new ArrayList<LatLng>();
    private ArrayList<LatLng> tempPoints = new ArrayList<LatLng>();

    public TrackOverlay(final AMap map, Context context) {
        super(map, context);
    }

    private void updateArrow(ArrayList<LatLng> splines) {
        // The arrow bitmap is built only once and keeps this.color from that moment; later calls
        // only move and rotate the marker.
        if (arrowAtEnd == null) {
            int arrowWidth = handleSize * 2;
            // Integer division runs first: handleSize 12 gives width 24 and height 24 / 3 * 4 =
            // 32. A width not divisible by 3 loses its remainder, so 25 also gives 32.
            int arrowHeight = arrowWidth / 3 * 4;
            int arrowColor = this.color;
            Paint paint = new Paint();
            paint.setColor(arrowColor);
            Bitmap arrow = Bitmap.createBitmap(arrowWidth, arrowHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(arrow);
            Path path = new Path();
            // The filled triangle spans only the top half of the bitmap, (0,16), (12,0), (24,16)
            // in the example above, so the centre anchor puts its base on the track end.
            path.moveTo(0, arrowHeight / 2);
            path.lineTo(arrowWidth / 2, 0);
            path.lineTo(arrowWidth, arrowHeight / 2);
            canvas.drawPath(path, paint);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromBitmap(arrow);
            arrowAtEnd = map.addMarker(new MarkerOptions()
                    .position(splines.get(splines.size() - 1)).icon(bitmap)
                    .anchor(0.5f, 0.5f)
                    .zIndex(8.0f)
                    .rotateAngle(MapHeadingUtils.getHeadingFromLastSegment(map, splines)));
        } else {
            arrowAtEnd.setPosition(splines.get(splines.size() - 1));
            arrowAtEnd.setRotateAngle(MapHeadingUtils.getHeadingFromLastSegment(map, splines));
        }
    }

    private void updateStartMarker(ArrayList<LatLng> splines, int color) {
        // Unlike the end arrow, the start icon is rebuilt on every update. Type 18 passes
        // colors.get(0), whose alpha falls as the track grows: 50 + 205 / len is 101 for 4 points
        // and 70 for 10.
        if (arrowAtStart == null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromBitmap(ArrowBitmaps.createArrowBitmap(handleSize - handleSize / 16, color));
            arrowAtStart = map.addMarker(new MarkerOptions()
                    .position(splines.get(0)).icon(bitmap)
                    .anchor(0.5f, 0.5f)
                    .zIndex(8.0f)
                    .rotateAngle(MapHeadingUtils.getHeadingFromFirstSegment(map, splines)));
        } else {
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromBitmap(ArrowBitmaps.createArrowBitmap(handleSize - handleSize / 16, color));
            arrowAtStart.setIcon(bitmap);
            arrowAtStart.setPosition(splines.get(0));
            arrowAtStart.setRotateAngle(MapHeadingUtils.getHeadingFromFirstSegment(map, splines));
        }
    }

    private void updatePolyline(ArrayList<LatLng> splines,
                                ArrayList<Integer> colors) {
        // The options object is created once and then mutated. After onMarkerRemoved clears
        // polyline, the next call builds fresh options, and setOptions updates the existing line
        // rather than adding a second one.
        if (polyline == null) {
            polylineOptions = new PolylineOptions().addAll(splines)
                    .width(handleSize)
                    .zIndex(4.0f);
            if (colors != null) {
                polylineOptions.colorValues(colors);
            } else {
                polylineOptions.color(color);
            }
            polyline = map.addPolyline(polylineOptions);
        } else {
            polylineOptions.setPoints(splines);
            if (colors != null) {
                polylineOptions.colorValues(colors);
            } else {
                polylineOptions.color(color);
            }
            polyline.setOptions(polylineOptions);
        }
    }

    @Override
    public final void onLatLngSelected(LatLng latLng) {
        points.add(latLng);
        // A single point draws nothing; the track waits for a second point.
        if (points.size() >= 2) {
            tempPoints.clear();
            ArrayList<LatLng> splines = SplineInterpolator.interpolateLatLngs(points);
            if (type == 17) {
                updatePolyline(splines, null);
                updateArrow(splines);
                updateStartMarker(splines, color);
            } else if (type == 18) {
                int len = splines.size();
                ArrayList<Integer> colors = new ArrayList<Integer>();
                // Alpha rises to exactly 255 at the last point, since (len * 205) / len is 205;
                // for len 4 the values are 101, 152, 203 and 255.
                for (int i = 0; i < len; i++) {
                    colors.add(Color.argb(50 + (((i + 1) * 205 / len)), 183,
                            183, 183));
                }
                updatePolyline(splines, colors);
                updateArrow(splines);
                updateStartMarker(splines, colors.get(0));
            } else if (type == 19) {
                updatePolyline(splines, null);
                // This branch builds its own end arrow and never a start marker. It shares
                // arrowAtEnd with the other branches, so the arrow's shape comes from whichever
                // type created the marker first.
                if (arrowAtEnd == null) {
                    int arrowWidth = handleSize * 2;
                    int arrowColor = this.color;
                    Paint paint = new Paint();
                    paint.setColor(arrowColor);
                    // The bitmap is square at four times handleSize, so 48 for 12. The path runs
                    // bottom-left, top middle, bottom-right, then back up to the centre, giving a
                    // notched arrowhead.
                    int arrowSize = arrowWidth * 2;
                    Bitmap arrow = Bitmap.createBitmap(arrowSize, arrowSize,
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(arrow);
                    Path path = new Path();
                    path.moveTo(0, arrowSize);
                    path.lineTo(arrowSize / 2, 0);
                    path.lineTo(arrowSize, arrowSize);
                    path.lineTo(arrowSize / 2, arrowSize / 2);
                    canvas.drawPath(path, paint);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(arrow);
                    arrowAtEnd = map.addMarker(new MarkerOptions()
                            .position(splines.get(splines.size() - 1)).icon(bitmap).zIndex(8.0f)
                            .anchor(0.5f, 0.5f)
                            .rotateAngle(MapHeadingUtils.getHeadingFromLastSegment(map, splines)));
                } else {
                    arrowAtEnd.setPosition(splines.get(splines.size() - 1));
                    arrowAtEnd.setRotateAngle(MapHeadingUtils.getHeadingFromLastSegment(map, splines));
                }
            }
        }
    }

    @Override
    public final void onMarkerRemoved(Marker marker) {
        // Any single marker removal resets the whole track: points, polyline, every inherited
        // marker and both arrows are cleared, so the next selection starts a new line.
        points.clear();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (markers != null && markers.size() > 0) {
            for (Marker mk : markers) {
                mk.remove();
            }
            markers.clear();
        }
        if (arrowAtEnd != null) {
            arrowAtEnd.remove();
            arrowAtEnd = null;
        }
        if (arrowAtStart != null) {
            arrowAtStart.remove();
            arrowAtStart = null;
        }
    }
}
