/*
 * Shows air-quality index labels as map markers at three detail levels chosen from the camera
 * zoom, and keeps a time title in a shared text container. setZoomLevel only records a pending
 * level. updateLevel makes the pending level current, then either reveals markers already built
 * for it or posts a form request with "dlevel" whose callback is given this drawer.
 * showDistribData stores a received list for the current level and builds its markers. Levels "1"
 * and "2" keep their markers and only hide them on a switch, while level "3" rebuilds markers for
 * the visible map region each time. getCityCode maps a tapped marker back to its record by
 * coordinates and requests that city's detail.
 */
package com.example.testandroid.androidapp.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.data.AQIOtherData;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.AqiHelper;
import com.example.testandroid.androidapp.utils.IntParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AqiMarkerDrawer {
    /**
     * Packed ARGB int for the label text, drawn in createMarkerIcon after the badge fill.
     */
    private static final int TEXT_COLOR = -12698050;
    /**
     * Level "3" markers, rebuilt for the visible region by drawVisibleMarkers and removed from the
     * map (not just hidden) by clearRangeMarkers.
     */
    private List<Marker> rangeMarkers;
    /**
     * bitmap and canvas are replaced on every createMarkerIcon call, so they only ever hold the
     * most recent icon.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * Holds "1", "2" or "3" once a level is applied. It starts at "0", which matches none of them,
     * so after setZoomLevel has run, the first updateLevel always sees a change.
     */
    String currentLevel;
    /**
     * Pending level written by setZoomLevel and applied only in updateLevel.
     */
    private String nextLevel;

    /**
     * Reused form body for the distribution list request; only its "dlevel" key is ever set, and
     * each request overwrites it.
     */
    HashMap<String, String> distribParams;
    /**
     * Records kept per level; getCityCode searches the list for currentLevel, with overviewData
     * serving level "3".
     */
    List<AQIOtherData> levelOneData;
    List<AQIOtherData> levelTwoData;
    List<AQIOtherData> overviewData;
    /**
     * Filled by showDistribData according to each record's dlv field, not according to
     * currentLevel.
     */
    List<Marker> levelOneMarkers;
    List<Marker> levelTwoMarkers;

    RectF rect;
    private Paint paint;
    Context context;
    AMap map;
    /**
     * Time string of the last record processed by showDistribData; updateTitle only uses it when
     * it is 12 characters long.
     */
    String dataTime;
    Handler handler;
    private LinearLayout container;
    private TextView titleView;
    /**
     * Region captured at the start of each drawVisibleMarkers call; only records inside it get
     * level "3" markers.
     */
    private LatLngBounds visibleBounds;


    /**
     * Forces the shared container visible and adds the title view to it; release undoes both. The
     * paint (bold, centred, 36 px text) is shared by every icon this drawer creates.
     */
    public AqiMarkerDrawer(Context inContext, AMap map, LinearLayout textContainer) {
        this.currentLevel = "0";
        this.nextLevel = this.currentLevel;
        this.handler = new Handler(new AqiMessageHandler(this));
        this.rect = new RectF();

        this.context = inContext;
        this.map = map;
        this.distribParams = new HashMap(1);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.paint.setTextSize(36.0f);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.levelOneMarkers = new ArrayList();
        this.levelTwoMarkers = new ArrayList();
        this.rangeMarkers = new ArrayList();
        this.container = textContainer;
        this.titleView = new TextView(inContext);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setGravity(Gravity.RIGHT);
        if (textContainer.getVisibility() == View.GONE) {
            textContainer.setVisibility(View.VISIBLE);
        }
        this.container.addView(this.titleView);
    }

    /**
     * Width is the measured text width plus 10 px and height is fixed at 50. For example, a label
     * measuring 62 px gives a 72×50 rounded badge, with text centred at x = 72/2 = 36 on a
     * baseline at y = 40. The paint is left holding TEXT_COLOR afterwards, which is harmless
     * because each call sets the fill colour first.
     */
    final Bitmap createMarkerIcon(String text, int color) {
        int width = (int) this.paint.measureText(text) + 10;
        this.bitmap = Bitmap.createBitmap(width, 50, Bitmap.Config.ARGB_4444);
        this.canvas = new Canvas(this.bitmap);
        this.paint.setColor(color);
        this.rect.set(0f, 0f, (float) width, 50f);
        this.canvas.drawRoundRect(this.rect, 5f, 5f, this.paint);
        this.paint.setColor(TEXT_COLOR);
        this.canvas.drawText(text, width / 2, 40f, this.paint);
        return this.bitmap;
    }

    /**
     * Does nothing for a null or empty list or when the map reference is gone (for example after
     * release). At level "3" it only stores the list and delegates to drawVisibleMarkers.
     * Otherwise it stores the list for the level and adds one marker per usable record.
     */
    static void showDistribData(AqiMarkerDrawer drawer, List dataList) {
        if (dataList != null && dataList.size() != 0 && drawer.map != null) {
            if ("3".equals(drawer.currentLevel)) {
                drawer.overviewData = dataList;
                drawer.drawVisibleMarkers();
            } else {
                if ("2".equals(drawer.currentLevel)) {
                    drawer.levelTwoData = dataList;
                } else if ("1".equals(drawer.currentLevel)) {
                    drawer.levelOneData = dataList;
                }
                // One options object is reused; each addMarker call takes the position and icon
                // set just before it.
                MarkerOptions options = new MarkerOptions();
                for (AQIOtherData data : (List<AQIOtherData>) dataList) {
                    String aqi = data.aqi;
                    double lat = data.lat;
                    double lng = data.lng;
                    int dlv = data.dlv;
                    // Assigned before the skip check below, so the title ends up using the time of
                    // the last record in the list, even if that record gets no marker.
                    drawer.dataTime = data.time;
                    int aqiValue = IntParser.parseIntOrDefault(aqi);
                    // Records whose aqi value parses to -9999 get no marker.
                    if (aqiValue == -9999) {
                        continue;
                    }
                    LatLng position = new LatLng(lat, lng);
                    options.anchor(0.5f, 0.5f).position(position)
                            .icon(BitmapDescriptorFactory.fromBitmap(drawer.createMarkerIcon(aqi,
                                    AqiHelper.aqiColor(aqiValue))));
                    // A record whose dlv is neither 1 nor 2 is still added to the map but is kept
                    // in neither list.
                    if (dlv == 1) {
                        drawer.levelOneMarkers.add(drawer.map.addMarker(options));
                    } else if (dlv == 2) {
                        drawer.levelTwoMarkers.add(drawer.map.addMarker(options));
                    }
                }
                drawer.updateTitle();
            }
        }
    }

    /**
     * Removes each marker from the map and empties the list; a null or empty list is left alone.
     */
    private static void clearMarkers(List<Marker> markers) {
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }

    /**
     * Has no null check; its only callers in updateLevel check for a non-empty list first.
     */
    private static void showMarkers(List<Marker> markers) {
        for (Marker tmp : markers) {
            tmp.setVisible(true);
        }
    }

    /**
     * Hidden markers stay on the map, so switching back to their level shows them without a new
     * request.
     */
    private static void hideMarkers(List<Marker> markers) {
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                marker.setVisible(false);
            }
        }
    }

    /**
     * Rebuilds level "3" markers. Earlier ones are removed first, so panning doesn't pile up
     * markers. Then each overview record inside the current visible bounds whose aqi doesn't parse
     * to -9999 gets a badge. The badge text is String.valueOf of the parsed number rather than the
     * raw string used by showDistribData.
     */
    final void drawVisibleMarkers() {
        if (this.overviewData == null || this.overviewData.size() == 0 || this.map == null) {
            return;
        }
        clearRangeMarkers();
        this.visibleBounds = this.map.getProjection().getVisibleRegion().latLngBounds;
        MarkerOptions options = new MarkerOptions();
        for (AQIOtherData data : this.overviewData) {
            double lat = data.lat;
            double lng = data.lng;
            LatLng position = new LatLng(lat, lng);
            if (this.visibleBounds.contains(position)) {
                int aqi = IntParser.parseIntOrDefault(data.aqi);
                if (aqi != -9999) {
                    String text = String.valueOf(aqi);
                    options.anchor(0.5f, 0.5f).position(position).icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(text, AqiHelper.aqiColor(aqi))));
                    this.rangeMarkers.add(this.map.addMarker(options));
                }
            }
        }
        updateTitle();
    }

    private void clearRangeMarkers() {
        if (this.rangeMarkers != null && this.rangeMarkers.size() > 0) {
            for (Marker marker : this.rangeMarkers) {
                marker.remove();
            }
            this.rangeMarkers.clear();
        }
    }

    /**
     * Parses a 12-character time with the Joda-Time pattern yyyyMMddHHmm. A value with day 06 and
     * hour 14 yields "06日14时 空气质量指数". A null value or one of any other length leaves the prefix
     * empty. A 12-character value that doesn't fit the pattern makes DateTime.parse throw.
     */
    final void updateTitle() {
        String timeStr = "";
        if (this.dataTime != null && this.dataTime.length() == 12) {
            org.joda.time.DateTime datetime = org.joda.time.DateTime.parse(this.dataTime, org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm"));
            timeStr = datetime.toString("dd") + "日" + datetime.toString("HH") + "时";
        }
        this.titleView.setText(timeStr + " 空气质量指数");
    }

    /**
     * Compares the marker's position with stored record coordinates using exact double equality.
     * This matches because each marker was created from those same coordinates. The first match
     * triggers a detail request and returns the city code. No match, or a level other than "1" to
     * "3", returns null without a request.
     */
    public final String getCityCode(Marker marker) {
        double lng;
        double lat;
        if ("1".equals(this.currentLevel)) {
            lng = marker.getPosition().longitude;
            lat = marker.getPosition().latitude;
            for (AQIOtherData aqi : this.levelOneData) {
                if (aqi.lat == lat && aqi.lng == lng) {
                    requestCityDetail(aqi.city_code);
                    return aqi.city_code;
                }
            }
        } else if ("2".equals(this.currentLevel)) {
            lng = marker.getPosition().longitude;
            lat = marker.getPosition().latitude;
            for (AQIOtherData aqi2 : this.levelTwoData) {
                if (aqi2.lat == lat && aqi2.lng == lng) {
                    requestCityDetail(aqi2.city_code);
                    return aqi2.city_code;
                }
            }
        } else if ("3".equals(this.currentLevel)) {
            lng = marker.getPosition().longitude;
            lat = marker.getPosition().latitude;
            for (AQIOtherData aqi3 : this.overviewData) {
                if (aqi3.lat == lat && aqi3.lng == lng) {
                    requestCityDetail(aqi3.city_code);
                    return aqi3.city_code;
                }
            }
        }
        return null;
    }

    /**
     * Posts the city code as the "cityid" form field; the response goes to an AqiDataCallback
     * given this drawer.
     */
    private void requestCityDetail(String cityCode) {
        String url = "http://data-service.example/stationdata_surf/aqidatafromcityid";
        HashMap<String, String> params = new HashMap(1);
        params.put("cityid", cityCode);
        HttpUtils.postForm(url, params, new AqiDataCallback(this));
    }

    /**
     * Removes every marker and drops the map reference, after which showDistribData and
     * drawVisibleMarkers return early. The title is removed only if it is still attached to a
     * parent. The container is hidden only when it has no other children left.
     */
    public final void release() {
        clearMarkers(this.levelOneMarkers);
        clearMarkers(this.levelTwoMarkers);
        clearMarkers(this.rangeMarkers);
        if (this.map != null) {
            this.map = null;
        }
        if (this.titleView != null && this.titleView.getParent() != null) {
            if (this.container != null) {
                this.container.removeView(this.titleView);
            }
            this.titleView = null;
        }
        if (this.container.getChildCount() == 0) {
            this.container.setVisibility(View.GONE);
        }
    }

    /**
     * Zoom below 6 selects "1", from 6 up to but excluding 8 selects "2", and 8 or more selects
     * "3". For example, zoom 7.5 gives "2". Nothing is redrawn until updateLevel runs.
     */
    public final void setZoomLevel(float level) {
        if (level < 6.0f) {
            this.nextLevel = "1";
        } else if (level < 8.0f) {
            this.nextLevel = "2";
        } else {
            this.nextLevel = "3";
        }
    }

    /**
     * Acts when the level changes, or on every call while the pending level is "3", so level "3"
     * is redrawn for each new visible region. Levels "1" and "2" hide the other level's markers,
     * remove range markers and show their own cached ones. Level "3" hides both cached sets and
     * redraws from overviewData.
     */
    public final void updateLevel() {
        boolean visible = false;
        if (!this.currentLevel.equals(this.nextLevel) || "3".equals(this.nextLevel)) {
            this.currentLevel = this.nextLevel;
            String level = this.currentLevel;
            if ("1".equals(level)) {
                hideMarkers(this.levelTwoMarkers);
                clearRangeMarkers();
                if (this.levelOneMarkers != null && this.levelOneMarkers.size() > 0) {
                    showMarkers(this.levelOneMarkers);
                    visible = true;
                }
            } else if ("2".equals(level)) {
                hideMarkers(this.levelOneMarkers);
                clearRangeMarkers();
                if (this.levelTwoMarkers != null && this.levelTwoMarkers.size() > 0) {
                    showMarkers(this.levelTwoMarkers);
                    visible = true;
                }
            } else if ("3".equals(level)) {
                hideMarkers(this.levelTwoMarkers);
                hideMarkers(this.levelOneMarkers);
                if (this.overviewData != null && this.overviewData.size() > 0) {
                    drawVisibleMarkers();
                    visible = true;
                }
            }
            // Nothing is cached for the new level, so its distribution list is requested with an
            // AqiOtherCallback given this drawer.
            if (!visible) {
                this.distribParams.put("dlevel", this.currentLevel);
                HttpUtils.postForm("http://data-service.example/stationdata_surf/aqidistriblist", this.distribParams, new AqiOtherCallback(this));
            }
        }
    }
}
