/*
 * Draws sea-wave or sea-pressure isolines on the map with value and centre labels. For waves it
 * also draws a grid of rotated icons that show wave direction and height. loadData builds the
 * request from startPoint and the element index. It either feeds a cached response to
 * applyLineData or posts requests answered through LineCallback, WindCallback and SeriesCallback.
 * applyLineData keeps PolylineOptions and Polylines in two lists indexed by line number, then
 * calls updateLabels, which reuses label markers by a running index. clearOverlays and release
 * drop the drawn objects, and addWindMarkers rebuilds the wave icons from scratch on every call.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.model.BarbData;
import com.example.testandroid.androidapp.model.LineDataModel;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import org.afinal.simplecache.ACache;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fields used here but not declared here, such as map, context, index, label, title, startPoint,
 * visible, textView and parentLayout, come from BaseOverlay and hold the layer state shared with
 * it.
 */
public final class OceanIsolineLayer extends BaseOverlay {
    /**
     * Query string for the wave-direction grid; it is built in loadData next to the POST that
     * actually fetches that grid.
     */
    String areaUrl;
    String waveUrl;
    /**
     * Wave-height grid; addWindMarkers reads its rows and columns at the same indices as windData,
     * so the two grids must share a shape.
     */
    BarbData waveData;
    /**
     * Wave-direction grid, which also supplies the grid origin, spacing and row and column counts
     * used by addWindMarkers.
     */
    BarbData windData;
    /**
     * Display density, used to turn text sizes and line widths given in dp into pixels.
     */
    float density;
    /**
     * Cache key for the isoline JSON, set in loadData; applyLineData stores the response under it,
     * so loadData must have run first.
     */
    private String requestUrl = null;
    /**
     * Zero-padded date parts of startPoint, used in both the cache key and the POST parameters.
     */
    private String year = null;
    private String month = null;
    private String day = null;
    private String hour = null;

    /**
     * Last parsed isoline response; updateLabels reads it again after applyLineData.
     */
    private LineDataModel lineData;
    /**
     * Slot i holds the options for line i; a null slot means no line has been built there yet.
     */
    private List<PolylineOptions> polylineOptions = null;
    /**
     * Parallel to polylineOptions; a null slot means the line has not been added to the map yet.
     */
    private List<Polyline> polylines = null;
    // points of every isoline, in the order of lineData.data.lines
    List<List<LatLng>> linePoints;

    /**
     * Current wave icon; addWindMarkers replaces it for every marker it creates.
     */
    Bitmap waveBitmap;
    private final float baseScale = 4.5f;
    /**
     * Label markers in the order updateLabels places them, reused by position from one pass to the
     * next.
     */
    private ArrayList<Marker> labelMarkers;
    private MarkerOptions markerOptions;
    /**
     * Overwritten on every drawText call, so each call returns a fresh bitmap rather than a shared
     * one.
     */
    private Bitmap textBitmap;
    private Paint textPaint;
    private Canvas textCanvas;
    /**
     * Largest lineNum seen so far. clearOverlays does not reset it, so the size checks in
     * applyLineData keep it from indexing past freshly sized lists.
     */
    int maxLineCount;

    /**
     * Full display size in pixels, used to skip wave grid points that project off screen.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Sets up a bold, centred text paint at 12 dp, for example 24 px at density 2, and loads the
     * default wave icon.
     */
    public OceanIsolineLayer(Context context, AMap map, LinearLayout parent) {
        super(context, map, parent);
        density = DisplayUtils.getDisplayMetrics(this.context).density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        screenWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        screenHeight = DisplayUtils.getDisplayMetrics(context).heightPixels;

        Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue);
        // The default icon is kept at half its decoded width and height.
        waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
    }

    /**
     * Draws the text centred on a small transparent bitmap, used as a marker icon.
     */
    private Bitmap drawText(String strText, int color) {
        // A 160 by 50 bitmap with an alpha channel; the transparent fill below leaves only the
        // text visible on the map.
        textBitmap = Bitmap.createBitmap(160, 50, Bitmap.Config.ARGB_4444);
        textCanvas = new Canvas(textBitmap);
        textCanvas.drawColor(0xffffff);
        textPaint.setColor(color);
        // x = 80 is the horizontal centre because the paint aligns CENTER, and y = 40 is the text
        // baseline.
        textCanvas.drawText(strText, 80, 40, textPaint);
        return textBitmap;
    }

    /**
     * size is the marker count taken before the current labelling pass. Indexes at or past it
     * append new markers, and lower indexes reuse existing ones. updateLabels raises index by one
     * per call, so with size 3 and indexes 0 to 4, markers 0 to 2 are reused and 3 and 4 are
     * appended.
     */
    private void addOrUpdateMarker(int size, int index, Bitmap bmp, LatLng position) {
        if (index >= size) {
            markerOptions = new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bmp)).position(position);
            if (map != null && labelMarkers != null) {
                labelMarkers.add(map.addMarker(markerOptions));
            }
        } else {
            // Any failure while updating a reused marker is printed, and that label is skipped.
            try {
                Marker marker = labelMarkers.get(index);
                marker.setPosition(position);
                marker.setAnchor(0.5f, 0.5f);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
                // A reused marker may have been hidden by an earlier pass that needed fewer
                // labels.
                if (!marker.isVisible()) {
                    marker.setVisible(true);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Parses the isoline json, caches it and draws the lines and their labels.
     */
    final void applyLineData(String lineStr) {
        // A null result means the JSON could not be parsed, so the no-data state is shown instead.
        lineData = DataParser.fromJson2(LineDataModel.class, lineStr);
        if (lineData == null) {
            showNoData();
            return;
        }

        // Cached for 3600 seconds, so a loadData call with the same parameters within the hour
        // skips the network.
        ACache.get(context).put(requestUrl, lineStr, 3600);
        hide();
        try {
            // A response with a non-zero status code is still cached but is not drawn.
            if (lineData == null || lineData.data == null
                    || lineData.status_code != 0) {
                return;
            }
            // lineNum comes from the payload and lines.get(i) is read for every i below it; if
            // there are fewer lines, the catch below stops drawing.
            final int lineNum = lineData.data.lineNum;
            try{
                // make sure both lists can hold every line drawn so far
                if (polylines == null) {
                    // Filled with nulls so that get(i) and set(i) work for every line index.
                    polylines = new ArrayList<Polyline>(lineNum);
                    for (int i = 0; i < lineNum; ++i) {
                        polylines.add(i, null);
                    }
                } else {
                    // Grows to the larger of maxLineCount and lineNum so that hidden trailing
                    // slots stay addressable; for example, maxLineCount 8 and lineNum 5 keep 8
                    // slots.
                    int count = maxLineCount < lineNum ? lineNum : maxLineCount;
                    if (polylines.size() < count) {
                        for (int i = polylines.size(); i < count; ++i) {
                            polylines.add(i, null);
                        }
                    }
                }

                if (polylineOptions == null) {
                    polylineOptions = new ArrayList<PolylineOptions>(lineNum);
                    for (int i = 0; i < lineNum; ++i) {
                        polylineOptions.add(i, null);
                    }
                } else {
                    int count = maxLineCount < lineNum ? lineNum : maxLineCount;
                    if (polylineOptions.size() < count) {
                        for (int i = polylineOptions.size(); i < count; ++i) {
                            polylineOptions.add(i, null);
                        }
                    }
                }
                // Rebuilt on each call; updateLabels relies on entry i matching lines.get(i).
                linePoints = new ArrayList<List<LatLng>>();
                for (int i = 0; i < lineNum; ++i) {
                    final LineDataModel.LineData.LinesBean line = lineData.data.lines
                            .get(i);
                    List<LatLng> points = new ArrayList<LatLng>();
                    // lat and lng are read as parallel lists by lat's length, so lng must be at
                    // least as long.
                    for (int j = 0; j < line.lat.size(); ++j) {
                        double lat = line.lat.get(j);
                        double lng = line.lng.get(j);
                        points.add(new LatLng(lat, lng));
                    }
                    linePoints.add(points);
                    // Example: lineWidth 1.5 at density 3 gives a 4.5 px line.
                    final float width = (float) line.lineWidth * density;
                    final int color = Color.argb(line.lineColor.alpha, line.lineColor.r,
                            line.lineColor.g, line.lineColor.b);
                    PolylineOptions options = polylineOptions.get(i);
                    // An existing options object is updated in place, so setOptions on the
                    // matching Polyline later picks up the new points, colour and width.
                    if (options == null) {
                        options = new PolylineOptions().width(width).color(color)
                                .addAll(points).zIndex(10f);
                    } else {
                        options.visible(true);
                        options.setPoints(points);
                        options.color(color);
                        options.width(width);
                        options.zIndex(10f);
                    }
                    polylineOptions.set(i, options);
                }
                // hide the lines left over from an earlier, larger data set
                if (maxLineCount != 0 && maxLineCount > lineNum
                        && maxLineCount <= polylines.size()
                        && maxLineCount <= polylineOptions.size()) {
                    // Example: 8 lines before and 5 now, so slots 5 to 7 are hidden rather than
                    // removed and can be shown again when a later response has more lines.
                    for (int i = lineNum; i < maxLineCount; ++i) {
                        final PolylineOptions options = polylineOptions.get(i);
                        final Polyline polyline = polylines.get(i);
                        if (options != null) {
                            options.visible(false);
                        }
                        if (polyline != null) {
                            polyline.setVisible(false);
                        }
                    }
                }
                // Updated only after the hiding step, which needs the previous maximum.
                maxLineCount = maxLineCount < lineNum ? lineNum : maxLineCount;
                // Only the first lineNum slots are shown: a new Polyline is added where none
                // exists, otherwise the existing one is made visible and refreshed.
                for (int i = 0; i < lineNum; ++i) {
                    final PolylineOptions options = polylineOptions.get(i);
                    final Polyline polyline = polylines.get(i);
                    if (options != null) {
                        if (options != null) {
                            if (map != null) {
                                options.visible(true);
                                if (polyline == null) {
                                    Polyline polyline2 = map
                                            .addPolyline(options);
                                    polylines.set(i, polyline2);
                                } else {
                                    polyline.setVisible(true);
                                    polyline.setOptions(options);
                                }

                            }
                        }
                    }
                }
                // Runs after all linePoints are built, because labels are placed on those points.
                updateLabels();
            } catch (Exception e){
                e.printStackTrace();
                return;
            }
            try {
                if (lineData == null || lineData.time == null || lineData.status_code != 0) {
                    return;
                }
                if(lineData.time != null) {
                    String time = lineData.time;
                    // The first 12 characters are parsed as yyyyMMddHHmm, character 12 is skipped,
                    // and characters 13 to 15 are an hour offset; an offset of "024" puts the
                    // valid time 24 hours after the issue time.
                    if (time != null && time.length() >= 16) {
                        DateTime time1 = DateTime.parse(time.substring(0,
                                12), DateTimeFormat.forPattern("yyyyMMddHHmm"));
                        DateTime time2 = time1.plusHours(Integer.parseInt(time.substring(13, 16)));
                        // publisher shows the issue time and time shows the valid time, each as
                        // day plus "日" and hour plus "时".
                        publisher = time1.toString("dd") + "日"+ time1.toString("HH") + "时";
                        this.time = time2.toString("dd") + "日"+ time2.toString("HH") + "时";
                        // updateText is told whether textView is the first child of parentLayout.
                        if(this.parentLayout.getChildAt(0) == textView){
                            updateText(true);
                        }else {
                            updateText(false);
                        }
                    }
                }
            }catch (Exception e){

            }
        } catch (Exception e) {
            // Any other failure shows the element name followed by the no-data string.
            ToastUtils.showToast(context, this.detail
                    + context.getString(R.string.nodata));
            return;
        }
    }

    /**
     * Redraws the wave markers once direction or height data is available.
     */
     final void refreshWindData() {
        // Either grid is enough to enter, but addWindMarkers needs windData and returns early
        // without waveData.
        if ( windData != null || waveData != null) {
            Log.e("OceanLine", "updateData: " + System.currentTimeMillis());
            // Failures are logged here rather than passed to the caller.
            try {
                addWindMarkers();
            } catch (Exception e) {
                Log.e("OceanLine", "showWind: 海面浪向有问题");
            }
        }
    }

    List<Marker> windMarkers;

    /**
     * Removes every wave marker from the map and drops the list, so the next addWindMarkers call
     * allocates a new one.
     */
    private void clearWindMarkers() {
        if (windMarkers != null) {
            for (Marker m : windMarkers) {
                m.remove();
            }
            windMarkers = null;
        }
    }

    /**
     * Shows the "no data" state.
     */
     final void showNoData() {
        // Clearing the overlays and showing the toast happen only when the layer is not visible;
        // the frame is hidden in both cases.
        if (!visible) {
            clearOverlays();
            ToastUtils.showToast(context, this.detail
                    + context.getString(R.string.nodata));
        }
        frame.setVisibility(View.GONE);
        if (textView != null) {
            if (detail != null)
                textView.setText(detail);
        }
    }

    /**
     * Maps index to an element code and sets detail as a side effect: 4 gives waves ("SWH"), 5
     * gives pressure ("PR"), and any other index returns null and leaves detail unchanged.
     */
    private String getElemCode() {
        String elem = null;
        switch (index) {
            case 4:
                elem = "SWH";
                detail = "海浪";
                break;
            case 5:
                elem = "PR";
                detail = "海压";
                break;
            default:
                break;
        }
        return elem;
    }

    /**
     * Places the centre labels (cold/warm, low/high) and the value labels on the isolines,
     * reusing existing markers and hiding the ones no longer needed.
     */
    private void updateLabels() {
        if (linePoints != null && lineData != null && lineData.data != null && lineData.status_code == 0) {
            if (labelMarkers == null) {
                labelMarkers = new ArrayList<Marker>();
            }
            // index counts the labels placed in this pass and starts at -1, so the first label
            // goes to slot 0.
            final int size = labelMarkers.size();
            int index = -1;
            LineDataModel.LineData.LinesBean line = null;
            List<LatLng> points = null;
            // Walks linePoints, whose entries line up with lineData.data.lines.
            for (int i = 0; i < linePoints.size(); ++i) {
                line = lineData.data.lines.get(i);
                final int color = Color.argb(line.lineColor.alpha, line.lineColor.r, line.lineColor.g, line.lineColor.b);
                if (!Double.isNaN(line.clat) && !Double.isNaN(line.clng)
                        && line.ctype != null) {
                    String ltype = null;
                    int color2 = 0;
                    LatLng position = new LatLng(line.clat, line.clng);
                    String ctype = line.ctype;
                    // label is the element code. "TT" gives cold/warm, while "HH" and "PR" give
                    // low/high with the colours swapped. "SWH", which getElemCode returns for
                    // index 4, matches neither branch, so wave lines get no centre labels.
                    if ("TT".equals(label)) {
                        if ("L".equals(ctype)) {
                            ltype = "冷";
                            color2 = Color.BLUE;
                        } else if ("H".equals(ctype)) {
                            ltype = "暖";
                            color2 = Color.RED;
                        }
                    } else if ("HH".equals(label) || "PR".equals(label)) {
                        if ("L".equals(ctype)) {
                            ltype = "低";
                            color2 = Color.RED;
                        } else if ("H".equals(ctype)) {
                            ltype = "高";
                            color2 = Color.BLUE;
                        }
                    }
                    // color2 stays 0 when ctype is neither "L" nor "H", and then no centre label
                    // is placed.
                    if (ltype != null && color2 != 0) {
                        ++index;
                        addOrUpdateMarker(size, index,
                                drawText(ltype, color2), position);
                    }
                }
                points = linePoints.get(i);
                // A value label is placed only when the line has more than 5 points and its value
                // sits on the label grid. With base 1000 and interval 4, 1008 is labelled and 1010
                // is not. An interval of 0 makes the remainder NaN, so no value labels are placed.
                if (points != null && points.size() > 0
                        && points.get(0) != null
                        && (line.val - lineData.data.labelBaseVal)
                        % lineData.data.labelInterVal == 0
                        && points.size() > 5) {
                    // A line counts as closed only when its first and last points are exactly
                    // equal.
                    if (points.get(0).latitude == points
                            .get(points.size() - 1).latitude
                            && points.get(0).longitude == points.get(points
                            .size() - 1).longitude) {
                        // closed line: one label at three quarters of its length
                        LatLng position = points.get(points.size() * 3 / 4);
                        // Pressure values are rounded, so 1012.0 becomes "1012", and other values
                        // keep the double text, such as "1.5". The position index for 20 points is
                        // 20 * 3 / 4 = 15.
                        String text = "PR".equals(label) ? String
                                .valueOf(Math.round(line.val)) : String
                                .valueOf(line.val);
                        ++index;
                        addOrUpdateMarker(size, index,
                                drawText(text, color), position);
                    } else {
                        LatLng position = points.get(0);
                        String text = "PR".equals(label) ? String
                                .valueOf(Math.round(line.val)) : String
                                .valueOf(line.val);
                        ++index;
                        addOrUpdateMarker(size, index,
                                drawText(text, color), position);
                        // longer open lines get a label at both ends
                        if (points.size() > 10) {
                            // Open lines with 6 to 10 points get only a start label; those with
                            // more than 10 also get one at the end.
                            position = points.get(points.size() - 1);
                            text = "PR".equals(label) ? String.valueOf(Math
                                    .round(line.val)) : String.valueOf(line.val);
                            ++index;
                            addOrUpdateMarker(size, index, drawText(
                                    text, color), position);
                        }
                    }
                }
            }
            // Markers left over from a larger earlier pass are hidden, not removed; for example,
            // size 12 with index 7 hides slots 8 to 11.
            for (int i = index + 1; i < size; ++i) {
                Marker marker = labelMarkers.get(i);
                if (marker != null) {
                    marker.setVisible(false);
                }
            }
        }
    }

    /**
     * Removes the isolines and their labels from the map.
     */
     final void clearOverlays() {
        // Polylines are removed from the map and the lists set to null, so the next applyLineData
        // rebuilds them from scratch.
        if (polylines != null) {
            for (int i = 0; i < polylines.size(); ++i) {
                Polyline polyline = polylines.get(i);
                if (polyline != null) {
                    polyline.remove();
                }
            }
            polylines.clear();
            polylines = null;
        }
        if (polylineOptions != null) {
            for (int i = 0; i < polylineOptions.size(); ++i) {
                polylineOptions.get(i);
            }
            polylineOptions.clear();
            polylineOptions = null;
        }
        if (labelMarkers != null) {
            for (int i = 0; i < labelMarkers.size(); ++i) {
                Marker marker = labelMarkers.get(i);
                if (marker != null) {
                    marker.remove();
                }
            }
            labelMarkers.clear();
            labelMarkers = null;
        }
        if (textView != null) {
            // Resets the text view to the element name.
            textView.setText("                             " + this.detail);
        }
    }
    public final void loadData() {
        // A hidden layer is shown temporarily before loading.
        if (!visible) {
            showTemporarily();
        }
        Log.e("OceanLine", "updateData: " + System.currentTimeMillis());
        if (startPoint == null) {
            new IllegalArgumentException("no time to display data");
        }
        if (index == -1) {
            new IllegalArgumentException("no id to display data");
        }
        label = getElemCode();
        if (label == null) {
            new IllegalArgumentException("no level to display data");
        }
        // Returns without reloading when the title matches and the day of month and hour match the
        // last load.
        if (tag == title && endPoint != null
                && endPoint.getDayOfMonth() == startPoint.getDayOfMonth()
                && endPoint.getHourOfDay() == startPoint.getHourOfDay()) {
            return;
        }
        // Remembers this load for the comparison above.
        endPoint = startPoint;
        tag = title;
        // Zero-padded values, so hour 7 becomes "07".
        year = startPoint
                .toString("yyyy");
        month = startPoint .toString("MM");
        day = startPoint .toString("dd");
        hour = startPoint .toString( "HH");
        String url = null;
        // Index 5 uses the pressure isoline service, index 4 the wave isoline service, and any
        // other index shows no data.
        if (index == 5) {
            url = "http://weather1.forecast.example/gfs/isolinedata";
        } else if (index == 4) {
            url = "http://ocean.forecast.example/wavewatch/isolinedata";
        }
        if (url == null) {
            showNoData();
            return;
        }
        // Built from the same values as the POST parameters and used as the cache key by
        // applyLineData.
        requestUrl = url
                + "?level=" + title + "&elem="
                + label + "&year=" + year + "&month=" + month
                + "&day=" + day + "&hour=" + hour;
        Log.e("OceanLine", "updateData: " + requestUrl);
        String data = ACache.get(context).getAsString(requestUrl);
        // Only non-wave elements load isolines here, either from the cache or with a POST; index 4
        // loads only the wave direction and height grids below.
        if (index != 4) {
            if (data != null) {
                applyLineData(data);
            } else {
                RequestBuilder.create(context).setPath(url)
                        .addParam("elem", getElemCode())
                        .addParam("level", title)
                        .addParam("year", year).addParam("month", month)
                        .addParam("day", day).addParam("hour", hour)
                        .post().execute(new LineCallback(this));
            }
        }

        if (index == 4) {
            // wave direction
            areaUrl = "http://ocean.forecast.example//hy1Suo/areadata/?&year="
                    + year + "&month=" + month
                    + "&day=" + day
                    + "&hour=" + hour;
            // The direction grid is always requested; the cache is not checked for it.
            RequestBuilder.create(context)
                    .setPath("http://ocean.forecast.example//hy1Suo/areadata/")
                    .addParam("year", year)
                    .addParam("month", month)
                    .addParam("day", day)
                    .addParam("hour", hour)
                    .addParam("elem","mwd")
                    .post()
                    .execute(new WindCallback(this));
            // wave height
            waveUrl = "http://ocean.forecast.example//hy1Suo/areadata/?&year="
                    + year + "&month=" + month
                    + "&day=" + day
                    + "&hour=" + hour + "elem=mwh";
            // A cached height grid is used directly: an unparsable one shows no data, otherwise
            // the wave markers are redrawn right away.
            String json = ACache.get(context).getAsString(waveUrl);
            if (json != null) {
                waveData = DataParser.parseBarbDataSimple(json);
                if (waveData == null) {
                    showNoData();
                } else {
                    hide();
                    refreshWindData();
                }
            } else {
                RequestBuilder.create(context)
                        .setPath("http://ocean.forecast.example//hy1Suo/areadata/")
                        .addParam("year", year)
                        .addParam("month", month)
                        .addParam("day", day)
                        .addParam("hour", hour)
                        .addParam("elem","mwh")
                        .post().execute(new SeriesCallback(this));
            }
        }
    }
    @Override
    public final void setScale(float scale) {
        super.setScale(scale);
    }
    /**
     * Stride over grid rows and columns; 1 means every grid point gets a marker.
     */
    private int windInterval = 1;

    /**
     * Rebuilds every wave marker and needs both windData and waveData; the scale thresholds below
     * choose how sparse the grid is.
     */
    public final void addWindMarkers() {
        if (windData != null && windData.valuearray != null) {
            clearWindMarkers();
            Log.e("22222222222", "addWind: " + System.currentTimeMillis());

            float scale = this.scale;
            Log.e("OceanLine", "getInterval: " + scale);
            // the further the map is zoomed out, the fewer grid points get a marker
            if (scale <= 3.5) {
                windInterval = 20;
            } else if (scale <= 3.8) {
                windInterval = 18;
            } else if (scale <= 4.0) {
                windInterval = 15;
            } else if (scale <= 4.1) {
                windInterval = 13;
            } else if (scale <= 4.2) {
                windInterval = 12;
            } else if (scale <= 4.3) {
                windInterval = 10;
            } else if (scale <= 4.5) {
                windInterval = 9;
            } else if (scale <= 5.0f) {
                windInterval = 8;
            } else if (scale <= 5.4) {
                windInterval = 7;
            } else if (scale <= 5.8) {
                windInterval = 6;
            } else if (scale < 6.0) {
                windInterval = 5;
            } else if (scale < 6.5) {
                windInterval = 4;
            } else if (scale < 7.0f) {
                windInterval = 3;
            } else if (scale < 8.0f) {
                windInterval = 2;
            } else {
                windInterval = 1;
            }
            Log.e("OceanLine", "getInterval: " + scale + " ---- " + windInterval);

            JSONArray datasofdir = windData.valuearray;
            JSONArray dataofwave = waveData != null ? waveData.valuearray : null;

            // Both grids are required; after the earlier clear, returning here leaves no wave
            // markers on the map.
            if (datasofdir == null || dataofwave == null) return;

            // Row index i advances longitude and column index j advances latitude. With origin
            // (10, 100), delta 0.5, i = 4 and j = 2, the point is (11, 102).
            double lat0 = windData.latStart, lon0 = windData.lonStart;
            int nLen = windData.rowNum, mLen = windData.colNum;
            double deltaXY = windData.delta;
            if (windMarkers == null) {
                windMarkers = new ArrayList<Marker>(datasofdir.length());
            }
            LatLng updatePos;
            Marker windMarker;
            float direction;
            float wave;
            MarkerOptions mOption;
            if (null != map) {
                Projection proj = map.getProjection();
                for (int i = 0; i < nLen; i++) {
                    JSONArray dataOfWindLine, dataOfWaveLine;
                    try {
                        // A missing or malformed row in either grid skips that whole row.
                        dataOfWindLine = datasofdir.getJSONArray(i);
                        dataOfWaveLine = dataofwave.getJSONArray(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        continue;
                    }
                    for (int j = 0; j < mLen; j++) {
                        if (i % windInterval == 0 && j % windInterval == 0) {
                            updatePos = new LatLng(lat0 + deltaXY * j,
                                    lon0 + deltaXY * i);

                            // Points outside the display rectangle are skipped, so the marker
                            // count follows the visible area.
                            Point screenPoint = proj.toScreenLocation(updatePos);
                            if (screenPoint.x < 0
                                    || screenPoint.x > screenWidth
                                    || screenPoint.y < 0
                                    || screenPoint.y > screenHeight) {
                                continue;
                            }
                            // A non-numeric cell in either grid skips that point.
                            try {
                                direction = (float) dataOfWindLine
                                        .getDouble(j);
                                wave = (float) dataOfWaveLine.getDouble(j);

                            } catch (Exception e1) {
                                continue;
                            }
                            // the icon is picked by wave height, the rotation by wave direction
                            mOption = new MarkerOptions();
                            Bitmap bitmap;
                            // Heights below 3.5 are banded in steps of 0.5, then in steps of 1 up
                            // to 9, and the last icon covers 9 and above; for example, 2.7 picks
                            // blue5. Each icon is drawn at double size.
                            if (wave < 1) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue1);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 1.5) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue2);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 2) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue3);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 2.5) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue4);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 3) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue5);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 3.5) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue6);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 4) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue7);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 5) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue8);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 6) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue9);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 7) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue10);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 8) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue11);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else if (wave < 9) {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue12);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            } else {
                                bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ocean_wave_dic_blue13);
                                waveBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
                                mOption.icon(BitmapDescriptorFactory.fromBitmap(waveBitmap));
                            }
                            mOption.position(updatePos).anchor(0.5f, 0.5f);
                            windMarker = map.addMarker(mOption);
                            windMarker.setClickable(false);
                            // The angle is 360 minus the direction modulo 360, so 90 gives 270 and
                            // 0 gives 360.
                            windMarker.setRotateAngle(360f - direction % 360f);
                            windMarkers.add(windMarker);
                        }
                    }
                }
                try{
                    // The same time parsing as in applyLineData, but read from the direction
                    // grid's header.
                    if (windData != null && windData.time != null && windData.status_code == 0) {
                        String time = windData.time;
                        if (time != null && time.length() >= 16) {
                            DateTime time1 = DateTime.parse(time.substring(0,
                                    12), DateTimeFormat.forPattern("yyyyMMddHHmm"));
                            DateTime time2 = time1.plusHours(Integer.parseInt(time.substring(13, 16)));
                            publisher = time1.toString("dd") + "日"+ time1.toString("HH") + "时";
                            this.time = time2.toString("dd") + "日"+ time2.toString("HH") + "时";
                            if(this.parentLayout.getChildAt(0) == textView){
                                updateText(true);
                            }else {
                                updateText(false);
                            }
                        }
                    }
                }catch (Exception e){

                }
                Log.e("22222222222", "addWind: " + System.currentTimeMillis());
            }
        }
    }


    @Override
    public final void release() {
        clearOverlays();
        clearWindMarkers();
        if (map != null) {
            map = null;
        }
        if (textView != null && textView.getParent() != null) {
            if (parentLayout != null) {
                parentLayout.removeView(textView);
            }
            textView = null;
        }
        if (parentLayout.getChildCount() == 0) {
            parentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the wave markers at the current scale, for example after a zoom changes the grid
     * stride.
     */
    public final void redrawWind() {
        addWindMarkers();
    }
}
