/*
 * Collects map taps into a list of points and, once it has two or more, draws a smoothed curve
 * through them as a single AMap polyline that is created on first need and then updated in place.
 * When the inherited enabled flag is set, a front type must be selected first, and selectedIndex
 * is then used as the drawable resource for the line's texture; otherwise the line is drawn plain.
 * Removing a marker clears the points, removes the polyline and removes every marker in the
 * inherited list, so the next tap begins a new line.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.SplineInterpolator;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class FrontLineDrawer extends MarkerOverlay {

    private ArrayList<LatLng> pendingPoints;

    /**
     * The one polyline for the current front; null until two points exist and null again after
     * onMarkerRemoved.
     */
    private Polyline polyline;


    private int frontType = 0;
    private boolean enabled2 = false;
    private int iconIndex = 0;
    private int[] coldFrontIcons = new int[]{
            R.drawable.handle_cold_front, R.drawable.handle_warm_front
    };
    private int[] warmFrontIcons = new int[]{
            R.drawable.handle_warm_front, R.drawable.handle_cold_front,
    };
    private int[] stationaryFrontIcons = new int[]{
            R.drawable.handle_quasi_stationary_front,
            R.drawable.handle_quasi_stationary_front,

    };
    /**
     * Taps in the order they arrived; the spline is always rebuilt from this whole list, and only
     * onMarkerRemoved empties it.
     */
    private ArrayList<LatLng> points = new ArrayList<LatLng>();

    public FrontLineDrawer(AMap map, Context context) {
        super(map, context);
        pendingPoints = new ArrayList<LatLng>();
    }


    @Override
    public final void onLatLngSelected(LatLng position) {
        if (this.enabled) {
            // A value of -1 means no front type is chosen yet; the tap is dropped with a toast and
            // not stored.
            if (this.selectedIndex == -1) {
                // 还未选择锋面类型
                ToastUtils.showToast(context, context.getResources()
                        .getString(R.string.handle_need_pic));
            } else {
                points.add(position);
                // A line needs at least two points, so the first tap is only stored.
                if (points.size() >= 2) {
                    pendingPoints.clear();
                    // Interpolation runs over all taps each time, so a third tap reshapes the
                    // whole curve through all three points rather than appending a segment.
                    ArrayList<LatLng> pointsCache = SplineInterpolator
                            .interpolateLatLngs(points);
                    // The texture is set only when the polyline is created; later taps only
                    // replace its points, so changing selectedIndex mid-line does not retexture
                    // it.
                    if (null == polyline) {
                        polyline = map.addPolyline(new PolylineOptions()
                                .addAll(pointsCache).color(color)
                                .width(handleSize)
                                .zIndex(4)
                                .setCustomTexture(
                                        BitmapDescriptorFactory
                                                .fromResource(selectedIndex)));
                    } else {
                        polyline.setPoints(pointsCache);
                    }
                }
            }
        } else {
            // Same accumulation as the enabled branch, with no type check and no texture.
            points.add(position);
            if (points.size() >= 2) {
                pendingPoints.clear();
                ArrayList<LatLng> pointsCache = SplineInterpolator.interpolateLatLngs(points);
                if (null == polyline) {
                    polyline = map.addPolyline(new PolylineOptions()
                            .addAll(pointsCache).color(color)
                            .width(handleSize)
                            .zIndex(4));
                } else {
                    polyline.setPoints(pointsCache);
                }
            }
        }
    }

    @Override
    public final void onMarkerRemoved(Marker marker) {
        // points is emptied, so the next line starts from the next tap.
        points.clear();
        // Guarded because a removal can arrive before two taps have created a polyline.
        if (null != polyline) {
            polyline.remove();
            polyline = null;
        }
        // Every marker in the overlay is removed, not only the one passed in.
        if (markers != null && markers.size() > 0) {
            Iterator<Marker> iter = markers.iterator();
            while (iter.hasNext()) {
                Marker iterMarker = iter.next();
                iterMarker.remove();
            }
            markers.clear();
        }

    }

}
