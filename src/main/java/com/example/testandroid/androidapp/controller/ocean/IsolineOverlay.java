/*
 * Draws isolines for one ocean element as coloured polylines with text-marker labels on the map.
 * updateData builds a request URL from the element index, the level in title and the day and hour
 * of startPoint. A cached response for that URL is parsed at once; otherwise a POST is sent and
 * IsolineCallback passes a still-current answer to parseResponse. parseResponse keeps
 * index-aligned slot lists of polyline options and map polylines, and updates existing map objects
 * in place instead of recreating them. drawLabels reuses label markers by a running index in the
 * same way, and clearOverlays removes everything so the next parse starts with fresh lists.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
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
import com.example.testandroid.androidapp.http.AppConfig;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.model.LineDataModel;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;
import org.afinal.simplecache.ACache;

import java.util.ArrayList;
import java.util.List;

public final class IsolineOverlay extends BaseOverlay {

    private final float baseStrokeWidth = 4.5f;

    /**
     * Markers indexed by the label counter of drawLabels, so a redraw moves and re-icons marker i
     * rather than adding a new one; null until the first drawLabels and again after clearOverlays.
     */
    private ArrayList<Marker> labelMarkers;
    private Bitmap labelBitmap;
    private Canvas labelCanvas;
    private Paint textPaint;

    private MarkerOptions markerOptions;

    List<Marker> extraMarkers;

    private LineDataModel lineData;
    private List<PolylineOptions> polylineOptions = null;
    private List<Polyline> polylines = null;
    /**
     * parseResponse only raises this to the larger of itself and the new lineNum, and
     * clearOverlays does not reset it, so it can exceed the size of freshly created slot lists.
     */
    int lastLineCount;
    private int displayMode = 1;
    /**
     * Points of each line from the latest parse, in the same order as lineData.data.lines;
     * drawLabels reads both lists with the same index.
     */
    List<List<LatLng>> lineSegments;
    private boolean useTestServer = AppConfig.useTestServer;
    /**
     * Screen density, used to turn text size and line width into pixels.
     */
    float density;
    /**
     * Key of the latest request: the cache key in parseResponse, and the value IsolineCallback
     * compares against to drop answers to older requests.
     */
    String requestUrl;

    private String year;
    private String month;
    private String day;
    private String hour;

    private int screenWidth;
    private int screenHeight;

    /**
     * The paint is centre-aligned, so the x passed to drawText is the middle of the text; text
     * size is 12 × density, e.g. 24 px at density 2.
     */
    public IsolineOverlay(Context context, AMap aMap, LinearLayout parentLayout) {
        super(context, aMap, parentLayout);

        density = DisplayUtils.getDisplayMetrics(this.context).density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        screenWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        screenHeight = DisplayUtils.getDisplayMetrics(context).heightPixels;
    }

    /**
     * Makes a new 160×50 bitmap on each call; x 80 is half the width, so the text is centred
     * horizontally with its baseline at y 40. labelBitmap and labelCanvas keep only the latest
     * bitmap.
     */
    private Bitmap drawLabel(String s, int color) {
        labelBitmap = Bitmap.createBitmap(160, 50, Bitmap.Config.ARGB_4444);
        labelCanvas = new Canvas(labelBitmap);
        // fully transparent background
        labelCanvas.drawColor(0x00FFFFFF);
        textPaint.setColor(color);
        labelCanvas.drawText(s, 80, 40, textPaint);
        return labelBitmap;
    }

    /**
     * count is the number of markers that existed before this redraw and i is the running label
     * index. An index at or past count adds a marker to the end of labelMarkers, while a lower
     * index reuses marker i. For example, with 3 old markers, labels 0 to 2 move existing markers
     * and label 3 adds one.
     */
    private void placeMarker(int count, int i, Bitmap bitmap, LatLng latLng) {
        if (i >= count) {
            markerOptions = new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(latLng);
            // map becomes null after release, and then no marker is added.
            if (map != null && labelMarkers != null) {
                labelMarkers.add(map.addMarker(markerOptions));
            }
        } else {
            // A reused marker that throws is only logged, and the remaining labels are still
            // placed.
            try {
                Marker marker = labelMarkers.get(i);
                marker.setPosition(latLng);
                marker.setAnchor(0.5f, 0.5f);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                if (!marker.isVisible()) {
                    marker.setVisible(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null parse result goes to showNoData. Otherwise the raw string is cached first, and then
     * the line slots, the polylines on the map and the labels are rebuilt. Last, the issue and
     * valid times are read from lineData.time into the text view.
     */
    final void parseResponse(String responseStr) {
        // lineData is replaced even when parsing fails, so drawLabels never sees the previous data
        // after a failed parse.
        if ((lineData = DataParser.fromJson2(LineDataModel.class, responseStr)) == null) {
            showNoData();
        } else {
            // Cached under requestUrl for 3600 seconds. Because a cache hit in updateData also
            // comes through here, each reuse writes the entry again and renews its lifetime.
            ACache.get(context).put(requestUrl, responseStr, 3600);
            hide();
            try {
                int lineNum;
                LatLng latLng;
                PolylineOptions polylineOptions1;
                int j;
                if (lineData != null) {
                    if (lineData.data == null) {
                        return;
                    }
                    lineNum = lineData.data.lineNum;
                    try {
                        // The first parse sizes each slot list to lineNum. Later parses grow it to
                        // max(lastLineCount, lineNum) so slots of an earlier, larger set stay
                        // addressable for hiding. For example, with lastLineCount 12 and lineNum
                        // 20, a 12-slot list grows to 20; with lineNum 8 it stays at 12.
                        if (polylines == null) {
                            polylines = new ArrayList<>(lineNum);

                            for (int i = 0; i < lineNum; i++) {
                                // i equals the current size here, so add(i, null) appends an empty
                                // slot.
                                polylines.add(i, null);
                            }
                        } else {
                            final int needSize = lastLineCount >= lineNum ? lastLineCount
                                    : lineNum;
                            if (polylines.size() < needSize) {
                                for (int i = polylines.size(); i < needSize; i++) {
                                    polylines.add(i, null);
                                }
                            }
                        }

                        if (polylineOptions == null) {
                            polylineOptions = new ArrayList<>(lineNum);
                            for (int i = 0; i < lineNum; i++) {
                                polylineOptions.add(i, null);
                            }
                        } else {
                            int needSize = lastLineCount >= lineNum ? lastLineCount
                                    : lineNum;
                            if (polylineOptions.size() < needSize) {
                                for (int i = polylineOptions.size(); i < needSize; i++) {
                                    polylineOptions.add(i, null);
                                }
                            }
                        }

                        lineSegments = new ArrayList<>();
                        for (j = 0; j < lineNum; j++) {
                            // lines must hold at least lineNum entries, and each lng list at least
                            // as many values as its lat list. Otherwise the exception is caught
                            // below and this parse stops before labels and times.
                            LineDataModel.LineData.LinesBean lineMessage = lineData.data.lines.get(j);
                            List<LatLng> latlngs = new ArrayList<>();
                            for (int k = 0; k < lineMessage.lat.size(); k++) {
                                double latitude = lineMessage.lat.get(k);
                                double longitude = lineMessage.lng.get(k);
                                latLng = new LatLng(latitude, longitude);
                                latlngs.add(latLng);
                            }
                            lineSegments.add(latlngs);
                            // Options are built or refreshed only for lines with at least 15
                            // points. Shorter lines empty their slot and hide its polyline.
                            if (latlngs.size() >= 15) {
                                // lineWidth is scaled by density, e.g. 1.5 × density 3 = 4.5 px.
                                float width = (float) lineMessage.lineWidth * density;
                                int color = Color.argb(
                                        lineMessage.lineColor.alpha, lineMessage.lineColor.r,
                                        lineMessage.lineColor.g, lineMessage.lineColor.b);
                                // An options object already in slot j is updated in place, so its
                                // polyline can later take it through setOptions.
                                polylineOptions1 = polylineOptions.get(j);

                                if (null == polylineOptions1) {
                                    polylineOptions1 = new PolylineOptions().width(width)
                                            .color(color).addAll(latlngs).zIndex(10);
                                } else {
                                    // Shown again because an earlier parse may have hidden this
                                    // slot as a leftover line.
                                    polylineOptions1.visible(true);
                                    polylineOptions1.setPoints(latlngs);
                                    polylineOptions1.color(color);
                                    polylineOptions1.width(width);
                                    polylineOptions1.zIndex(10);
                                }

                                polylineOptions.set(j, polylineOptions1);
                            } else {
                                polylineOptions.set(j, null);
                                Polyline shortLine = polylines.get(j);
                                if (shortLine != null) {
                                    shortLine.setVisible(false);
                                }
                            }
                        }
                        // hide lines left over from an earlier, larger data set
                        if (lastLineCount != 0 && lastLineCount > lineNum
                                && lastLineCount <= polylines.size()
                                && lastLineCount <= polylineOptions.size()) {
                            // With lastLineCount 12 and lineNum 8, slots 8 to 11 are hidden. The
                            // size checks keep get(i) inside both lists after clearOverlays has
                            // shrunk them.
                            for (int i = lineNum; i < lastLineCount; i++) {
                                PolylineOptions lineOption = polylineOptions.get(i);
                                Polyline polyline = polylines.get(i);
                                if (lineOption != null) {
                                    lineOption.visible(false);
                                }
                                if (polyline != null) {
                                    polyline.setVisible(false);
                                }
                            }
                        }
                        lastLineCount = lastLineCount >= lineNum ? lastLineCount
                                : lineNum;
                        // Moves options to the map. An existing polyline in the slot is shown and
                        // given the new options, while an empty slot gets a new polyline from the
                        // map stored under the same index. Slots holding null options, the short
                        // lines, are skipped.
                        for (int i = 0; i < lineNum; i++) {
                            PolylineOptions lineOption = polylineOptions.get(i);
                            Polyline polyline = polylines.get(i);
                            if (lineOption == null || lineOption == null)
                                continue;
                            // After release the map is null, so no polyline is drawn or updated.
                            if (map == null) {
                                continue;
                            }
                            lineOption.visible(true);
                            if (polyline != null) {
                                polyline.setVisible(true);
                                polyline.setOptions(lineOption);
                            } else {
                                Polyline line = map.addPolyline(lineOption);
                                polylines.set(i, line);
                            }
                        }
                        drawLabels();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } catch (Exception e) {
                Log.e("OceanLine", "parseJson: \u6570\u636e\u5f02\u5e38");
                return;
            }

            try {
                // lineData.time must have at least 16 characters: the first 12 are the issue time
                // as yyyyMMddHHmm, and characters 13 to 15 are an hour offset. For example, an
                // offset of "024" makes the valid time 24 hours after the issue time.
                if (lineData == null || lineData.time == null) return;
                String datetime = lineData.time;
                if (datetime != null && datetime.length() >= 16) {
                    org.joda.time.DateTime dt = org.joda.time.DateTime.parse(datetime.substring(0, 12), org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm"));
                    org.joda.time.DateTime validTime = dt.plusHours(Integer.parseInt(datetime.substring(13, 16)));
                    // publisher gets the day and hour of issue and time gets the valid day and
                    // hour, each with fixed suffix characters.
                    publisher = dt.toString("dd") + "\u65e5" + dt.toString("HH") + "\u65f6";
                    time = validTime.toString("dd") + "\u65e5" + validTime.toString("HH") + "\u65f6";
                    // The flag passed to updateText is whether textView is the first child of
                    // parentLayout.
                    if (parentLayout.getChildAt(0) == textView) {
                        updateText(true);
                    } else {
                        updateText(false);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Map objects are cleared and a toast naming the element is shown only while the overlay is
     * not visible. The frame is hidden and textView gets the element name in every case.
     */
    final void showNoData() {
        if (!visible) {
            clearOverlays();
            ToastUtils.showToast(context,
                    detail
                            + context.getString(R.string.nodata));
        }
        frame.setVisibility(View.GONE);
        if (textView != null && detail != null) {
            textView.setText(detail);
        }
    }

    /**
     * Returns the element code for index and sets detail as a side effect: 10 gives "WH", 5 gives
     * "PR", and any other index returns null and leaves detail unchanged.
     */
    private String getElementCode() {
        String label = null;
        switch (index) {
            case 10:
                label = "WH";
                detail = "\u6ce2\u9ad8";
                break;
            case 5:
                label = "PR";
                detail = "\u6d77\u538b";
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * count starts at -1 and is raised before each placeMarker, so the first label gets index 0.
     * labelCount is the number of markers before this pass, which decides reuse or adding, and
     * markers past the last index used are hidden at the end.
     */
    private void drawLabels() {
        if (lineSegments == null || lineData == null || lineData.data == null) return;
        if (labelMarkers == null) {
            labelMarkers = new ArrayList<>();
        }

        int labelCount = labelMarkers.size();
        int count = -1;

        // lineSegments has one entry per line of the last parse, so i also indexes
        // lineData.data.lines.
        for (int i = 0; i < lineSegments.size(); i++) {
            LineDataModel.LineData.LinesBean lineMessage = lineData.data.lines.get(i);
            int rgbColor = Color.argb(lineMessage.lineColor.alpha, lineMessage.lineColor.r,
                    lineMessage.lineColor.g, lineMessage.lineColor.b);
            // centre label of the line
            if (!Double.isNaN(lineMessage.clat) && !Double.isNaN(lineMessage.clng)
                    && lineMessage.ctype != null) {
                // A centre label needs a label of "TT", "HH" or "PR" and a ctype of "L" or "H". TT
                // shows L in blue and H in red, while HH and PR show L in red and H in blue. Any
                // other combination, such as WH, leaves text null and places no centre label.
                LatLng point = new LatLng(lineMessage.clat, lineMessage.clng);
                String ctype = lineMessage.ctype;
                String text = null;
                int color = 0;
                if ("TT".equals(label)) {
                    if ("L".equals(ctype)) {
                        text = "\u51b7";
                        color = Color.BLUE;
                    } else if ("H".equals(ctype)) {
                        text = "\u6696";
                        color = Color.RED;
                    }
                } else if ("HH".equals(label) || "PR".equals(label)) {
                    if ("L".equals(ctype)) {
                        text = "\u4f4e";
                        color = Color.RED;
                    } else if ("H".equals(ctype)) {
                        text = "\u9ad8";
                        color = Color.BLUE;
                    }
                }
                if (text != null && color != 0) {
                    count++;
                    placeMarker(labelCount, count, drawLabel(text, color),
                            point);
                }
            }
            // value labels on the line
            List<LatLng> pointList = lineSegments.get(i);
            if (pointList != null && pointList.size() > 0
                    && pointList.get(0) != null) {
                // Only values on the label grid get value labels, e.g. base 1000 and interval 4:
                // value 1008 leaves remainder 0 and is labelled, while 1010 leaves 2 and is
                // skipped.
                if ((lineMessage.val - lineData.data.labelBaseVal)
                        % lineData.data.labelInterVal != 0) continue;
                // Same 15-point threshold that parseResponse uses to draw a line, so labels sit
                // only on drawn lines.
                if (pointList.size() >= 15) {
                    // A closed line, whose first and last points are equal, gets a single label
                    // three quarters along its points, e.g. index 15 of 20. An open line gets
                    // labels at its first point and, when it has more than 10 points, at its last
                    // point.
                    if (pointList.get(0).latitude == pointList.get(
                            pointList.size() - 1).latitude
                            && pointList.get(0).longitude == pointList
                            .get(pointList.size() - 1).longitude) {
                        LatLng lablePoint = pointList.get(
                                pointList.size() * 3 / 4);
                        // PR values are rounded to whole numbers, e.g. 1012.6 becomes "1013";
                        // other elements print the value unchanged.
                        String labelText = "PR".equals(label) ? String.valueOf(Math.round(lineMessage.val)
                        ) : String.valueOf(lineMessage.val);
                        count++;
                        placeMarker(labelCount, count, drawLabel(labelText, rgbColor),
                                lablePoint);
                    } else {
                        LatLng lablePoint = pointList.get(0);
                        String labelText = "PR".equals(label) ? String.valueOf(Math.round(lineMessage.val)) : String.valueOf(lineMessage.val);
                        count++;
                        placeMarker(labelCount, count, drawLabel(labelText, rgbColor),
                                lablePoint);
                        if (pointList.size() > 10) {
                            lablePoint = pointList.get(pointList.size() - 1);
                            labelText = "PR".equals(label) ? String.valueOf(Math.round(lineMessage.val))
                                    : String.valueOf(lineMessage.val);
                            count++;
                            placeMarker(labelCount, count,
                                    drawLabel(labelText, rgbColor),
                                    lablePoint);
                        }
                    }
                }
            }
        }

        // hide markers not used this time
        for (int i = count + 1; i < labelCount; ++i) {
            // With 5 markers before this pass and 3 labels placed (count 2), markers 3 and 4 are
            // hidden rather than removed, so a later pass can reuse them.
            Marker labelMarker = labelMarkers.get(i);
            if (labelMarker != null) labelMarker.setVisible(false);
        }
    }

    /**
     * Removes every polyline and label marker from the map and sets the lists to null, so the next
     * parse and drawLabels create them again. lastLineCount, lineSegments and lineData are left as
     * they are.
     */
    final void clearOverlays() {
        int i;
        if (polylines != null) {
            Polyline line;
            for (i = 0; i < polylines.size(); i++) {
                line = polylines.get(i);
                if (line != null) {
                    line.remove();
                }
            }
            polylines.clear();
            polylines = null;
        }
        if (polylineOptions != null) {
            for (i = 0; i < polylineOptions.size(); i++) {
                polylineOptions.get(i);
            }
            polylineOptions.clear();
            polylineOptions = null;
        }
        if (labelMarkers != null) {
            Marker marker;
            for (i = 0; i < labelMarkers.size(); i++) {
                marker = labelMarkers.get(i);
                if (marker != null) {
                    marker.remove();
                }
            }
            labelMarkers.clear();
            labelMarkers = null;
        }
        if (textView != null) {
            textView.setText("                             " + detail);
        }
    }

    /**
     * A new fetch happens only when tag is not title, no time has been fetched yet, or the day of
     * month or hour of startPoint differs from that of endPoint, the last fetched time. A repeated
     * call for the same level, day and hour therefore changes nothing on the map.
     */
    public final void updateData() {
        if (!visible) {
            showTemporarily();
        }

        Log.e("OceanLine", "updateData: " + System.currentTimeMillis());

        if (startPoint == null) {
            IllegalArgumentException paramsException = new IllegalArgumentException("no time to display data");
        }
        if (index == -1) {
            IllegalArgumentException paramsException = new IllegalArgumentException("no id to display data");
        }
        // label has to be set before the URL is built, and this call also sets detail for the
        // toast and text view.
        label = getElementCode();
        if (label == null) {
            IllegalArgumentException paramsException = new IllegalArgumentException("no level to display data");
        }
        if (tag != title || endPoint == null
                || endPoint.getDayOfMonth() != startPoint.getDayOfMonth()
                || endPoint.getHourOfDay() != startPoint.getHourOfDay()) {
            // Records what is being fetched so the check above can skip the next identical call.
            endPoint = startPoint;
            tag = title;
            year = startPoint.toString("yyyy");
            month = startPoint.toString("MM");
            day = startPoint.toString("dd");
            hour = startPoint.toString("HH");

            String uri = null;
            // Index 5 and index 10 each have their own endpoint, and for index 10 the endpoint
            // depends on useTestServer. Any other index shows no data.
            if (index == 5) {
                uri = "http://weather1.seaweather.example/gfs/isolinedata";
            } else if (index == 10) {
                uri = useTestServer ? "http://ocean.seaweather.example//hy1Suo/isolinedata/" : "http://ocean.seaweather.example/wavewatch/isolinedata";
            }
            if (uri == null) {
                showNoData();
                return;
            }

            // requestUrl repeats the request values as a query string, so it can serve as the
            // cache key. The actual POST goes to the bare uri with the same values added as
            // parameters.
            StringBuffer sb = new StringBuffer();
            sb.append(uri).append("?level=").append(title).append("&elem=").append(label).append("&year=").append(year).append("&month=").append(month).append("&day=")
                    .append(day).append("&hour=").append(hour);
            requestUrl = sb.toString();
            Log.e("OceanLine", "updateData: " + requestUrl);
            String result = ACache.get(context).getAsString(requestUrl);

            if (result != null) {
                parseResponse(result);
            } else {
                // IsolineCallback copies requestUrl in its constructor, so requestUrl must be
                // assigned before this call, as it is above.
                RequestBuilder.create(context).setPath(uri).addParam("elem", getElementCode()).addParam("level", title).addParam("year", year).addParam("month", month).addParam("day", day).addParam("hour", hour).post().execute(new IsolineCallback(this));
            }
        }
    }

    @Override
    public final void setScale(float scale) {
        super.setScale(scale);
    }

    /**
     * Clears lines and labels, removes the extra markers, and drops the map so later parses draw
     * nothing. It then detaches textView and hides parentLayout once it has no children, and
     * parentLayout must not be null here.
     */
    public final void release() {
        clearOverlays();
        if (extraMarkers != null) {
            for (Marker marker : extraMarkers) {
                marker.remove();
            }
            extraMarkers = null;
        }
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
}
