// Stand-in for the AMap SDK's GroundOverlay: a bitmap stretched over a bounds box on the MapView's Canvas
// (the real one is drawn by a native engine).
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.amap.api.maps.Projection;

public final class GroundOverlay extends BaseOverlay {
    private BitmapDescriptor image;
    private LatLngBounds bounds;
    private final float transparency;

    public GroundOverlay(GroundOverlayOptions o) {
        super(1);
        image = o.image;
        bounds = o.bounds;
        transparency = o.transparency;
        zIndex = o.zIndex;
    }

    public void setImage(BitmapDescriptor image) {
        this.image = image;
        changed();
    }

    public void setPositionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        changed();
    }

    @Override
    void draw(Canvas c, Projection p, float zoom) {
        if (image == null || image.getBitmap() == null || bounds == null) {
            return;
        }
        Point sw = p.toScreenLocation(bounds.southwest), ne = p.toScreenLocation(bounds.northeast);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.round((1 - transparency) * 255));
        c.drawBitmap(image.getBitmap(), null, new Rect(sw.x, ne.y, ne.x, sw.y), paint);
    }
}
