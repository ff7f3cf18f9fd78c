// Stand-in for the AMap SDK's AMap: keeps the overlays, camera, map type, UiSettings and listeners of one MapView, which
// draws them on a plain Canvas (the real one draws through a native engine and loads its base map from the maker's servers).
package com.amap.api.maps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    final MapView view;
    final List<BaseOverlay> overlays = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    final Handler main = new Handler(Looper.getMainLooper());
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    int mapType = MAP_TYPE_NORMAL;
    Marker infoMarker;
    private ValueAnimator animation;
    OnCameraChangeListener cameraListener;
    OnMapClickListener mapClickListener;
    OnMapLongClickListener mapLongClickListener;
    OnMapTouchListener mapTouchListener;
    OnMarkerClickListener markerClickListener;
    OnMarkerDragListener markerDragListener;
    OnInfoWindowClickListener infoWindowClickListener;
    InfoWindowAdapter infoWindowAdapter;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        return add(new Marker(options));
    }

    public Polyline addPolyline(PolylineOptions options) {
        return add(new Polyline(options));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return add(new Polygon(options));
    }

    public Circle addCircle(CircleOptions options) {
        return add(new Circle(options));
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        return add(new GroundOverlay(options));
    }

    public Text addText(TextOptions options) {
        return add(new Text(options));
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        return add(new TileOverlay(options));
    }

    private <T extends BaseOverlay> T add(T overlay) {
        overlay.map = this;
        overlays.add(overlay);
        refresh();
        return overlay;
    }

    /** Called by an overlay's remove(). */
    public void removeOverlay(BaseOverlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        if (overlay == infoMarker) {
            showInfoWindow(null);
        }
        refresh();
    }

    /** Removes every overlay. */
    public void clear() {
        for (BaseOverlay o : new ArrayList<>(overlays)) {
            o.remove();
        }
    }

    /** Redraws the map and re-places the info window; called when anything shown changes. */
    public void refresh() {
        view.invalidate();
        view.requestLayout();
    }

    /** Shows the info window of the marker (null hides it); a map shows one at a time. */
    public void showInfoWindow(Marker marker) {
        infoMarker = marker;
        view.showInfoWindow(marker);
    }

    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoMarker;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        refresh();
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        setCamera(update.change.apply(camera, view.getWidth(), view.getHeight()), true);
    }

    /** Moves the camera in steps over the duration; a later camera move cancels it. */
    public void animateCamera(CameraUpdate update, long duration, CancelableCallback callback) {
        // Target and zoom move linearly, while tilt and bearing take their end values from the
        // first step on; the SDK turns tilt and bearing over the animation as well.
        stopAnimation();
        CameraPosition from = camera, to = update.change.apply(camera, view.getWidth(), view.getHeight());
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        a.addUpdateListener(v -> {
            float f = v.getAnimatedFraction();
            LatLng target = new LatLng(from.target.latitude + (to.target.latitude - from.target.latitude) * f,
                    from.target.longitude + (to.target.longitude - from.target.longitude) * f);
            setCamera(new CameraPosition(target, from.zoom + (to.zoom - from.zoom) * f, to.tilt, to.bearing), false);
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!cancelled) {
                    animation = null;
                    setCamera(to, true);
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            }
        });
        animation = a;
        a.start();
    }

    private void stopAnimation() {
        if (animation != null) {
            ValueAnimator a = animation;
            animation = null;
            a.cancel();
        }
    }

    /** Sets the camera (zoom kept within 3..20) and tells the camera listener. */
    void setCamera(CameraPosition position, boolean finished) {
        camera = new CameraPosition(position.target, Math.max(3f, Math.min(20f, position.zoom)), position.tilt, position.bearing);
        refresh();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            if (finished) {
                cameraListener.onCameraChangeFinish(camera);
            }
        }
    }

    void cameraChangeFinished() {
        if (cameraListener != null) {
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    /** Hands back the map's drawing at the view's size, on the main thread. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        main.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.drawMap(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }
}
