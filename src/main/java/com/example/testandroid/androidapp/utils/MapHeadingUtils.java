/*
 * Derives a heading from a polyline's first or last segment by projecting both endpoints to the
 * map's OpenGL coordinates and taking atan2 of their difference. The result is 360 − (deg + 90) =
 * 270 − deg, so dX=1, dY=0 gives 270 and dX=0, dY=1 gives 180, and results span [90, 450). Both
 * methods need at least two points.
 */
package com.example.testandroid.androidapp.utils;

import android.graphics.PointF;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

public final class MapHeadingUtils {
    public static float getHeadingFromFirstSegment(AMap aMap, ArrayList<LatLng> latLngList) {
        PointF startPoint = aMap.getProjection().toOpenGLLocation(latLngList.get(0));
        PointF endPoint = aMap.getProjection().toOpenGLLocation(latLngList.get(1));
        double dX = endPoint.x - startPoint.x;
        double dY = endPoint.y - startPoint.y;
        double dDegree = Math.atan2(dY, dX) * 180.0D / Math.PI;
        float angle = 360.0F - ((float) dDegree + 90.0F);
        return angle;
    }

    public static float getHeadingFromLastSegment(AMap aMap, ArrayList<LatLng> latLngList) {
        int size = latLngList.size();
        PointF startPoint = aMap.getProjection().toOpenGLLocation(latLngList.get(size - 2));
        PointF endPoint = aMap.getProjection().toOpenGLLocation(latLngList.get(size - 1));
        double dX = endPoint.x - startPoint.x;
        double dY = endPoint.y - startPoint.y;
        double dDegree = Math.atan2(dY, dX) * 180.0D / Math.PI;
        float angle = 360.0F - ((float) dDegree + 90.0F);
        return angle;
    }
}
