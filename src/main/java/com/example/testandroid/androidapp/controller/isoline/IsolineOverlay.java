/*
 * Draws isolines for one weather element, level and time on an AMap map, with text markers for
 * line values and for high/low centres. refresh builds a query URL from these values. If the cache
 * holds that URL, refresh reads the cached body; otherwise it posts the request, and DataCallback
 * later passes the response to loadData. loadData parses the JSON and grows parallel lists of
 * PolylineOptions and Polyline objects, so slot i always stands for line i. It then reuses or adds
 * map lines, hides lines left from a larger earlier set and calls updateMarkers, which reuses
 * markers by position in the same way. clearOverlays removes everything from the map and drops the
 * lists, so the next load starts empty.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.model.LineDataModel;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public final class IsolineOverlay extends BaseOverlayController {
    /**
     * Holds the options of the marker most recently created by addOrUpdateMarker.
     */
    private MarkerOptions markerOptions;
    private String month;
    private final float scale2;
    private String day;
    private String hour;
    /**
     * Points of each line from the latest load, in the same order as lineData.data.lines;
     * updateMarkers walks it to place labels.
     */
    List<List<LatLng>> latLngLists;
    /**
     * Display density read once at construction; label text is 12 times it.
     */
    float 密度;
    private Paint paint;
    private Canvas labelCanvas;
    private Bitmap labelBitmap;
    /**
     * lineOptions and 线组件 are parallel lists indexed by line number; a slot holds null until that
     * line is first drawn.
     */
    private List<PolylineOptions> lineOptions;
    private List<Polyline> 线组件;
    /**
     * Markers are reused by position across loads; ones not needed by a load are hidden rather
     * than removed.
     */
    private ArrayList<Marker> markers;

    private String year;
    private LineDataModel lineData;
    /**
     * Cache key of the latest request; DataCallback drops responses whose key differs.
     */
    String requestUrl;
    /**
     * Largest line count seen; loadData only raises it and clearOverlays leaves it unchanged.
     */
    int lineCount;

    public IsolineOverlay(Context context, AMap map, LinearLayout container) {
        super(context, map, container);
        this.lineOptions = null;
        this.线组件 = null;
        this.scale2 = 4.5f;
        this.密度 = DisplayUtils.getDisplayMetrics(this.context).density;
        // One shared bold, centred fill paint is used for every label, and renderLabel changes its
        // color per call.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.paint.setTextSize(12f * this.密度);
        this.paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Each call makes a new 160x50 bitmap and draws the text centred horizontally at x 80 with its
     * baseline at y 40, replacing labelBitmap and labelCanvas.
     */
    private Bitmap renderLabel(String text, int color) {
        this.labelBitmap = Bitmap.createBitmap(160, 50, Bitmap.Config.ARGB_4444);
        this.labelCanvas = new Canvas(this.labelBitmap);
        this.labelCanvas.drawColor(16777215);
        this.paint.setColor(color);
        this.labelCanvas.drawText(text, 80f, 40f, this.paint);
        return this.labelBitmap;
    }

    /**
     * expectedSize is the marker count before the current pass: an index below it reuses that
     * marker, and an index at or above it appends a new one. With 3 existing markers and 5 labels,
     * indices 0 to 2 are moved and re-iconed, and indices 3 and 4 are added.
     */
    private void addOrUpdateMarker(int expectedSize, int index, Bitmap icon, LatLng latlng) {
        if(index >= expectedSize) {
            this.markerOptions = new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(icon)).position(latlng);
            if (this.map != null && this.markers != null) {
                this.markers.add(this.map.addMarker(this.markerOptions));
            }
        } else {
            // A failure on one marker is printed and the pass goes on with the next label.
            try {
                Marker marker_ = this.markers.get(index);
                marker_.setPosition(latlng);
                marker_.setAnchor(0.5f, 0.5f);
                marker_.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
                if (!marker_.isVisible()) {
                    marker_.setVisible(true);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void loadData(String data) {
        int targetSize;
        // A response that cannot be parsed goes to showNoData and is not cached.
        this.lineData = DataParser.fromJson2(LineDataModel.class, data);
        if (this.lineData == null) {
            this.showNoData();
        } else {
            // Only parsed data is cached, for 3600 seconds under requestUrl, so a refresh with the
            // same parameters within that time loads from the cache.
            org.afinal.simplecache.ACache.get(this.context).put(this.requestUrl, data, 3600);
            this.hideLoading();
            int lineNum=0;
            if (this.lineData == null || this.lineData.data == null) return;

            lineNum = this.lineData.data.lineNum;	//数据等值线总数量
            try {
                int index;
                // On the first load, every slot is filled with null so that set(index, …) later in
                // this method does not go out of bounds.
                if (this.线组件 == null) {
                    this.线组件 = new ArrayList(lineNum);
                    index = 0;
                    while (index < lineNum) {
                        this.线组件.add(index, null);
                        ++index;
                    }
                } else {
                    // Later loads grow the list to max(lineCount, lineNum) and never shrink it, so
                    // slots of an earlier larger set are kept and can be hidden. For example,
                    // lineCount 8 and lineNum 5 give a target of 8.
                    if(this.lineCount >= lineNum) {
                        targetSize = this.lineCount;
                    }else {
                        targetSize = lineNum;
                    }
                    if(this.线组件.size() < targetSize) {
                        index = this.线组件.size();
                        while(index < targetSize) {
                            this.线组件.add(index, null);
                            ++index;
                        }
                    }
                }

                if(this.lineOptions == null) {
                    this.lineOptions = new ArrayList(lineNum);
                    index = 0;
                    while(index < lineNum) {
                        this.lineOptions.add(index, null);
                        ++index;
                    }
                }else {
                    if(this.lineCount >= lineNum) {
                        targetSize = this.lineCount;
                    }else {
                        targetSize = lineNum;
                    }

                    if(this.lineOptions.size() < targetSize) {
                        index = this.lineOptions.size();
                        while(index < targetSize) {
                            this.lineOptions.add(index, null);
                            ++index;
                        }
                    }
                }

                // Rebuilt on each load, so updateMarkers sees only the current lines.
                this.latLngLists = new ArrayList();
                index = 0;
                while(index < lineNum) {
                    // lines must hold at least lineNum entries, and each lat list must be no
                    // longer than its lng list. Otherwise the outer catch prints the error and
                    // returns before the markers and the time text are updated.
                    LineDataModel.LineData.LinesBean bean = this.lineData.data.lines.get(index);
                    List<LatLng> linePoints = new ArrayList();
                    int pointIndex = 0;
                    // One pass pairs lat[i] with lng[i]; when the points run out, the line is
                    // stored and the loop breaks.
                    while(true) {
                        if(pointIndex < bean.lat.size()) {
                            double lat = bean.lat.get(pointIndex).doubleValue();
                            double lng = bean.lng.get(pointIndex).doubleValue();
                            linePoints.add(new LatLng(lat, lng));
                            ++pointIndex;
                            continue;
                        }

                        this.latLngLists.add(linePoints);
                        // Width is in density-scaled pixels: lineWidth 2 at density 3 gives 6.
                        float lineWidth = ((float)bean.lineWidth) * DisplayUtils.getDisplayMetrics(this.context).density;
                        int lineColor = Color.argb(bean.lineColor.alpha, bean.lineColor.r, bean.lineColor.g, bean.lineColor.b);	//字节拼接
                        // Options kept from an earlier load are updated in place and made visible
                        // again.
                        PolylineOptions lineOpt = this.lineOptions.get(index);
                        if (lineOpt == null) {
                            lineOpt = new PolylineOptions().width(lineWidth).color(lineColor).addAll(linePoints);
                        } else {
                            lineOpt.visible(true);
                            lineOpt.setPoints(linePoints);
                            lineOpt.color(lineColor);
                            lineOpt.width(lineWidth);
                        }
                        this.lineOptions.set(index, lineOpt);
                        break;
                    }
                    ++index;
                }

                // hide lines left over from an earlier data set with more lines
                if(this.lineCount != 0) {
                    if(this.lineCount > lineNum) {
                        // The hiding loop is skipped when the lists are shorter than lineCount,
                        // which happens after clearOverlays has dropped them. With lineCount 8 and
                        // lineNum 5, indices 5 to 7 are hidden.
                        if(this.lineCount <= this.线组件.size() && this.lineCount <= this.lineOptions.size()) {
                            index = lineNum;
                            while(index < this.lineCount) {
                                PolylineOptions lineOpt = this.lineOptions.get(index);
                                Polyline polyline = this.线组件.get(index);
                                if (lineOpt != null) {
                                    lineOpt.visible(false);
                                }

                                if (polyline != null) {
                                    polyline.setVisible(false);
                                }

                                ++index;
                            }
                        }
                    }
                }

                this.lineCount = this.lineCount >= lineNum ? this.lineCount : lineNum;
                index = 0;
                // Lines are drawn only while a map is set. An existing polyline takes the new
                // options; otherwise a new one is added and stored at the same index for reuse on
                // the next load.
                while(index < lineNum) {
                    PolylineOptions lineOpt = this.lineOptions.get(index);
                    Polyline polyline = this.线组件.get(index);
                    if (lineOpt != null && lineOpt != null && this.map != null) {
                        lineOpt.visible(true);
                        if (polyline != null) {
                            polyline.setVisible(true);
                            polyline.setOptions(lineOpt);
                        } else {
                            polyline = this.map.addPolyline(lineOpt);
                            this.线组件.set(index, polyline);
                        }
                    }

                    ++index;
                }

                // Markers are placed after the lines, using the latLngLists just built.
                this.updateMarkers();
            }catch(Exception e) {
                e.printStackTrace();
                return;
            }

            try{
                if (this.lineData != null && this.lineData.time != null) {
                    String time = this.lineData.time;
                    // Data whose time is shorter than 16 characters leaves issueTime and validTime
                    // as they were.
                    if (time == null || time.length() < 16) return;

                    // first 12 chars: base time; chars 13..16: offset from it
                    DateTime pT = DateTime.parse(time.substring(0, 12), org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm"));
                    // The character at index 12 is skipped; characters 13 to 15 are read as whole
                    // hours, so "024" gives a valid time 24 hours after the base time. Parse
                    // errors are swallowed below and leave the previous times.
                    DateTime elT = pT.plusHours(Integer.parseInt(time.substring(13, 16)));
                    this.issueTime = pT.toString("dd") + "日" + pT.toString("HH") + "时";
                    this.validTime = elT.toString("dd") + "日" + elT.toString("HH") + "时";
                    // updateInfoText is passed whether infoView is currently the first child of
                    // the container.
                    if (this.container.getChildAt(0) == this.infoView) {
                        this.updateInfoText(true);
                    } else {
                        this.updateInfoText(false);
                    }
                }
            }catch(Exception e2) {
            }
        }
    }

    /**
     * Clears the map and toasts only when ready is false; the loading view is hidden in both
     * cases.
     */
    private void showNoData() {
        if (!this.ready) {
            this.clearOverlays();
            ToastUtils.showToast(this.context, this.label + this.context.getString(R.string.nodata));
        }

        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Maps elementType to the element code used in requests and marker rules: 0 to HH, 1 and 5 to
     * TT, 3 to WS and 4 to PR. Any other value, including 2 and -1, gives null.
     */
    private String levelCode() {
        String code = null;
        switch(this.elementType) {
            case 0: {
                code = "HH";
                break;
            }
            case 1:
            case 5: {
                code = "TT";
                break;
            }
            case 3: {
                code = "WS";
                break;
            }
            case 4: {
                code = "PR";
                break;
            }
        }
        return code;
    }

    /**
     * Gives each needed label the next marker index in line order: first the centre label of a
     * line, then its value labels. The same data therefore reuses the same markers in the same
     * order; size is the marker count before this pass.
     */
    private void updateMarkers() {
        if (this.latLngLists == null || this.lineData == null || this.lineData.data == null)
            return;

        if(this.markers == null){
            this.markers = new ArrayList();
        }

        int size = this.markers.size();
        int markerIndex = -1;
        for(int lineIndex = 0; lineIndex < this.latLngLists.size(); ++lineIndex) {
            LineDataModel.LineData.LinesBean bean = this.lineData.data.lines.get(lineIndex);
            int color = Color.argb(bean.lineColor.alpha, bean.lineColor.r, bean.lineColor.g,
                    bean.lineColor.b);	//字节拼接
            // A centre label needs clat and clng that are not NaN and a non-null ctype.
            if (!Double.isNaN(bean.clat) && !Double.isNaN(bean.clng) && bean.ctype != null) {
                LatLng position = new LatLng(bean.clat, bean.clng);
                String ctype = bean.ctype;
                int textColor = 0;
                String textName = null;
                // TT pairs L with blue and H with red, while HH and PR pair L with red and H with
                // blue. Other codes, such as WS, and any other ctype give no text.
                if ("TT".equals(this.elementCode)) {
                    if ("L".equals(ctype)) {
                        textName = "冷";
                        textColor = Color.BLUE;
                    } else if ("H".equals(ctype)) {
                        textName ="暖";
                        textColor= Color.RED;
                    }
                } else if ("HH".equals(this.elementCode) || "PR".equals(this.elementCode)) {
                    if ("L".equals(ctype)) {
                        textName = "低";
                        textColor = Color.RED;
                    } else if ("H".equals(ctype)) {
                        textName = "高";
                        textColor = Color.BLUE;
                    }
                }

                // When there is nothing to draw, no marker index is used.
                if (textName == null || textColor == 0) {
                }else {
                    ++markerIndex;
                    this.addOrUpdateMarker(size, markerIndex, this.renderLabel(textName, textColor), position);
                }
            }

            // A value label needs a non-empty line whose val lies on the label grid. With
            // labelBaseVal 0 and labelInterVal 4, val 8 is labelled but val 6 is not, since 6 % 4
            // is 2. Lines with 5 points or fewer get no value label.
            List<LatLng> latlngs = this.latLngLists.get(lineIndex);
            if (latlngs != null && latlngs.size() > 0 && latlngs.get(0) != null
                    && (bean.val - this.lineData.data.labelBaseVal) % this.lineData.data.labelInterVal == 0.0D) {
                if(latlngs.size() > 5) {
                    // closed line: one label; open line: labels at its ends
                    if (latlngs.get(0).latitude == latlngs.get(latlngs.size() - 1).latitude
                            && latlngs.get(0).longitude == latlngs.get(latlngs.size() - 1).longitude) {
                        // A closed line gets one label three quarters of the way along its point
                        // list: 20 points give index 15.
                        int labelIndex = latlngs.size() * 3 / 4;
                        LatLng latlng = latlngs.get(labelIndex);
                        // The value is rounded to a whole number, so 1012.4 is shown as "1012".
                        String latlngText=String.valueOf(Math.round(bean.val));
                        ++markerIndex;
                        this.addOrUpdateMarker(size, markerIndex, this.renderLabel(latlngText, color), latlng);
                    } else {
                        // An open line is labelled at its first point, and also at its last point
                        // when it has more than 10 points. So 8 points give one label and 12
                        // points give two.
                        LatLng latlng = latlngs.get(0);	//0
                        String latlngText=String.valueOf(Math.round(bean.val));
                        ++markerIndex;
                        this.addOrUpdateMarker(size, markerIndex, this.renderLabel(latlngText, color), latlng);

                        if (latlngs.size() > 10) {
                            LatLng endPoint = latlngs.get(latlngs.size() - 1);	// size-1
                            String endText = String.valueOf(Math.round(bean.val));
                            ++markerIndex;
                            this.addOrUpdateMarker(size, markerIndex, this.renderLabel(endText, color), endPoint);
                        }
                    }
                }
            }

        }

        // markerIndex pointed at the last used marker, so after this step it points at the first
        // unused one. Markers appended during this pass lie at or beyond size and are not touched.
        ++markerIndex;

        // hide markers not reused by this data set
        while(markerIndex < size) {
            Marker marker = this.markers.get(markerIndex);
            if (marker != null) {
                marker.setVisible(false);
            }

            ++markerIndex;
        }
    }

    /**
     * Removes every polyline and marker from the map and sets the lists to null, so the next
     * loadData creates all map objects afresh. The info view keeps only the padded label.
     */
    final void clearOverlays() {
        if (this.线组件 != null) {
            int i;
            for(i = 0; i < this.线组件.size(); ++i) {
                Polyline polyline = this.线组件.get(i);
                if (polyline == null) continue;
                polyline.remove();
            }

            this.线组件.clear();
            this.线组件= null;
        }

        if (this.lineOptions != null) {
            int i;
            for(i = 0; true; ++i) {
                if (i >= this.lineOptions.size()) break;
                this.lineOptions.get(i);
            }

            this.lineOptions.clear();
            this.lineOptions = null;
        }

        if (this.markers != null) {
            int i;
            for(i = 0; i < this.markers.size(); ++i) {
                Marker marker = this.markers.get(i);
                if (marker != null) {
                    marker.remove();
                }
            }

            this.markers.clear();
            this.markers=null;
        }

        if (this.infoView != null) {
            this.infoView.setText("                             " + this.label);
        }
    }

    @Override
    public final void refresh() {
        String value;
        // The loading view appears only while ready is false.
        if (!this.ready) {
            this.showLoading();
        }

        if(this.time == null) {
            new IllegalArgumentException("no time to display data");
        }

        if(this.elementType == -1) {
            new IllegalArgumentException("no id to display data");
        }

        this.elementCode = this.levelCode();
        if(this.elementCode == null) {
            new IllegalArgumentException("no level to display data");
        }

        // A new load starts only when lastTime is null, the level differs, or the day-of-month or
        // hour of time differs from lastTime. lastTime and lastLevel are stored before the load
        // begins, so repeating refresh with the same values does nothing, whatever that load
        // returned.
        if (this.lastLevel != this.level || this.lastTime == null || this.lastTime.getDayOfMonth() != this.time.getDayOfMonth() || this.lastTime.getHourOfDay() != this.time.getHourOfDay()) {
            this.lastTime = this.time;
            this.lastLevel = this.level;
            // The label depends on elementType; type 0 also depends on layerType, and an unknown
            // type leaves it null.
            switch(this.elementType) {
                case 0: {
                    if(this.layerType == 0) {
                        value = this.context.getResources().getString(R.string.live_hh);
                    }else {
                        value = this.context.getResources().getString(R.string.hh);
                    }
                    break;
                }
                case 5: {
                    value = this.context.getResources().getString(R.string.tt_ground);
                    break;
                }
                case 1: {
                    value = this.context.getResources().getString(R.string.tt);
                    break;
                }
                case 3: {
                    value = this.context.getResources().getString(R.string.ws);
                    break;
                }
                case 4: {
                    value = this.context.getResources().getString(R.string.pr);
                    break;
                }
                default: {
                    value = null;
                    break;
                }
            }

            this.label = value;
            // These four strings serve both as parts of the cache key and as the POST parameters
            // below.
            this.year = this.time.toString("yyyy");
            this.month = this.time.toString("MM");
            this.day = this.time.toString("dd");
            this.hour = this.time.toString("HH");

            // The endpoint depends on layerType: 1 has one path, 0 splits on whether level is
            // "9999", and any other value goes to showNoData.
            if (this.layerType == 1) {
                value = "http://data.weather.example/gfs/isolinedata";
            }else if(this.layerType == 0) {
                if("9999".equals(this.level)){
                    value = "http://data.weather.example/stationdata_surf/isolinedata";
                }else {
                    value = "http://data.weather.example/stationdata_high/isolinedata";
                }
            } else {
                value = null;
            }

            if(value == null) {
                this.showNoData();
            }else {
                // The query string repeats the POST parameters, so the same request always gives
                // the same cache key. A cache hit loads at once; a miss is answered later through
                // DataCallback.
                this.requestUrl = value + "?level=" + this.level + "&elem=" + this.elementCode+"&year=" + this.year + "&month=" + this.month + "&day=" + this.day + "&hour=" + this.hour;
                String cached = org.afinal.simplecache.ACache.get(this.context).getAsString(this.requestUrl);

                if(cached != null) {
                    this.loadData(cached);
                }else {
                    RequestBuilder.create(this.context).setPath(value).addParam("elem", this.levelCode()).addParam("level", this.level).addParam("year", this.year).addParam("month", this.month).addParam("day", this.day).addParam("hour", this.hour).post().execute(new DataCallback(this));
                }
            }
        }
    }

    @Override
    public final void setScale(float scale) {
        super.setScale(scale);
    }

    @Override
    public final void setLevel(String level) {
        // The level is ignored until an elementType is set. Types 0, 1 and 3 take the given level;
        // every other type gets "9999", which refresh treats as the surface endpoint for layerType
        // 0.
        if (this.elementType != -1) {
            if(this.elementType == 0 || this.elementType == 1 || this.elementType == 3) {
                super.setLevel(level);
            }else {
                this.level = "9999";	//地面
            }
        }
    }

    @Override
    public final void clear() {
        // With map set to null, later loads draw no lines and add no markers.
        this.clearOverlays();
        if (this.map != null) {
            this.map = null;
        }

        if (this.infoView != null && this.infoView.getParent() != null) {
            if (this.container != null) {
                this.container.removeView(this.infoView);
            }
            this.infoView = null;
        }

        // container must not be null at this point; it is hidden once no views remain in it.
        if (this.container.getChildCount() == 0) {
            this.container.setVisibility(View.GONE);
        }
    }
}
