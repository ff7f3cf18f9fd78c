// Stand-in for the AMap SDK's MapView: a FrameLayout that draws what its AMap holds in plain form (flat background by map
// type, tiles, ground overlays, shapes, texts, markers), turns touches into the map's clicks, drags and camera moves and shows
// the info window view at its marker (the real one draws through a native engine and loads its base map from the maker's servers).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;
    private View infoView;
    private Marker dragged;
    private boolean moved;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Marker marker = markerAt(e);
                if (marker != null) {
                    // Unless the listener takes the tap, the marker shows its info window.
                    if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(marker)) {
                        marker.showInfoWindow();
                    }
                } else if (map.mapClickListener != null) {
                    map.mapClickListener.onMapClick(latLngAt(e));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Marker marker = markerAt(e);
                if (marker != null && marker.isDraggable()) {
                    dragged = marker;
                    if (map.markerDragListener != null) {
                        map.markerDragListener.onMarkerDragStart(marker);
                    }
                } else if (map.mapLongClickListener != null) {
                    map.mapLongClickListener.onMapLongClick(latLngAt(e));
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (map.uiSettings.scrollGestures && !scaling.isInProgress()) {
                    Point center = new Point(Math.round(getWidth() / 2f + dx), Math.round(getHeight() / 2f + dy));
                    CameraPosition c = map.camera;
                    map.setCamera(new CameraPosition(map.getProjection().fromScreenLocation(center), c.zoom, c.tilt, c.bearing), false);
                    moved = true;
                }
                return true;
            }
        });
        scaling = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (map.uiSettings.zoomGestures) {
                    CameraPosition c = map.camera;
                    map.setCamera(new CameraPosition(c.target, c.zoom + (float) (Math.log(d.getScaleFactor()) / Math.log(2)), c.tilt, c.bearing), false);
                    moved = true;
                }
                return true;
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle state) {
        if (state != null && state.containsKey("amap.zoom")) {
            map.camera = new CameraPosition(new LatLng(state.getDouble("amap.lat"), state.getDouble("amap.lng")), state.getFloat("amap.zoom"), 0, 0);
        }
    }

    public void onResume() {
        invalidate();
    }

    /**
     * Empty in this stub, which draws nothing in the background; the SDK's MapView pauses its map
     * rendering here.
     */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle state) {
        state.putDouble("amap.lat", map.camera.target.latitude);
        state.putDouble("amap.lng", map.camera.target.longitude);
        state.putFloat("amap.zoom", map.camera.zoom);
    }

    /**
     * This stub only removes the overlays, while the SDK's MapView also releases the map itself,
     * which is not to be used afterwards.
     */
    public void onDestroy() {
        map.clear();
    }

    private LatLng latLngAt(MotionEvent e) {
        return map.getProjection().fromScreenLocation(new Point(Math.round(e.getX()), Math.round(e.getY())));
    }

    /** The topmost visible, clickable marker whose icon holds the touch. */
    private Marker markerAt(MotionEvent e) {
        Projection p = map.getProjection();
        Marker hit = null;
        for (BaseOverlay o : map.overlays) {
            if (o instanceof Marker && o.isVisible() && ((Marker) o).isClickable() && ((Marker) o).getPosition() != null
                    && ((Marker) o).screenRect(p).contains(Math.round(e.getX()), Math.round(e.getY()))
                    && (hit == null || o.getZIndex() >= hit.getZIndex())) {
                hit = (Marker) o;
            }
        }
        return hit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (map.mapTouchListener != null) {
            map.mapTouchListener.onTouch(e);
        }
        int action = e.getActionMasked();
        boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (dragged != null) {
            Marker marker = dragged;
            if (action == MotionEvent.ACTION_MOVE) {
                marker.setPosition(latLngAt(e));
            }
            if (end) {
                dragged = null;
            }
            if (map.markerDragListener != null && (action == MotionEvent.ACTION_MOVE || end)) {
                if (end) {
                    map.markerDragListener.onMarkerDragEnd(marker);
                } else {
                    map.markerDragListener.onMarkerDrag(marker);
                }
            }
            return true;
        }
        scaling.onTouchEvent(e);
        gestures.onTouchEvent(e);
        if (end && moved) {
            moved = false;
            map.cameraChangeFinished();
        }
        return true;
    }

    /** Puts the adapter's window (else its contents in a frame, else the title) above the marker; null hides it. */
    void showInfoWindow(Marker marker) {
        if (infoView != null) {
            removeView(infoView);
            infoView = null;
        }
        if (marker == null) {
            return;
        }
        View window = null;
        AMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        if (adapter != null) {
            window = adapter.getInfoWindow(marker);
            if (window == null) {
                window = adapter.getInfoContents(marker);
            }
        }
        if (window == null && marker.getTitle() != null) {
            TextView title = new TextView(getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        if (window == null) {
            return;
        }
        if (window.getParent() != null) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        // A frame of its own takes the taps that the window's views leave.
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(window);
        frame.setOnClickListener(v -> {
            if (map.infoWindowClickListener != null) {
                map.infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoView = frame;
        addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Marker marker = map.infoMarker;
        if (infoView != null && marker != null && marker.getPosition() != null) {
            Rect icon = marker.screenRect(map.getProjection());
            int w = infoView.getMeasuredWidth(), h = infoView.getMeasuredHeight();
            int x = icon.centerX() - w / 2;
            infoView.layout(x, icon.top - h, x + w, icon.top);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawMap(canvas);
    }

    /** The map alone, without child views: background colour by map type, then the overlays. */
    void drawMap(Canvas canvas) {
        canvas.drawColor(map.mapType == AMap.MAP_TYPE_SATELLITE ? 0xFF2E3B2F : 0xFFF1EEE8);
        List<BaseOverlay> overlays = map.overlays;
        BaseOverlay.drawAll(canvas, map.getProjection(), map.camera.zoom, overlays);
    }
}
