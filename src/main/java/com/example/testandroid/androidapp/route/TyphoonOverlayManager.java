/*
 * Draws typhoon tracks and their forecasts on an AMap map and collects a RouteItem row for each
 * drawn point. setTyphoon must come first: it filters and reverses the track list, sizes mOverlays
 * to it, creates mInfos and draws two fixed reference polylines. showTyphoon(index) then moves the
 * camera and adds point markers, a route line, a start label, wind-radius shapes for the latest
 * point and a dotted forecast line, storing these map objects in one RouteOverlays slot per track.
 * showRadii draws radius shapes for any point into the shared circles and polygons lists;
 * removeTyphoon and clear take drawn objects back off the map.
 */
package com.example.testandroid.androidapp.route;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.Typhoon;
import com.example.testandroid.androidapp.utils.WindUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TyphoonOverlayManager {

    private AMap mMap;
    private Context mContext;
    private Typhoon mTyphoon;
    /**
     * One slot per entry of the reversed mTyphoon.data, filled by showTyphoon at the same index
     * and emptied by removeTyphoon or clear.
     */
    private RouteOverlays[] mOverlays;
    /**
     * Rows for observed points from addTyphoonInfo followed by forecast rows from
     * addForecastMarkers, in drawing order; null until setTyphoon sees a non-empty list, and null
     * again after clear.
     */
    private List<RouteItem> mInfos;
    private List<Typhoon.Data.Points> points;
    /**
     * Scratch outline for the radius polygon of the track being drawn; replaced with a new list
     * before each r30 or r50 pass.
     */
    private List<LatLng> mEdgePoints;
    /**
     * Shapes drawn by showRadii, kept apart from the per-track shapes in RouteOverlays;
     * clearRadiusOverlays empties these lists but keeps them.
     */
    List<Circle> circles;
    List<Polygon> polygons;
    List<LatLng> polygons_p;//保存多边形点集合
    /**
     * The two fixed reference lines; while this is non-null, setTyphoon does not draw them again.
     */
    private List<Polyline> polylines;

    private int counter = 0;

    public TyphoonOverlayManager(Context context, AMap amap) {
        mMap = amap;
        mContext = context;
    }

    /**
     * Example: 35.0 fails the 51.0 and 41.5 tests and passes 32.7, giving the orange dot; any
     * speed under 17.2, including the -9999 that forecast data can carry, gives green.
     */
    private static int getWindLevelIcon(double windSpeed) {
        int icon;
        if (windSpeed >= 51.0) {
            icon = R.drawable.point_red;
        } else if (windSpeed >= 41.5) {
            icon = R.drawable.point_purple;
        } else if (windSpeed >= 32.7) {
            icon = R.drawable.point_orange;
        } else if (windSpeed >= 24.5) {
            icon = R.drawable.point_yellow;
        } else if (windSpeed >= 17.2) {
            icon = R.drawable.point_blue;
        } else {
            icon = R.drawable.point_green;
        }
        return icon;
    }

    /**
     * size is an integer divisor of the resource bitmap's width and height; 0 means the default of
     * 5, so a 100x100 image becomes 20x20, while showTyphoon passes 2 for the larger
     * current-position icon. The 0.5 anchor centres the image on the position.
     */
    private Marker addPointMarker(LatLng position, int icon, int size, String title) {
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                icon);
        if (size == 0)
            size = 5;
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / size, bitmap.getHeight() / size, true);
        BitmapDescriptor d = BitmapDescriptorFactory.fromBitmap(resized);
        MarkerOptions options = new MarkerOptions().position(position).icon(d);
        Marker m = mMap.addMarker(options);
        m.setAnchor(0.5f, 0.5f);
        m.setTitle(title);
        return m;
    }

    /**
     * Starts at beginning and then follows the markers in array order, so with sorted forecast
     * markers the line runs from the observed centre forward in time; returns null for a null or
     * empty array, and every element must be non-null.
     */
    private Polyline addDottedPolyline(LatLng beginning, Marker[] marks, int color) {
        Polyline line = null;
        if (marks != null && marks.length > 0) {
            List<LatLng> linePoints = new ArrayList<LatLng>(marks.length + 1);
            linePoints.add(beginning);
            for (Marker m : marks)
                linePoints.add(m.getPosition());
            PolylineOptions options = new PolylineOptions().width(8).color(color).addAll(linePoints).zIndex(5);
            line = mMap.addPolyline(options);
            line.setDottedLine(true);
        }
        return line;
    }

    /**
     * Joins the markers in order; fewer than two markers yields null instead of a one-point line,
     * which clearOverlays handles through its null check.
     */
    private Polyline addRoutePolyline(Marker[] marks) {
        Polyline line = null;
        if (marks != null && marks.length >= 2) {
            List<LatLng> linePoints = new ArrayList<LatLng>(marks.length);
            for (Marker m : marks) {
                LatLng p = m.getPosition();
                linePoints.add(p);
            }

            PolylineOptions options = new PolylineOptions().width(8).color(0xFF4B73F6).addAll(linePoints).zIndex(5);
            line = mMap.addPolyline(options);
        }
        return line;
    }

    private Text addLabel(double latitude, double longitude, String text, int color) {
        TextOptions options = new TextOptions();
        // backgroundColor 0xFFFFFF has a zero alpha byte, so the label has no visible background.
        options.position(new LatLng(latitude, longitude))
                .text(text).fontColor(color).backgroundColor(0xFFFFFF)
                .fontSize(30).align(4, 8).zIndex(1.0f).typeface(Typeface.DEFAULT_BOLD);
        return mMap.addText(options);
    }

    /**
     * Shared by both outline builders: SCREEN_DEGREE is the angular step between outline points,
     * ANGLE_A turns a compass direction wd into a math angle (90 - wd, counter-clockwise from
     * east) and ANGLE_B is half the width of each 90-degree sector.
     */
    private static final double SCREEN_DEGREE = 1.0;
    private static final double ANGLE_A = 90.0;
    private static final double ANGLE_B = 45.0f;

    /**
     * Title is the part of data.id after the first "-" (the whole id when there is none, since
     * indexOf gives -1), then cname or ename, then a space and ccc. In this method a value of 0
     * counts as missing and leaves the RouteItem field unset.
     */
    private void addTyphoonInfo(Typhoon.Data.Points pts, Typhoon.Data data) {
        RouteItem item = new RouteItem(this);
        if (data.cname != null)
            item.title = data.id.substring(data.id.indexOf("-") + 1) + data.cname + " " + data.ccc;
        else if (data.ename != null)
            item.title = data.id.substring(data.id.indexOf("-") + 1) + data.ename + " " + data.ccc;
        else item.title = data.id.substring(data.id.indexOf("-") + 1) + " " + data.ccc;
        item.typhoonId = data.id;
        item.time = pts.odate;

        if (pts.centerInfo.centerWS != 0)
            item.windSpeed = pts.centerInfo.centerWS + "米/秒";
        if (pts.centerInfo.centerSLP != 0)
            item.pressure = Math.round(pts.centerInfo.centerSLP) + "百帕";

        item.lat = pts.centerInfo.lat;
        item.lng = pts.centerInfo.lng;

        if (pts.centerInfo.pastWS != 0)
            item.moveSpeed = pts.centerInfo.pastWS + "米/秒";
        if (pts.centerInfo.pastWD != 0)
            item.moveDirection = "" + WindUtils.getWindDirectionName(pts.centerInfo.pastWD);

        // Range text from the smallest and largest radius: [200, 250, 200] gives "200.0千米-250.0千米"
        // because doubles concatenate with ".0"; equal radii give one value, and an empty list
        // leaves high 0 and lower 9999, so no range is set.
        if (pts.r30 != null) {
            double high = 0f;
            double lower = 9999f;
            for (int i = 0; i < pts.r30.size(); i++) {
                double temp = pts.r30.get(i).radius;
                high = high > temp ? high : temp;
                lower = lower < temp ? lower : temp;
            }
            if (high != 0 || lower != 9999)
                if (high == lower)
                    item.r30Range = (lower + "千米");
                else item.r30Range = (lower + "千米-" + high + "千米");
        }
        // Same range rule for the 50 radii.
        if (pts.r50 != null) {
            double high = 0f;
            double lower = 9999f;
            for (int i = 0; i < pts.r50.size(); i++) {
                double temp = pts.r50.get(i).radius;
                high = high > temp ? high : temp;
                lower = lower < temp ? lower : temp;
            }
            if (high != 0 || lower != 9999)
                if (high == lower)
                    item.r50Range = (lower + "千米");
                else item.r50Range = (lower + "千米-" + high + "千米");
        }
        item.isObserved = true;
        mInfos.add(item);
    }

    /**
     * Used only by showRadii, which must first create circles, polygons and polygons_p; polygons_p
     * is cleared so each call starts a fresh outline. A single radius becomes a circle in metres
     * (km * 1000) with a fixed fill of 255, whose alpha byte is zero, and a fixed dark stroke in
     * place of the passed colours; several radii are joined into one polygon of 90 points per
     * entry, walking the list from last to first.
     */
    private void drawRadiusShape(List<Typhoon.Data.Points.RValue> rValues, double top, double left, int fillColor, int strokeColor) {
        if (polygons_p != null) {
            polygons_p.clear();
        }
        if (rValues != null && rValues.size() > 0) {
            if (rValues.size() == 1) {
                CircleOptions options = new CircleOptions().fillColor(255).strokeColor(0xAA000000)
                        .center(new LatLng(top, left)).strokeWidth(5).radius((int) (rValues.get(0).radius * 1000));
                circles.add(mMap.addCircle(options));
            } else {
                for (int i = rValues.size() - 1; i >= 0; i--) {
                    // The sector spans angle_a ± 45 degrees. When wd is a multiple of 90 it is
                    // shifted by 45 first: wd 0 gives angle_a 45 and points from 0 to 89 degrees,
                    // the north-east quarter, rather than a sector centred on north.
                    double angle_a = ANGLE_A - rValues.get(i).wd;
                    if (rValues.get(i).wd % 90 == 0.0)
                        angle_a -= 45;
                    double angle = angle_a - ANGLE_B;
                    // The span is always ANGLE_B * 2 = 90 degrees, so loop is 90 points, one per
                    // degree.
                    int loop = (int) Math.round((angle_a + ANGLE_B - angle) / SCREEN_DEGREE);
                    // Kilometres to degrees at 110 km per degree, used unchanged for both latitude
                    // and longitude: a 220 km radius puts points 2 degrees from the centre.
                    double length = rValues.get(i).radius * SCREEN_DEGREE / 110.0f;
                    for (int j = 0; j < loop; j++) {
                        // x is the longitude offset (cosine) and y the latitude offset (sine), so
                        // angle 0 points east and 90 points north.
                        double x = left + length * Math.cos((angle + SCREEN_DEGREE * j) * Math.PI / 180.0);
                        double y = top + length * Math.sin((angle + SCREEN_DEGREE * j) * Math.PI / 180.0);
                        LatLng p = new LatLng(y, x);
                        polygons_p.add(p);
                    }
                }
                PolygonOptions options = new PolygonOptions().addAll(polygons_p).strokeWidth(1f)
                        .strokeColor(strokeColor).fillColor(fillColor).zIndex(5);
                polygons.add(mMap.addPolygon(options));
            }
        }
    }

    /**
     * Same sector math as drawRadiusShape but without the multiple-of-90 shift, so wd 0 gives
     * angle_a 90 and points from 45 to 134 degrees, centred on north; points are appended to
     * mEdgePoints, which the caller resets.
     */
    private void addCirclePoints(double top, double left, double rValue, double windDirection) {
        double angle_a = ANGLE_A - windDirection;
        double angle = angle_a - ANGLE_B;
        int loop = (int) Math.round((angle_a + ANGLE_B - angle) / SCREEN_DEGREE);
        double length = rValue * SCREEN_DEGREE / 110.0f;
        for (int i = 0; i < loop; i++) {
            double x = left + length * Math.cos((angle + SCREEN_DEGREE * i) * Math.PI / 180.0);
            double y = top + length * Math.sin((angle + SCREEN_DEGREE * i) * Math.PI / 180.0);
            LatLng p = new LatLng(y, x);
            mEdgePoints.add(p);
        }
    }

    /**
     * Per-track version of drawRadiusShape that stores its shapes in the given RouteOverlays,
     * whose circles and polygons lists showTyphoon creates before calling. A null list draws
     * nothing; one radius gives a circle as in drawRadiusShape.
     */
    private void drawRadiusOverlay(List<Typhoon.Data.Points.RValue> rValue, double top, double left, RouteOverlays typhoonOverlays, int fillColor, int strokeColor) {
        if (mEdgePoints != null) {
            mEdgePoints.clear();
            mEdgePoints = null;
        }
        mEdgePoints = new ArrayList<LatLng>();
        if (rValue == null)
            return;
        if (rValue.size() == 1) {
            List<Circle> circles = typhoonOverlays.circles;
            double radius = rValue.get(0).radius;
            CircleOptions options = new CircleOptions().fillColor(255).strokeColor(0xAA000000)
                    .center(new LatLng(top, left)).strokeWidth(5).radius((int) (radius * 1000));
            Circle c = mMap.addCircle(options);
            circles.add(c);
        } else {
            for (int i = rValue.size() - 1; i >= 0; i--) {
                addCirclePoints(top, left, rValue.get(i).radius, rValue.get(i).wd);
            }
            List<Polygon> polygons = typhoonOverlays.polygons;
            Polygon polygon = null;
            // Fewer than three points, as with an empty list, cannot form a polygon; null is still
            // appended to polygons, and both clear loops skip null entries.
            if (mEdgePoints != null && mEdgePoints.size() >= 3) {
                PolygonOptions options = new PolygonOptions().addAll(mEdgePoints).strokeWidth(1f)
                        .strokeColor(strokeColor).fillColor(fillColor).zIndex(5);
                polygon = mMap.addPolygon(options);
            }
            polygons.add(polygon);
        }
    }

    private boolean keepFinished = false;

    /**
     * Takes effect only if called before setTyphoon, which then keeps finished tracks whose ccc is
     * not "中国".
     */
    public final void keepFinishedData() {
        keepFinished = true;
    }

    /**
     * Builds markers and RouteItem rows for one point's forecasts, ordered by forecast hour
     * through ForecastKeyComparator, so the returned array suits addDottedPolyline. For key "24"
     * the row time is the point's odate parsed as yyyy-MM-dd HH:mm:ss plus 24 hours; another odate
     * format or a non-numeric key throws. Here -9999, not 0, marks a missing value, and the title
     * always uses cname, unlike addTyphoonInfo.
     */
    private Marker[] addForecastMarkers(Typhoon.Data data, Typhoon.Data.Points pts) {
        int length = pts.foreInfo.size();
        Marker[] forecastMarks = new Marker[length];
        List<String> keys = new ArrayList<>(pts.foreInfo.keySet());
        Collections.sort(keys, new ForecastKeyComparator(this));
        for (int i = 0; i < length; i++) {
            String s = keys.get(i);
            Typhoon.Data.Points.ForeInfo info = pts.foreInfo.get(keys.get(i));
            forecastMarks[i] = addPointMarker(new LatLng(info.lat, info.lng),
                    getWindLevelIcon(info.centerWS), 0, data.id);
            RouteItem item = new RouteItem(this);
            item.title = data.id.substring(data.id.indexOf("-") + 1) + data.cname + " " + data.ccc;
            item.typhoonId = data.id;
            item.time = org.joda.time.DateTime.parse(pts.odate, org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).plusHours(Integer.parseInt(s))
                    .toString("yyyy-MM-dd HH:mm:ss");
            if (info.centerWS != -9999)
                item.windSpeed = info.centerWS + "米/秒";
            if (info.centerSLP != -9999)
                item.pressure = Math.round(info.centerSLP) + "百帕";

            item.lat = info.lat;
            item.lng = info.lng;

            if (info.pastWS != -9999)
                item.moveSpeed = info.pastWS + "米/秒";
            if (info.pastWD != -9999)
                item.moveDirection = "" + WindUtils.getWindDirectionName(info.pastWD);
            item.isObserved = false;
            mInfos.add(item);
        }
        return forecastMarks;
    }

    /**
     * Removes one track's map objects and nulls each reference, so a second call finds nothing to
     * remove. It ends with clearRadiusOverlays, which also removes the radius shapes of every
     * other track and those from showRadii.
     */
    private void clearOverlays(RouteOverlays tOverlays) {
        if (tOverlays.pointMarkers != null && tOverlays.pointMarkers.length > 0) {
            for (Marker p : tOverlays.pointMarkers) {
                if (p != null)
                    p.remove();
            }
            tOverlays.pointMarkers = null;
        }
        if (tOverlays.pathLine != null) {
            tOverlays.pathLine.remove();
            tOverlays.pathLine = null;
        }
        if (tOverlays.label != null) {
            tOverlays.label.remove();
            tOverlays.label = null;
        }
        if (tOverlays.altMarkers != null && tOverlays.altMarkers.length > 0) {
            for (Marker p : tOverlays.altMarkers)
                if (p != null)
                    p.remove();
            tOverlays.altMarkers = null;
        }

        if (tOverlays.altPathLine != null) {
            tOverlays.altPathLine.remove();
            tOverlays.altPathLine = null;
        }

        if (tOverlays.polygons != null && tOverlays.polygons.size() > 0) {
            for (Polygon p : tOverlays.polygons)
                if (p != null)
                    p.remove();
            tOverlays.polygons = null;
        }
        if (tOverlays.circles != null && tOverlays.circles.size() > 0) {
            for (Circle circle : tOverlays.circles)
                if (circle != null)
                    circle.remove();
            tOverlays.circles = null;
        }

        clearRadiusOverlays();
    }

    /**
     * Radius shapes of every track slot are removed and their lists nulled; the shared showRadii
     * lists are emptied but kept for reuse.
     */
    private void clearRadiusOverlays() {

        if (mOverlays != null && mOverlays.length > 0) {
            for (RouteOverlays tOverlays : mOverlays) {
                if (tOverlays != null) {
                    if (tOverlays.polygons != null && tOverlays.polygons.size() > 0) {
                        for (Polygon p : tOverlays.polygons)
                            if (p != null)
                                p.remove();
                        tOverlays.polygons = null;
                    }
                    if (tOverlays.circles != null && tOverlays.circles.size() > 0) {
                        for (Circle circle : tOverlays.circles)
                            if (circle != null)
                                circle.remove();
                        tOverlays.circles = null;
                    }
                }
            }
        }

        if (circles != null) {
            for (Circle c : circles) {
                c.remove();
            }
            circles.clear();
        }

        if (polygons != null) {
            for (Polygon p : polygons) {
                p.remove();
            }
            polygons.clear();
        }

        if (polygons_p != null) {
            polygons_p.clear();
        }
    }

    /**
     * With mInfos and polylines set to null, the next setTyphoon recreates mInfos for non-empty
     * data and draws the reference lines again.
     */
    public final void clear() {
        if (mOverlays != null && mOverlays.length > 0) {
            for (RouteOverlays tOverlays : mOverlays) {
                if (tOverlays != null) {
                    clearOverlays(tOverlays);
                }
            }
        }
        if (mInfos != null) {
            mInfos.clear();
            mInfos = null;
        }
        if (polylines != null) {
            for (Polyline l : polylines)
                l.remove();
            polylines.clear();
            polylines = null;
        }
        clearRadiusOverlays();
    }

    /**
     * Indexes outside the filtered list are ignored; setTyphoon must have run, and the track needs
     * at least one point.
     */
    public final void showTyphoon(int index) {
        if (index < mTyphoon.data.size()) {

            Typhoon.Data data = mTyphoon.data.get(index);
            Typhoon.Data.Points endPts = data.points.get(data.points.size() - 1);
            LatLng target = new LatLng(endPts.centerInfo.lat, endPts.centerInfo.lng);
            try {
                // Centres the view 2 degrees north of the latest point at zoom 6; a camera failure
                // is printed and drawing continues.
                LatLng latLng = new LatLng(target.latitude + 2, target.longitude);
                mMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                mMap.moveCamera(CameraUpdateFactory.zoomTo(6f));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            RouteOverlays[] overlaysArray = mOverlays;
            RouteOverlays overlays = new RouteOverlays();
            overlays.pointMarkers = new Marker[data.points.size()];
            for (int i = 0, n = data.points.size(); i < n; i++) {
                Typhoon.Data.Points pts = data.points.get(i);
                double top = pts.centerInfo.lat;
                double left = pts.centerInfo.lng;
                LatLng position = new LatLng(top, left);

                //当前中台预报实况位置
                if (i == n - 1 && data.ccc.equals("中国")) {
                    overlays.pointMarkers[i] = addPointMarker(position, R.drawable.typhoon, 2, data.id);
                    overlays.pointMarkers[i].setZIndex(5);

                    if (mEdgePoints != null) {
                        mEdgePoints.clear();
                        mEdgePoints = null;
                    }
                    mEdgePoints = new ArrayList<LatLng>();
                    if (overlays.circles == null) {
                        overlays.circles = new ArrayList<>();
                    }

                    if (overlays.polygons == null) {
                        overlays.polygons = new ArrayList<>();
                    }

                    drawRadiusOverlay(pts.r30, top, left, overlays, 0x33FFFF00, 0xFFFFFF00);
                    drawRadiusOverlay(pts.r50, top, left, overlays, 0x33FF0000, 0xFFFF0000);
                } else {
                    overlays.pointMarkers[i] = addPointMarker(position,
                            getWindLevelIcon(pts.centerInfo.centerWS), 0, data.id);
                }
                addTyphoonInfo(pts, data);
            }
            overlays.pathLine = addRoutePolyline(overlays.pointMarkers);

            Typhoon.Data.Points start = data.points.get(0);
            // Start label: cname, or ename when cname is null or empty, in red for "中国" tracks; a
            // track whose ename is "TD" gets "热带低压" in green; others get no label.
            if (data.ccc.equals("中国")) {
                String label = data.cname;
                if (label == null || label.equals(""))
                    label = data.ename;
                overlays.label = addLabel(start.centerInfo.lat, start.centerInfo.lng, label, 0xFFFF0000);
            } else if ("TD".equals(data.ename)) {
                overlays.label = addLabel(start.centerInfo.lat, start.centerInfo.lng, "热带低压", 0xFF00FF00);
            }

            // add forecast info
            if (!data.isfinished) {
                boolean dValid = false;
                final int ptsSize = data.points.size() - 1;
                String m = "";

                m = data.points.get(ptsSize).odate;
                for (int i = ptsSize; i >= 0; i--) {
                    //比较该时次与最新时次的年、月、日、时
                    String nm = "";
                    nm = data.points.get(i).odate;
                    dValid = false;

                    String y1 = "";
                    String y2 = "";
                    String m1 = "";
                    String m2 = "";
                    String d1 = "";
                    String d2 = "";
                    // Fixed positions in "yyyy-MM-dd HH...": 0-5 is the year with its "-", 5-7 the
                    // month, 8-10 the day and 11-13 the hour; a shorter odate throws.
                    y1 = m.substring(0, 5);
                    y2 = nm.substring(0, 5);
                    m1 = m.substring(5, 7);
                    m2 = nm.substring(5, 7);
                    d1 = m.substring(8, 10);
                    d2 = nm.substring(8, 10);
                    String aHour = m.substring(11, 13);
                    String bHour = nm.substring(11, 13);
                    int a_h = Integer.parseInt(aHour);
                    int b_h = Integer.parseInt(bHour);
                    if (y1.equals(y2)) {
                        if (m1.equals(m2)) {
                            if (d1.equals(d2)) {
                                if ((a_h - b_h) <= 12) {
                                    dValid = true;
                                }
                            } else {
                                // Earlier day: with the latest at 08h and an earlier point at 20h
                                // the day before, the difference is 12 hours, which is valid.
                                if ((Integer.parseInt(d1) - Integer.parseInt(d2)) * 24 + a_h - b_h <= 12) {
                                    dValid = true;
                                }
                            }
                        } else {
                            // Different month: valid only when the latest point is on day "01" and
                            // the earlier one is on the previous day; 08h against 20h gives 8 + 24
                            // - 20 = 12, which is valid.
                            if (d1.equals("01")) {
                                if (a_h + 24 - b_h <= 12) {
                                    dValid = true;
                                }
                            }
                        }
                    } else {
                        // Different year: the same hour check, valid only when the latest point is
                        // on 01-01.
                        if (m1.equals("01") && d1.equals("01")) {
                            if (a_h + 24 - b_h <= 12) {
                                dValid = true;
                            }
                        }
                    }
                    if (dValid && data.points.get(i).foreInfo != null) {
                        Typhoon.Data.Points pts = data.points.get(i);
                        overlays.altMarkers = addForecastMarkers(data, pts);

                        LatLng center = new LatLng(pts.centerInfo.lat, pts.centerInfo.lng);
                        int color;
                        // The dotted line's colour comes from ccc: red for "中国", green for "日本",
                        // blue otherwise.
                        switch (data.ccc) {
                            case "中国":
                                color = 0xFFFF0000;
                                break;
                            case "日本":
                                color = 0xFF00FF00;
                                break;
                            default:
                                color = 0xFF4B73F6;
                                break;
                        }
                        overlays.altPathLine = addDottedPolyline(center, overlays.altMarkers, color);
                        if (overlays.altMarkers != null && overlays.altMarkers.length > 0)
                            break;
                    }
                }
            }

            // overlaysArray is mOverlays, so the slot must be stored before the next line reads it
            // back to open the info window of the latest point marker.
            overlaysArray[index] = overlays;
            //显示当前中台位置的气泡
            mOverlays[index].pointMarkers[mOverlays[index].pointMarkers.length - 1].showInfoWindow();
        }
    }

    /**
     * Clears all radius shapes, including those of tracks drawn by showTyphoon, then draws r30 and
     * r50 around (top, left), which need not be the centre stored in pts.
     */
    public final void showRadii(double top, double left, Typhoon.Data.Points pts) {
        clearRadiusOverlays();

        if (circles == null) {
            circles = new ArrayList<Circle>();
        }

        if (polygons == null) {
            polygons = new ArrayList<Polygon>();
        }
        if (polygons_p == null) {
            polygons_p = new ArrayList<LatLng>();
        }

        drawRadiusShape(pts.r30, top, left, 0x33FFFF00, 0xFFFFFF00);
        drawRadiusShape(pts.r50, top, left, 0x33FF0000, 0xFFFF0000);
    }

    /**
     * Mutates the passed object. Walking backward keeps removals from shifting entries not yet
     * visited; the reverse then makes index 0 the last entry of the filtered list, and later index
     * arguments refer to this order.
     */
    public final void setTyphoon(Typhoon typhoon) {
        mTyphoon = typhoon;
        if (!keepFinished)
            for (int i = typhoon.data.size() - 1; i >= 0; i--) {
                Typhoon.Data data = typhoon.data.get(i);
                if (!data.ccc.equals("中国") && data.isfinished == true)
                    typhoon.data.remove(i);
            }
        Collections.reverse(typhoon.data);
        if (mTyphoon != null && mTyphoon.data != null
                && mTyphoon.data.size() > 0) {
            mOverlays = new RouteOverlays[mTyphoon.data.size()];
            mInfos = new ArrayList<>();
            points = new ArrayList<>();
        }

        //黄线、红线默认是黄色、红色

        List<LatLng> linePoints = new ArrayList<LatLng>();
        linePoints.add(new LatLng(0, 105));
        linePoints.add(new LatLng(0, 120));
        linePoints.add(new LatLng(15, 132));
        linePoints.add(new LatLng(34, 132));

        List<LatLng> linePoints1 = new ArrayList<LatLng>();
        linePoints1.add(new LatLng(0, 105));
        linePoints1.add(new LatLng(4.5, 113));
        linePoints1.add(new LatLng(11, 119));
        linePoints1.add(new LatLng(18, 119));
        linePoints1.add(new LatLng(22, 127));
        linePoints1.add(new LatLng(34, 127));

        // Drawn only once: after the first call polylines stays non-null until clear.
        if (polylines == null) {
            polylines = new ArrayList<>();
            Polyline polyline = mMap.addPolyline(new PolylineOptions().
                    addAll(linePoints).width(5).color(0xFFFFFF00).zIndex(5));
            Polyline polyline1 = mMap.addPolyline(new PolylineOptions().
                    addAll(linePoints1).width(5).color(0xFFFF0000).zIndex(5));
            polylines.add(polyline);
            polylines.add(polyline1);
        }
    }

    /**
     * Removes the slot's map objects, and through clearOverlays every track's radius shapes; the
     * track's RouteItem rows stay in mInfos.
     */
    public final void removeTyphoon(int i) {
        if (i < mOverlays.length)
            clearOverlays(mOverlays[i]);
    }

    /**
     * Returns the live list rather than a copy; it is null before setTyphoon has seen data and
     * after clear.
     */
    public final List<RouteItem> getInfos() {
        return mInfos;
    }
}
