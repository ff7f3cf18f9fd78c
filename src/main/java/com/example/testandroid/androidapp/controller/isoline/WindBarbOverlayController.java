/*
 * Draws wind barbs from two gridded fields, direction and speed, as rotated icon markers. refresh
 * sets label from elementType and picks a base URL from layerType and level. Then, on a new level,
 * day or hour, it loads direction data from ACache or through WindDirectionCallback, and that step
 * calls loadSpeedData, which does the same for speed through WindSpeedCallback and then
 * applyWindData. applyWindData sets the info text, and drawBarbs replaces all markers, thinning
 * the grid by zoom and keeping only points on screen. In this chain, direction is loaded before
 * speed, and the callbacks write their parsed fields straight into this object.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.model.BarbData;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.utils.WindUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Class describing wind barb overlay control logic.
 */
public final class WindBarbOverlayController extends BaseOverlayController {

    /**
     * directionData and speedData are written by the callbacks; both must be non-null before
     * anything is drawn.
     */
    BarbData directionData;
    private String speedElement = "WS";
    private String directionElement = "WD";
    private String year;
    private String month;
    private String day;
    private String hour;
    BarbData speedData;
    private String baseUrl;
    String directionRequestUrl;
    private List<Marker> markers;
    /**
     * This is the grid stride for drawBarbs, recomputed from scale on every draw.
     */
    private int sampleStep = 1;
    private boolean pending = false;

    /**
     * The screen size is read once at construction and limits which projected grid points get a
     * marker.
     */
    private int screenWidth;
    private int screenHeight;

    public WindBarbOverlayController(Context context, AMap map, LinearLayout container) {
        super(context, map, container);
        this.screenWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        this.screenHeight = DisplayUtils.getDisplayMetrics(context).heightPixels;
    }

    /**
     * Acts only while ready is false: it removes the barbs and shows a no-data toast with the
     * label. loadingView is expected to be set through setLoadingView beforehand, since this
     * method hides it directly.
     */
    final void showNoData() {
        if (!ready) {
            clearMarkers();
            ToastUtils.showToast(context, label + context.getString(R.string.nodata));
            loadingView.setVisibility(View.GONE);
        }
    }

    final void loadSpeedData() {
        // The speed cache key mirrors the POST parameters as a query string, and WindSpeedCallback
        // stores the JSON under it for 3600 seconds. A cached object goes straight to
        // applyWindData, since direction is already loaded at this point.
        String speedRequestUrl = baseUrl + "?elem=WS&level=" + level + "&year=" + year + "&month=" + month
                + "&day=" + day + "&hour=" + hour;
        this.speedData = (BarbData) org.afinal.simplecache.ACache.get(context).getAsObject(speedRequestUrl);
        if (this.speedData != null) {
            applyWindData();
        } else {
            TypedCallback callback = new WindSpeedCallback(this, speedRequestUrl);
            RequestBuilder.create(context).setPath(baseUrl)
                    .addParam("elem", speedElement)
                    .addParam("level", level)
                    .addParam("year", year)
                    .addParam("month", month)
                    .addParam("day", day)
                    .addParam("hour", hour)
                    .post().execute(callback);
        }
    }

    private void clearMarkers() {
        if (markers != null) {
            // Markers are removed from the map and the list is dropped, so drawBarbs starts from a
            // fresh list.
            for (Marker marker : markers) {
                marker.remove();
            }
            markers = null;
        }
    }

    /**
     * Function describing a unified view of the implementation overlay display logic.
     */
    @Override
    public final void refresh() {
        if (!ready) {
            showLoading();
        }
        if (time == null) {
            new IllegalArgumentException("no time to display data");
        }
        if (elementType == -1) {
            new IllegalArgumentException("no id to display data");
        }
        if (elementCode == null) {
            new IllegalArgumentException("no level to display data");
        }
        // Uses the same change test as the hazard layer: the first call, a level that is not the
        // same object as lastLevel, or a different day or hour of time; otherwise the current
        // barbs stay.
        if (lastLevel != level || lastTime == null || lastTime.getDayOfMonth() != time.getDayOfMonth() || lastTime.getHourOfDay() != time.getHourOfDay()) {
            lastTime = time;
            lastLevel = level;
            // Only 15 and 16 have labels; any other type leaves label null, which stops
            // updateInfoText from writing.
            label = switch (elementType) {
                case 15 -> context.getResources().getString(R.string.barb_ground);
                case 16 -> context.getResources().getString(R.string.barb);
                default -> null;
            };
            year = time.toString("yyyy");
            month = time.toString("MM");
            day = time.toString("dd");
            hour = time.toString("HH");
            String url = null;
            // layerType 1 uses gridded area data. layerType 0 uses station data, where level
            // "9999" (set by setLevel for every element except 16) selects the surface source. Any
            // other layerType leaves url null and ends in showNoData.
            if (layerType == 1) {
                url = "http://forecast.example/gfs/areadata";
            } else if (layerType == 0) {
                // Station data, surface or upper air
                if ("9999".equals(level)) {
                    url = "http://forecast.example/stationdata_surf/isolinedata";
                } else {
                    url = "http://forecast.example/stationdata_high/isolinedata";
                }
            }
            baseUrl = url;
            if (baseUrl == null) {
                showNoData();
            } else {
                // Direction is fetched first and kept under this key, which WindDirectionCallback
                // reads from the field when it caches the JSON.
                directionRequestUrl = baseUrl + "?elem=WD&level=" + level + "&year=" + year + "&month=" + month
                        + "&day=" + day + "&hour=" + hour;
                this.directionData = (BarbData) org.afinal.simplecache.ACache.get(context).getAsObject(directionRequestUrl);
                if (this.directionData != null) {
                    loadSpeedData();
                } else {
                    TypedCallback callback = new WindDirectionCallback(this);
                    RequestBuilder.create(context).setPath(baseUrl)
                            .addParam("elem", directionElement)
                            .addParam("level", level)
                            .addParam("year", year)
                            .addParam("month", month)
                            .addParam("day", day)
                            .addParam("hour", hour)
                            .post().execute(callback);
                }
            }
        }
    }

    /**
     * Method for setting map zoom.
     */
    @Override
    public final void setScale(float scale) {
        super.setScale(scale);
    }

    /**
     * Method for setting altitude.
     */
    @Override
    public final void setLevel(String level) {
        if (this.elementType == -1) {
            return;
        }
        // Only element 16 keeps the given level; other elements, such as 15, are pinned to "9999",
        // which refresh maps to surface stations when layerType is 0. Nothing is set while
        // elementType is -1.
        if (this.elementType == 16) {
            super.setLevel(level);
        } else {
            this.level = "9999";
        }
    }

    /**
     * Functions for cleaning up overlays.
     */
    @Override
    public final void clear() {
        clearMarkers();
        if (map != null) {
            map = null;
        }
        if (infoView != null) {
            if (infoView.getParent() != null) {
                if (container != null) {
                    container.removeView(infoView);
                }
                infoView = null;
            }
        }
        // Hides the container only when no info line is left in it.
        if (container.getChildCount() == 0) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the time label and draws the barbs once both wind fields are loaded.
     */
    public final void applyWindData() {
        // Returns until both fields have loaded with status_code 0 and speed has at least one row,
        // so a field that arrives alone draws nothing.
        if (directionData == null || speedData == null || speedData.status_code != 0 || directionData.status_code != 0 || speedData.value.length <= 0) {
            return;
        }
        try {
            if (directionData != null && speedData != null && speedData.value != null && speedData.value.length > 0 && speedData.time != null && speedData.time.length() >= 16) {
                // Uses the same time format as the hazard data: the first 12 characters are the
                // issue time as yyyyMMddHHmm, and characters 13 to 15 are the lead hours added to
                // get the valid time. A malformed string only skips the text update, and the barbs
                // are still drawn.
                org.joda.time.DateTime time = org.joda.time.DateTime.parse(speedData.time.substring(0, 12), org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm"));
                org.joda.time.DateTime validTime = time.plusHours(Integer.parseInt(speedData.time.substring(13, 16)));
                org.joda.time.DateTime issueTime = time;
                this.issueTime = issueTime.toString("dd") + "\u65E5" + issueTime.toString("HH") + "\u65F6";
                this.validTime = validTime.toString("dd") + "\u65E5" + validTime.toString("HH") + "\u65F6";
                if (container.getChildAt(0) == infoView) {
                    updateInfoText(true);
                } else {
                    updateInfoText(false);
                }
            }
        } catch (Exception ignored) {
            // A malformed time only leaves the info text unchanged.
        }
        drawBarbs();
    }

    /**
     * Draws wind barb markers on the visible part of the map, thinned by zoom.
     */
    public final void drawBarbs() {
        if (speedData == null || directionData == null) {
            return;
        }
        clearMarkers();
        float scale = this.scale;
        // Sets the sample step by zoom. At scale 4.5 the step is 3, so only grid cells whose row
        // and column are both multiples of 3 get a barb, about one cell in nine. From 5.1 up,
        // every cell is used.
        if (scale <= 3.5) {
            this.sampleStep = 6;
        } else if (scale <= 4.0) {
            this.sampleStep = 5;
        } else if (scale <= 4.2) {
            this.sampleStep = 4;
        } else if (scale <= 4.7) {
            this.sampleStep = 3;
        } else if (scale < 5.1) {
            this.sampleStep = 2;
        } else {
            this.sampleStep = 1;
        }
        float[][] direction = directionData.value;
        float[][] speed = speedData.value;
        double latitudeStart = speedData.latStart;
        double longitudeStart = speedData.lonStart;
        int nLat = speedData.rowNum;
        int mLong = speedData.colNum;
        // The grid size, origin and spacing come from the speed field only; the direction grid is
        // indexed with the same row and column.
        double delta = speedData.delta;
        if (markers == null) {
            markers = new ArrayList<>(direction.length);
        }
        if (map != null) {
            Projection projection = map.getProjection();
            for (int row = 0; row < nLat; row++) {
                for (int col = 0; col < mLong; col++) {
                    if (row % sampleStep == 0 && col % sampleStep == 0) {
                        LatLng latLng = new LatLng(latitudeStart + delta * (double) col, longitudeStart + (double) row * delta);
                        Point p = projection.toScreenLocation(latLng);
                        // Points that project outside the screen rectangle captured at
                        // construction are skipped, so only what is on screen at draw time gets
                        // markers.
                        if (p.x >= 0 && p.x <= screenWidth && p.y >= 0 && p.y <= screenHeight) {
                            // An icon of -1 skips the cell; the speed is truncated to int before
                            // the lookup.
                            int icon = WindUtils2.getWindIcon((int) speed[row][col]);
                            if (icon != -1) {
                                Resources resources = context.getResources();
                                Bitmap orgBitmap = BitmapFactory.decodeResource(resources, icon);
                                // Each icon is decoded from resources and halved in both
                                // dimensions before it becomes a marker.
                                Bitmap bitmap = Bitmap.createScaledBitmap(orgBitmap, orgBitmap.getWidth() / 2, orgBitmap.getHeight() / 2, true);
                                MarkerOptions options = new MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                        .position(latLng).anchor(0.5f, 0.5f);
                                Marker marker = map.addMarker(options);
                                // The rotation is 360 minus the direction reduced mod 360; for
                                // example, 90 gives 270 and 0 gives 360.
                                marker.setRotateAngle(360.0f - direction[row][col] % 360.0f);
                                markers.add(marker);
                            }
                        }
                    }
                }
            }
        }
        // Drawing ends the loading state if the loading view is still showing.
        if (this.loadingView != null && this.loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
