// Stand-in for the AMap SDK's Marker: an icon at a position, drawn on the MapView's Canvas and hit-tested there
// (the real one is drawn by a native engine).
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.amap.api.maps.Projection;

public final class Marker extends BaseOverlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title, snippet;
    private float anchorU, anchorV, rotateAngle;
    private boolean draggable, clickable = true;

    public Marker(MarkerOptions o) {
        super(4);
        position = o.position;
        icon = o.icon;
        title = o.title;
        snippet = o.snippet;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        rotateAngle = o.rotateAngle;
        draggable = o.draggable;
        zIndex = o.zIndex;
        visible = o.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        changed();
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        changed();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void showInfoWindow() {
        if (map != null) {
            map.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        if (map != null && map.isInfoWindowShown(this)) {
            map.showInfoWindow(null);
        }
    }

    public boolean isInfoWindowShown() {
        return map != null && map.isInfoWindowShown(this);
    }

    /**
     * With no icon, or one whose bitmap is null, the shared 24×36 pin from
     * BitmapDescriptorFactory.defaultMarker is drawn and used for taps; the SDK shows its own
     * default pin image instead.
     */
    private Bitmap bitmap() {
        BitmapDescriptor d = icon != null && icon.getBitmap() != null ? icon : BitmapDescriptorFactory.defaultMarker();
        return d.getBitmap();
    }

    /** Where the (unrotated) icon lies on the screen; used for taps and for placing the info window. */
    public Rect screenRect(Projection p) {
        Bitmap b = bitmap();
        Point s = p.toScreenLocation(position);
        int left = Math.round(s.x - anchorU * b.getWidth()), top = Math.round(s.y - anchorV * b.getHeight());
        return new Rect(left, top, left + b.getWidth(), top + b.getHeight());
    }

    @Override
    void draw(Canvas c, Projection p, float zoom) {
        if (position == null) {
            return;
        }
        Point s = p.toScreenLocation(position);
        Rect r = screenRect(p);
        c.save();
        // The SDK turns the icon counter-clockwise around its anchor.
        c.rotate(-rotateAngle, s.x, s.y);
        c.drawBitmap(bitmap(), r.left, r.top, null);
        c.restore();
    }
}
