// Stand-in for the AMap SDK's Circle: a ground circle drawn on the MapView's Canvas (the real one is drawn by a native engine).
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.amap.api.maps.Projection;

public final class Circle extends BaseOverlay {
    private LatLng center;
    private double radius;
    private final int fillColor, strokeColor;
    private final float strokeWidth;

    public Circle(CircleOptions o) {
        super(2);
        center = o.center;
        radius = o.radius;
        fillColor = o.fillColor;
        strokeColor = o.strokeColor;
        strokeWidth = o.strokeWidth;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        changed();
    }

    public void setRadius(double radius) {
        this.radius = radius;
        changed();
    }

    @Override
    void draw(Canvas c, Projection p, float zoom) {
        if (center == null) {
            return;
        }
        Point s = p.toScreenLocation(center);
        // The radius on screen is the projected length of the same distance due north.
        Point n = p.toScreenLocation(new LatLng(center.latitude + Math.toDegrees(radius / 6371000.0), center.longitude));
        float r = Math.abs(s.y - n.y);
        c.drawCircle(s.x, s.y, r, paint(fillColor, Paint.Style.FILL, 0));
        if (strokeWidth > 0) {
            c.drawCircle(s.x, s.y, r, paint(strokeColor, Paint.Style.STROKE, strokeWidth));
        }
    }
}
