// Stand-in for the AMap SDK's CameraUpdateFactory: builds camera changes (the real ones are applied by a native engine).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    /** Centres the bounds and takes the largest zoom that fits them inside the view less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            // Measured in map pixels at zoom 20, where one pixel is a few centimetres.
            Projection p = new Projection(new CameraPosition(bounds.northeast, 20, 0, 0), 0, 0);
            Point sw = p.toScreenLocation(bounds.southwest);
            double fit = Math.min(Math.max(1, w - 2 * padding) / Math.max(1.0, -sw.x), Math.max(1, h - 2 * padding) / Math.max(1.0, sw.y));
            LatLng center = p.fromScreenLocation(new Point(sw.x / 2, sw.y / 2));
            return new CameraPosition(center, (float) (20 + Math.log(fit) / Math.log(2)), c.tilt, c.bearing);
        });
    }
}
