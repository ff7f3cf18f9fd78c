// Stand-in for the AMap SDK's Projection: Web Mercator with 256-px tiles at the camera's zoom, centred on the camera target
// in the view (the real one asks a native engine, which also tilts and turns the map). The map's projection follows the map:
// each use reads its camera and view size at that moment.
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final AMap map;
    private final double scale, centerX, centerY;
    private final int width, height;

    /** The map's projection, as the map is at each use. */
    Projection(AMap map) {
        this(map, map.camera, 0, 0);
    }

    /** A fixed camera on a view of that size. */
    Projection(CameraPosition camera, int width, int height) {
        this(null, camera, width, height);
    }

    private Projection(AMap map, CameraPosition camera, int width, int height) {
        this.map = map;
        this.scale = 256 * Math.pow(2, camera.zoom);
        this.centerX = worldX(camera.target);
        this.centerY = worldY(camera.target);
        this.width = width;
        this.height = height;
    }

    private double worldX(LatLng p) {
        return (p.longitude + 180) / 360 * scale;
    }

    private double worldY(LatLng p) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, p.latitude))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    /** The map's projection as the map is now. */
    private Projection now() {
        return new Projection(map.camera, map.view.getWidth(), map.view.getHeight());
    }

    public Point toScreenLocation(LatLng p) {
        if (map != null) {
            return now().toScreenLocation(p);
        }
        return new Point((int) Math.round(worldX(p) - centerX + width / 2.0), (int) Math.round(worldY(p) - centerY + height / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        if (map != null) {
            return now().fromScreenLocation(p);
        }
        double x = p.x - width / 2.0 + centerX, y = p.y - height / 2.0 + centerY;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new LatLng(lat, x / scale * 360 - 180);
    }

    /** The point in map pixels at the current zoom (y grows southwards), not tied to the view. */
    public PointF toOpenGLLocation(LatLng p) {
        if (map != null) {
            return now().toOpenGLLocation(p);
        }
        return new PointF((float) worldX(p), (float) worldY(p));
    }

    public VisibleRegion getVisibleRegion() {
        if (map != null) {
            return now().getVisibleRegion();
        }
        LatLng nearLeft = fromScreenLocation(new Point(0, height)), nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0)), farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = new LatLngBounds.Builder().include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
