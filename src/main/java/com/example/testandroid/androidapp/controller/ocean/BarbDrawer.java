/*
 * Draws wind barbs for a gridded wind field on an AMap map, with one rotated icon marker for each
 * sampled grid point. updateData turns the current time point and title into a query and loads
 * wind direction from the cache or requests it. fetchWsData then does the same for wind speed.
 * When speed comes from the cache, updateTimeLabels sets the start and valid-time labels and calls
 * drawBarbs, which needs both grids. Downloads finish through BarbDataCallback and
 * CachedBarbDataCallback, which are handed this drawer. The drawer owns the markers it adds, and
 * clearBarbs or release removes them.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.model.BarbData;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.utils.WindUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fields used here but not declared, such as map, scale, title, index, startPoint, frame and
 * textView, come from BaseOverlay.
 */
public final class BarbDrawer extends BaseOverlay {
    // 风数据
    BarbData wdData;
    // 风向URL
    String wdUrl;

    /**
     * Wind speed grid. Besides its values it supplies the origin, row and column counts, spacing
     * and the time string used for the labels, so drawBarbs takes the geometry of both grids from
     * it.
     */
    BarbData wsData;
    // 基础URL
    private String baseUrl;
    // 和时间相关的全局变量
    private String year;
    /**
     * Set from startPoint in updateData as yyyy, MM, dd and HH text and reused by fetchWsData, so
     * fetchWsData only builds a meaningful query after updateData has run.
     */
    private String month;
    private String day;
    private String hour;
    /**
     * The element names appear only in the cache-key URLs; the POST requests send lowercase ws and
     * wd as their elem parameter.
     */
    private String wsElem = "WS";
    // 风向要素名称
    private String wdElem = "WD";
    /**
     * Markers currently on the map. clearBarbs sets this to null and drawBarbs creates it again,
     * so null means nothing is drawn.
     */
    private List<Marker> barbMarkers;
    // 绘制风杆的步长
    private int barbStep = 1;
    /*
     * 屏幕尺寸信息
     */
    private int screenWidth;
    private int screenHeight;

    public BarbDrawer(Context context, AMap map, LinearLayout parentLayout) {
        super(context, map, parentLayout);
        // Screen size in pixels, read once here; drawBarbs skips any barb whose projected point
        // falls outside it.
        screenWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        screenHeight = DisplayUtils.getDisplayMetrics(context).heightPixels;
    }

    /**
     * Clears the barbs and shows the no-data toast only when the overlay is not visible; hide()
     * runs in every case.
     */
    final void showNoData() {
        if (!visible) {
            clearBarbs();
            ToastUtils.showToast(context, detail + context.getString(R.string.nodata));
        }
        hide();
    }


    // 获取WS数据
    final void fetchWsData() {
        // Used only as the cache lookup key and in the log; the request below sends the same
        // values as separate parameters.
        String wsUrl = baseUrl + "?elem=" + wsElem
                + "&level=" + title
                + "&year=" + year
                + "&month=" + month
                + "&day=" + day
                + "&hour=" + hour;
        Log.e("BarbDrawer", "getBarbWSData: ws " + wsUrl);

        // A cache hit skips the network and goes straight to labels and drawing; a miss, or an
        // entry that parses to null, falls through to the POST.
        wsData = DataParser.parseBarbData(org.afinal.simplecache.ACache.get(context).getAsString(wsUrl));
        if (wsData != null) {
            updateTimeLabels();
            return;
        }
        // CachedBarbDataCallback is handed both this drawer and wsUrl, the same key the cache
        // lookup above used.
        RequestBuilder.create(context)
                .setPath(baseUrl)
                .addParam("elem", "ws")
                .addParam("level", title)
                .addParam("year", year)
                .addParam("month", month)
                .addParam("day", day)
                .addParam("hour", hour)
                .post()
                .execute(new CachedBarbDataCallback(this, wsUrl));
    }


    /**
     * 根据缓存的WD和WS数据进行风杆绘制
     */
    private void drawBarbs() {
        // Both grids and their value arrays are required. Until the second one arrives, nothing is
        // drawn and the old barbs stay on the map.
        if (wsData == null || wdData == null
                || wsData.valuearray == null
                || wdData.valuearray == null) {
            return;
        }

        //1. clear old barbs
        clearBarbs();

        //2.根据当前场的缩放比例，获得相应的风杆绘制步长。因为放大后显示整个场的风杆，一定会有一部分看不见，这些肯定是不需要绘制的
        float currentScale = scale;
        // The step falls as scale rises. For example, scale 4.05 fails <=4.0 and passes <=4.1,
        // giving step 13, so only rows and columns 0, 13, 26 and so on are drawn. From 8.0 up,
        // every point is drawn.
        if(currentScale <= 3.5) {
            barbStep = 20;
        } else if(currentScale <= 3.8) {
            barbStep = 18;
        }else if(currentScale <= 4.0f) {
            barbStep = 15;
        }else if(currentScale <= 4.1) {
            barbStep = 13;
        }else if(currentScale <= 4.2) {
            barbStep = 12;
        }else if(currentScale <= 4.3) {
            barbStep = 10;
        }else if(currentScale <= 4.5) {
            barbStep = 9;
        }else if(currentScale <= 5.0f) {
            barbStep = 8;
        }else if(currentScale <= 5.4) {
            barbStep = 7;
        }else if(currentScale <= 5.8) {
            barbStep = 6;
        }else if(currentScale < 6.0) {
            barbStep = 5;
        }else if(currentScale < 6.5) {
            barbStep = 4;
        }else if(currentScale < 7.0f) {
            barbStep = 3;
        }else if(currentScale < 8.0f) {
            barbStep = 2;
        }else {
            barbStep = 1;
        }

        //3. 开始准备绘制风杆了, 绘制风杆需要从缓存的数据中提取信息, 所以准备一些必要的参数变量
        // 风向数据
        JSONArray wdJsonArray = wdData.valuearray;
        // 风速数据
        JSONArray wsJsonArray = wsData.valuearray;
        if (wdJsonArray == null || wsJsonArray == null) {
            return;
        }
        // 数据中给出的融合场的左下角经纬度值
        double startX = wsData.latStart;
        // startX holds latStart and startY holds lonStart. The position step below pairs them so
        // that rows advance longitude and columns advance latitude.
        double startY = wsData.lonStart;
        // 横,纵向经纬格点数量, JSON数组以0行0列为起始位置
        int rowNum = wsData.rowNum;
        // The counts come from the speed grid and are used to index the direction grid as well;
        // rows are the outer array and columns the inner arrays.
        int colNum = wsData.colNum;
        // 经纬格点间隔
        double delta = wsData.delta;
        double x, y;
        // 风玫瑰每行每列的风向，风速
        JSONArray wd_col = null;
        JSONArray ws_col = null;
        // 风杆创建选项
        MarkerOptions markerOptions;
        // 绘制风杆图标
        float windDegree = 0;
        int windSpeed = 0;
        int windIconId = 0;

        if (barbMarkers == null) {
            // The capacity is only a hint, taken from the row count of the direction array.
            barbMarkers = new ArrayList<>(wdJsonArray.length());
        }
        // With map null, for example after release, no markers are added, but the frame is still
        // hidden below.
        if (map != null) {
            // 投影器
            Projection proj = map.getProjection();
            // 1.外循环遍历融合场的每一个经度方向
            for (int j = 0; j < rowNum; j++) {
                // A row that is missing or not an array in either grid skips that whole row.
                try {
                    wd_col = wdJsonArray.getJSONArray(j);
                    ws_col = wsJsonArray.getJSONArray(j);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                // 2.内循环遍历融合场的每一个纬度方向
                for (int i = 0; i < colNum; i++) {
                    //3.通过barbStep调剂barb行列绘制间距
                    if ((j % barbStep != 0) || (i % barbStep != 0)) {
                        // Only points whose row and column are both multiples of the step are
                        // kept. For example, step 13 on a 40 by 40 grid keeps rows and columns 0,
                        // 13, 26 and 39, which is 16 points.
                        continue;
                    }
                    //4.计算风杆经纬度地理坐标
                    x = startY + j * delta;
                    // With delta 0.5, row 2 and column 4 give longitude lonStart + 1.0 and
                    // latitude latStart + 2.0.
                    y = startX + i * delta;
                    LatLng barbPos = new LatLng(y, x);
                    //5.计算屏幕坐标值，判断是否在屏幕内，不在直接忽略
                    Point barbScrPos = proj.toScreenLocation(barbPos);
                    // The bounds are inclusive, so a point whose x equals screenWidth is still
                    // drawn.
                    if (barbScrPos.x < 0 || barbScrPos.x > screenWidth || barbScrPos.y < 0 || barbScrPos.y > screenHeight) {
                        continue;
                    }
                    //6. 查表获得风速风向数值
                    try {
                        windDegree = (float) wd_col.getDouble(i);
                        // Speed is truncated toward zero, so 7.9 becomes 7. A missing or
                        // non-numeric cell throws and skips only that point.
                        windSpeed = (int) (float) ws_col.getDouble(i);
                    } catch (Exception e) {
                        continue;
                    }
                    //7.语义化表达，根据风速值确定图标
                    windIconId = WindUtils2.getWindIcon(windSpeed);
                    // -1 marks a speed with no icon, and such points get no marker.
                    if (windIconId == -1) {
                        continue;
                    }
                    // Each barb decodes its resource again, then is halved in both dimensions, for
                    // example 64x64 to 32x32, with filtering.
                    Bitmap barbBitmap = BitmapFactory.decodeResource(context.getResources(), windIconId);

                    barbBitmap = Bitmap.createScaledBitmap(barbBitmap, barbBitmap.getWidth() / 2, barbBitmap.getHeight() / 2, true);
                    //8.在地图上添加风杆, 同时注意风杆选项配置
                    markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(barbBitmap)).position(barbPos).anchor(0.5f, 0.5f);
                    Marker marker = map.addMarker(markerOptions);
                    // The rotation is the direction negated modulo 360: 90 becomes 270, 370
                    // becomes 350 and 0 becomes 360.
                    marker.setRotateAngle(360.0f - windDegree % 360.0f);
                    barbMarkers.add(marker);
                }
            }
        }

        // The frame is hidden after every draw pass that gets past the data checks, even one that
        // added no markers.
        if (frame != null && frame.getVisibility() == View.VISIBLE) {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * clear barbs
     */
    private void clearBarbs() {
        // Removes every tracked marker from the map and drops the list, so the next drawBarbs
        // builds a new one.
        if (barbMarkers != null) {
            for (Marker marker : barbMarkers) {
                marker.remove();
            }
            barbMarkers = null;
        }
    }


    /**
     * 按照时间戳更新数据和下栏文字
     */
    public final void updateData() {
        // Shows the overlay first if it was hidden, before any early return.
        if (!visible) {
            showTemporarily();
        }
        if (startPoint == null) {
            new IllegalArgumentException("no time to display data");
        }
        if (index == -1) {
            new IllegalArgumentException("no id to display data");
        }
        // Skips reloading when tag is the same String object as title and the last loaded point
        // matches startPoint in day of month and hour. Month and year are not compared.
        if (tag == title
                && endPoint != null
                && endPoint.getDayOfMonth() == startPoint.getDayOfMonth()
                && endPoint.getHourOfDay() == startPoint.getHourOfDay()) {
            return;
        }

        // What is being loaded is recorded before any request starts, so a repeat call for the
        // same point returns early even while downloads are pending.
        endPoint = startPoint;
        tag = title;

        year = startPoint.toString("yyyy");
        month = startPoint.toString("MM");
        day = startPoint.toString("dd");
        hour = startPoint.toString("HH");

        detail = "风场";
        // Only index 6 has a data source; every other index ends in showNoData.
        baseUrl = index == 6 ? "http://ocean.forecast.example//hy1Suo/areadata" : null;
        if (baseUrl == null) {
            showNoData();
            return;
        }
        wdUrl = baseUrl + "?elem=" + wdElem
                + "&level=" + title
                + "&year=" + year
                + "&month=" + month
                + "&day=" + day
                + "&hour=" + hour;

        Log.e("BarbDrawer", "updateData: wd " + wdUrl);
        wdData = DataParser.parseBarbData(org.afinal.simplecache.ACache.get(context).getAsString(wdUrl));
        // On a cache miss for direction, the request goes out and BarbDataCallback is handed this
        // drawer; a cached direction goes straight on to fetchWsData.
        if (wdData == null) {
            RequestBuilder.create(context)
                    .setPath(baseUrl)
                    .addParam("elem", "wd")
                    .addParam("level", title)
                    .addParam("year", year)
                    .addParam("month", month)
                    .addParam("day", day)
                    .addParam("hour", hour)
                    .post()
                    .execute(new BarbDataCallback(this));
        } else {
            // Exceptions from the cached path, including those from drawBarbs on a speed cache
            // hit, are only logged.
            try {
                fetchWsData();
            } catch (Exception e) {
                Log.e("BarbDrawer", "updateData: " + "数据出错");
            }
        }
    }


    @Override
    public final void setScale(float scale) {
        // drawBarbs picks its sampling step from scale.
        super.setScale(scale);
    }


    @Override
    public final void setTitle(String title) {
        // Ignored while index is -1. Index 16 keeps the given title; any other index replaces it
        // with 9999, which updateData then sends as the level.
        if (index != -1) {
            if (index == 16) {
                super.setTitle(title);
            } else {
                this.title = "9999";
            }
        }
    }


    public final void updateTimeLabels() {
        // Returns without labels or drawing unless the direction data exists and the speed data
        // has a value array.
        if (wdData == null || wsData.valuearray == null) {
            return;
        }
        try {
            if (wdData != null && wsData != null
                    && wdData.valuearray != null) {
                // The time string needs at least 16 characters: 12 for the start, one skipped
                // separator, then a three-digit hour offset. For example, offset 035 from a start
                // on day 01 at hour 10 gives the labels 01日10时 and 02日21时.
                if (wsData.time.length() >= 16) {

                    /* 时间戳格式为：201910011023_035
                    * 前12位为起始时间，后3位为在起始时间上增加的偏移量
                    * 此处的时间戳通过字符串截取转成日期类型
                    * */
                    String startStr = wsData.time.substring(0, 12);
                    String endStr = wsData.time.substring(13, 16);

                    org.joda.time.DateTime startTime = org.joda.time.DateTime.parse(
                            startStr,
                            org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm"));
                    org.joda.time.DateTime endTime = startTime.plusHours(Integer.parseInt(endStr));

                    publisher = startTime.toString("dd") + "日" + startTime.toString("HH") + "时";
                    time = endTime.toString("dd") + "日" + endTime.toString("HH") + "时";

                    if (parentLayout.getChildAt(0) == textView) {
                        /*
                         * 文本在图片之上
                         */
                        updateText(true);
                    } else {
                        updateText(false);
                    }
                }
            }
        } catch (Exception e) {
        }
        // Runs even when the time text is short or fails to parse, since the catch above swallows
        // the error, so barbs can be drawn with stale labels.
        drawBarbs();
    }

    /**
     * After release, map is null, so later draws add no markers. The parent layout is hidden once
     * it has no children left.
     */
    public final void release() {
        // 清除风杆Overlay
        clearBarbs();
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
