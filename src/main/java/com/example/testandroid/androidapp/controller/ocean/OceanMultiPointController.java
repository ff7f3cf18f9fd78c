/*
 * Lets the user drag a straight line on the map, or supply a path, and fetches profile data along
 * it. startLine disables panning and zooming, puts the start position into points twice and adds a
 * polyline. onTouch then moves the end point on ACTION_MOVE, and on ACTION_UP posts both endpoints
 * to the hy1Suo or hycom service. updateData posts a whole path to the hycom service instead. The
 * callbacks store the parsed reply in profile and then call hide and openProfileActivity, or
 * showNoData, so profile and points are the state they share with this class.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.OceanMultiPointActivity;
import com.example.testandroid.androidapp.model.HycomeProfile;
import com.example.testandroid.androidapp.http.AppConfig;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多段线温盐剖面控制器
 */

public final class OceanMultiPointController extends BaseOverlay {

    /**
     * The line being drawn: created by startLine, widened on release, and removed by clear or by
     * the next startLine.
     */
    private Polyline line;
    // 折线的起点和终点
    private ArrayList<LatLng> points = new ArrayList<>(2);

    // 是否正在绘制折线
    private boolean drawing;

    private String year;

    private String month;

    private String day;

    private String hour;

    // 请求地址
    private String hycomUrl;

    private String hy1SuoUrl;

    // 是否使用 hy1Suo 数据接口
    private boolean useHy1Suo = AppConfig.updateEnabled;

    // 地图投影
    private Projection projection;

    // 剖面数据
    HycomeProfile profile;

    public OceanMultiPointController(Context ctx, AMap map) {
        super(ctx, map, null);
        // The projection is taken once here and later turns touch pixels into coordinates in
        // onTouch.
        projection = map.getProjection();
    }

    /**
     * 显示空数据
     */
    final void showNoData() {
        // 悬浮窗未显示时提示用户无数据
        if (!visible) {
            // Reached from all three callbacks when the reply is unusable or has a non-zero
            // status_code, and from the hy1Suo and hycom callbacks on transport failure too.
            ToastUtils.showToast(context, context.getString(R.string.nodata));
        }
        // 隐藏悬浮窗
        if (frame != null) frame.setVisibility(View.GONE);

    }

    /**
     * 打开剖面图页面
     */
    final void openProfileActivity() {
        // Opens only when the last parsed profile has status_code 0. It reads points at index 0
        // and 1, which startLine or updateData put there.
        if (profile != null && profile.status_code == 0) {
            Intent intent = new Intent(context, OceanMultiPointActivity.class);
            intent.putExtra("profile", profile);
            intent.putExtra("startLatlng", CoordinateFormat.formatCoordinates(points.get(0).latitude, points.get(0).longitude));
            intent.putExtra("endLatlng", CoordinateFormat.formatCoordinates(points.get(1).latitude, points.get(1).longitude));
            context.startActivity(intent);
        }
    }


    /**
     * 移除折线
     */
    public final void clear() {
        if (line != null) { line.remove(); line = null; }
        // After clear, map is null, and startLine and the ACTION_UP branch both dereference it, so
        // neither may run on this controller afterwards.
        map = null;
    }


    /**
     * 地图触摸事件
     *
     * @param event 事件
     */
    public final void onTouch(MotionEvent event) {
        // Only ACTION_MOVE and ACTION_UP are handled, and only while drawing is true, which
        // startLine sets; other actions, and any touch when not drawing, are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Screen pixels become a LatLng through the projection and replace index 1,
                    // which exists because startLine adds the start point twice.
                    LatLng point = projection.fromScreenLocation(new Point(x, y));
                    points.set(1, point);
                    line.setPoints(points);
                    // Width 10 marks the finished line, against 5 while it is being dragged.
                    line.setWidth(10);
                    // 显示悬浮窗
                    if (!visible) showTemporarily();

                    if (startPoint == null) {
                        new IllegalArgumentException("no time to display data");
                    }
                    if (index == -1) {
                        new IllegalArgumentException("no id to display data");
                    }

                    year = startPoint.toString("yyyy");
                    month = startPoint.toString("MM");
                    day = startPoint.toString("dd");
                    hour = startPoint.toString("HH");
                    // These strings hold the same coordinates as the request below, joined as
                    // start,end. They are written to the log, and the request passes the
                    // coordinates through addParam.
                    hycomUrl = "http://ocean.server.example/hycom/spaceprofiledata?lat=" + points.get(0).latitude + "," + points.get(1).latitude + "&lng=" + points.get(0).longitude + "," + points.get(1).longitude;
                    hy1SuoUrl = "http://ocean.server.example/hy1Suo/spaceprofiledata/?lat=" + points.get(0).latitude + "," + points.get(1).latitude + "&lng=" + points.get(0).longitude + "," + points.get(1).longitude;
                    Log.e("OceanMultiPoint", "updateData: " + hy1SuoUrl);
                    Log.e("OceanMultiPoint", "updateData: " + hycomUrl);

                    // 根据配置选择 hy1Suo 或 hycom 数据接口

                    if (useHy1Suo) {
                        // useHy1Suo is fixed from AppConfig.updateEnabled when the controller is
                        // built. Both branches post lat and lng as start,end pairs and differ only
                        // in path and callback class. For example, startLine at A, moves to B and
                        // C, then release at D gives points [A, D], so lat is A.lat,D.lat.
                        RequestBuilder.create(context)
                                .setPath("http://ocean.server.example/hy1Suo/spaceprofiledata/")
                                .addParam("lat", points.get(0).latitude + "," + points.get(1).latitude)
                                .addParam("lng", points.get(0).longitude + "," + points.get(1).longitude)
                                .post()
                                .execute(new Hy1SuoProfileCallback2(this));
                    } else {
                        RequestBuilder.create(context)
                                .setPath("http://ocean.server.example/hycom/spaceprofiledata")
                                .addParam("lat", points.get(0).latitude + "," +points.get(1).latitude)
                                .addParam("lng",  points.get(0).longitude + "," +points.get(1).longitude)
                                .post()
                                .execute(new HycomProfileCallback2(this));
                    }


                    // Gestures are restored and drawing is cleared right after the request is
                    // issued, so later moves and releases are ignored until startLine runs again.
                    map.getUiSettings().setScrollGesturesEnabled(true);
                    map.getUiSettings().setZoomGesturesEnabled(true);
                    drawing = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    LatLng point = projection.fromScreenLocation(new Point(x, y));
                    points.set(1, point);
                    line.setPoints(points);
                }
                break;
        }
    }

    /**
     * 更新数据
     *
     * @param ll 线段
     */
    public final void updateData(List<LatLng> ll) {
        // Posts a caller-supplied path rather than the drawn line. Unlike onTouch, it always uses
        // the hycom service, whatever useHy1Suo holds.
        if (!visible) showTemporarily();

        if (startPoint == null) {
            new IllegalArgumentException("no time to display data");
        }
        if (index == -1) {
            new IllegalArgumentException("no id to display data");
        }

        year = startPoint.toString("yyyy");
        month = startPoint.toString("MM");
        day = startPoint.toString("dd");
        hour = startPoint.toString("HH");

        // Every point is followed by a comma, so both strings end with one. For example, (30.0,
        // 120.0) and (31.5, 121.5) give lat 30.0,31.5, and lng 120.0,121.5, each with a trailing
        // comma.
        int count = ll.size();
        StringBuilder lat = new StringBuilder();
        StringBuilder lng = new StringBuilder();
        for (int i = 0; i < count; i++) {
            lat.append(ll.get(i).latitude + ",");
            lng.append(ll.get(i).longitude + ",");
        }
        hycomUrl = "http://ocean.server.example/hycom/spaceprofiledata?lat=" + lat.toString() + "&lng=" + lng.toString();
        Log.e("OceanMultiPoint", "updateData: " + hycomUrl);
        // the profile screen names the path's first and last points
        points.clear();
        // Only the first and last points are kept for openProfileActivity. A one-point list stores
        // that point twice, and an empty list throws at ll.get(0) after the URL is logged, so no
        // request is made.
        points.add(ll.get(0));
        points.add(ll.get(count - 1));

        // Each path is asked for; failures are silent, because QuietProfileCallback ignores them.
        RequestBuilder.create(context)
                .setPath("http://ocean.server.example/hycom/spaceprofiledata")
                .addParam("lat", lat.toString())
                .addParam("lng", lng.toString())
                .post()
                .execute(new QuietProfileCallback(this));
    }

    /**
     * 绘制多段线温盐剖面
     * @param point 起始点
     */
    public final void startLine(LatLng point) {
        // 禁用地图缩放手势和拖动手势
        map.getUiSettings().setScrollGesturesEnabled(false);
        // Pan and zoom stay off until ACTION_UP turns them back on, so a drag draws the line
        // instead of moving the map.
        map.getUiSettings().setZoomGesturesEnabled(false);
        // 清空点数据或者画线
        if (points != null) points.clear();
        // The previous points and line are discarded, so each drawing starts from an empty state.
        if (line != null) { line.remove(); line = null; }

        // 添加点
        points.add(point);
        // The start is added twice so that index 1 exists for onTouch to overwrite; until the
        // first move the line has zero length.
        points.add(point);
        // 画线
        if (line == null) {
            line = map.addPolyline(new PolylineOptions()
                    .addAll(points)
                    .color(0xFF4B73F6)
                    .width(5)
                    .zIndex(10));
        } else {
            line.setPoints(points);
            line.setWidth(5);
        }
        drawing = true;
    }
}
