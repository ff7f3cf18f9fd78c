/*
 * Shows a gridded weather element on an AMap map as image tiles plus per-point value labels and
 * dots. refresh builds a request from time, level and element type, then either uses cached JSON
 * or posts a request whose WeatherDataCallback hands the text to applyData. applyData parses it,
 * and renderTiles lays out row × col ground overlays, taking each tile from cache or downloading
 * it through TileImageCallback; it also updates the issue and valid time text and creates markers.
 * setScale toggles marker visibility at zoom 5, and clear removes everything from the map.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.EventH8SignStatus;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.model.RnOrRhData;
import com.example.testandroid.androidapp.model.RnOrRhData.DataBean;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import org.afinal.simplecache.ACache;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 各类型网格数据展示处理类
 * <p/>
 * 网格（站点）数据展示：
 * 1.网格（站点）数据下载；
 * 2.根据各格点的经纬度信息，叠加图片；
 * 3.叠加数值标签，图标按照不同的缩放等级动态加载显示。
 */
public class WeatherGridLayer extends BaseOverlayController {
    /**
     * 网格等数据对应的json对象
     */
    RnOrRhData response;
    /**
     * 网格或站点等数据
     */
    private DataBean gridData;
    /**
     * 网格或站点等数据展示缓存
     */
    private List<GroundOverlay> overlays = null;

    /**
     * This is both the cache key and the identity of the latest data request; WeatherDataCallback
     * compares it with its own copy to drop answers to older requests.
     */
    String requestUrl;
    private String baseUrl;

    private Canvas canvas;
    private Paint paint;
    //存放数值和点标记的数组
    List<Marker> labelMarkers;
    /**
     * Filled in the same loop as labelMarkers, so both lists hold one entry per valid point, in
     * the same order.
     */
    List<Marker> dotMarkers;
    /**
     * Holds the last bitmap made by getMarkerBitMap or drawPointImage; each call replaces it with
     * a new one.
     */
    private Bitmap labelBitmap;

    /**
     * 网格类型图层绘制
     */
    public WeatherGridLayer(Context context, AMap aMap, LinearLayout container) {
        super(context, aMap, container);

        // One shared paint draws both labels and dots, and its colour is reset before every
        // drawing. Centre alignment lets getMarkerBitMap centre text by drawing it at half the
        // bitmap width.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(DisplayUtils.spToPx(context, 12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 叠加图片数据
     *
     * @param row    图片索引i
     * @param col    图片索引j
     * @param bitmap 图片
     */
    final void updateTileOverlay(int row, int col, Bitmap bitmap) {

        if (gridData != null) {
            // Tiles split the bounds evenly and are numbered from the north edge. With slat 10,
            // elat 50 and 4 rows, each row spans 10 degrees, so row 0 covers 40 to 50. With slng
            // 70, elng 130 and 3 columns, column 1 covers 90 to 110.
            float st_southLatitude = (gridData.elat - gridData.slat) / gridData.row;
            float st_eastLongitude = (gridData.elng - gridData.slng) / gridData.col;
            float southwesternPointS = gridData.elat - st_southLatitude * (row + 1);
            float southwesternPointL = gridData.slng + st_eastLongitude * col;
            float northeastS = gridData.elat - st_southLatitude * row;
            float northeastL = gridData.slng + st_eastLongitude * (col + 1);

            LatLng southwest = new LatLng(southwesternPointS, southwesternPointL);
            LatLng northeast = new LatLng(northeastS, northeastL);
            LatLngBounds bounds = new LatLngBounds.Builder().include(northeast).include(southwest).build();

            if (map != null && bitmap != null) {
                // This is a row-major index matching the keys of gridData.files: row 1, column 2
                // of 3 columns gives 5. The list must already hold this many slots, which
                // renderTiles pads. While overlays is null after clearOverlays, the tile is not
                // drawn.
                int index = row * gridData.col + col;//当前图片的索引
                if (overlays != null) {
                    // A null slot means no overlay exists yet; an existing overlay is moved and
                    // re-imaged rather than a second one added.
                    if (overlays.get(index) != null) {//如果当前位置已有图片，则更新图片
                        GroundOverlay grid = overlays.get(index);
                        grid.setPositionFromBounds(bounds);
                        grid.setImage(BitmapDescriptorFactory.fromBitmap(bitmap));
                    } else {//当前位置原来没有图片，则在当前位置添加图片
                        GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
                                .positionFromBounds(bounds)
                                .image(BitmapDescriptorFactory.fromBitmap(bitmap));
                        GroundOverlay grid = map.addGroundOverlay(groundOverlayOptions);
                        overlays.set(index, grid);
                    }
                }
            }
        }
    }

    /**
     * 绘制各格点数值的标签
     *
     * @param sortedData 各格点数据
     */
    private void addStationMarkers(double[][] sortedData) {
        if (sortedData != null && map != null) {
            // Old markers are removed from the map first so repeated renders don't stack labels.
            clearMarkers();

            int length = sortedData.length;
            if (labelMarkers == null) {
                labelMarkers = new ArrayList<>(length);
            } else {
                labelMarkers.clear();
            }
            if (dotMarkers == null) {
                dotMarkers = new ArrayList<>(length);
            } else {
                dotMarkers.clear();
            }
            for (int i = 0; i < length; i++) {
                double[] pt = sortedData[i];
                // Each row is value, latitude, longitude; a row with -9999.0 in any of the three
                // gets no markers.
                if (pt[0] != -9999.0 && pt[1] != -9999.0
                        && pt[2] != -9999.0) {
                    // The label is anchored at its top centre so the text sits just below the
                    // point. Both markers start hidden and updateMarkerVisibility decides.
                    Marker marker = map.addMarker(new MarkerOptions()
                            .position(new LatLng(pt[1], pt[2]))
                            .anchor(0.5f, 0)
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(getMarkerBitMap("" + pt[0], Color.argb(0xff, 0xc8, 0x1e, 0x00)))));
                    marker.setVisible(false);
                    labelMarkers.add(marker);

                    Marker MarkerDot = map.addMarker(new MarkerOptions()
                            .position(new LatLng(pt[1], pt[2]))
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(drawPointImage())));
                    MarkerDot.setVisible(false);
                    dotMarkers.add(MarkerDot);
                }
            }
            //根据当前的缩放等级，显示点或数值
            updateMarkerVisibility();
        }
    }

    /**
     * 初始化叠加数据和标签
     *
     * @param data 叠加数据
     */
    final void applyData(String data) {
        // A parse failure clears tiles and markers and shows the no-data toast. response stays
        // null, which also stops WeatherDataCallback from caching the text.
        response = DataParser.parseRnOrRhData(data);
        if (response == null) {
            clearOverlays();
            clearMarkers();

            ToastUtils.showToast(context, label + context.getString(R.string.nodata));
        } else {
            renderTiles();
            updateMarkerVisibility();
        }
    }

    /**
     * 绘制仿真图
     */
    private void renderTiles() {
        // When response or its data is null, gridData keeps the previous grid, which later tile
        // callbacks still use for bounds.
        if (response == null || response.data == null) {
            return;
        }
        gridData = response.data;

        if (gridData == null || gridData.files == null || gridData.files.size() == 0) {
            return;
        }

        int size = gridData.row * gridData.col;//当前图层存放的图片个数
        //预防如果缓存中的图片个数不一致，以便用于及时校正
        if (overlays == null) {
            overlays = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                overlays.add(i, null);
            }
        } else {//如果缓存的个数不够，则添加
            int capacity = overlays.size();//缓存中已有图片的个数
            if (capacity < size) {
                for (int i = capacity; i < size; i++) {
                    overlays.add(i, null);
                }
            }
        }
        String imgName;//切片的名字
        int index;
        for (int i = 0; i < gridData.row; i++) {
            for (int j = 0; j < gridData.col; j++) {
                // A missing key gets the blank drawable as a placeholder tile. A key whose name is
                // null is skipped and keeps whatever overlay was there.
                if (gridData.files.containsKey(index = i * gridData.col + j)) {
                    imgName = gridData.files.get(index);

                    if (imgName != null) {
                        String imgUrl = "http://data.forecast.example" + gridData.url + imgName + ".mkt";//图片请求路径
                        // Tile bitmaps are cached under their full URL. A hit is drawn at once; a
                        // miss is downloaded asynchronously, and TileImageCallback draws it and
                        // caches it for 10800 seconds.
                        Bitmap bitmap = ACache.get(context).getAsBitmap(imgUrl);
                        if (bitmap != null) {//如果缓存中有数据则从缓存中取数据
                            // This class-wide lock is shared with TileImageCallback, so tile
                            // updates from every layer instance run one at a time.
                            synchronized (WeatherGridLayer.class) {
                                updateTileOverlay(i, j, bitmap);
                            }
                        } else {//如果缓存中没有图片数据则请求网络
                            RequestBuilder.create(context).setPath(imgUrl).asBitmap()
                                    .execute(new TileImageCallback(this, i, j, imgUrl));
                        }
                    }
                } else {//当前位置无切片的话叠加空白图片
                    synchronized (WeatherGridLayer.class) {
                        updateTileOverlay(i, j, BitmapFactory.decodeResource(context.getResources(), R.drawable.blank));
                    }
                }
            }
        }
        //获取日期信息
        try {
            // An unparsable timestamp ends in the empty catch below, skipping the info text
            // update.
            if (response != null && response.time != null) {
                String timestamp = response.time;
                // The first 12 characters are read as yyyyMMddHHmm. Character 12 is skipped, and
                // characters 13 to 15 are an hour offset, so a suffix of 024 gives a valid time 24
                // hours after issue.
                if (timestamp != null && timestamp.length() >= 12) {
                    DateTime dt = DateTime.parse(timestamp.substring(0, 12),
                            DateTimeFormat.forPattern("yyyyMMddHHmm"));
                    DateTime dtime = null;
                    if (timestamp.length() >= 16) {
                        int shift = Integer.parseInt(timestamp.substring(13, 16));
                        dtime = dt.plusHours(shift);

                        issueTime = "" + dt.toString("dd") + "\u65e5"
                                + dt.toString("HH") + "\u65f6";//发布时间
                        validTime = "" + dtime.toString("dd") + "\u65e5"
                                + dtime.toString("HH") + "\u65f6";//预报时间
                        if (elementType == 6) {//小时雨量

                            int hourTime = dtime.getHourOfDay();

                            // This equals (hour + 4) mod 6, with 0 shown as 6. A valid hour of 8
                            // gives 0, so the label starts with 6; an hour of 5 gives 3.
                            int correctedHour = (hourTime + 6 - 2) % 6;
                            if (correctedHour == 0) {
                                label = "6\u5c0f\u65f6\u964d\u6c34";
                            } else {
                                label = correctedHour + "\u5c0f\u65f6\u964d\u6c34";
                            }
                        }
                        // Passes true only when infoView is the container's first child.
                        if (container.getChildAt(0) == infoView) {
                            updateInfoText(true);
                        } else {
                            updateInfoText(false);
                        }
                    } else if (dt != null && infoView != null && label != null) {
                        DateTime timePeriod = null;
                        if (elementType == 8) {
                            timePeriod = dt.minusDays(1);
                        } else if (elementType == 7) {
                            timePeriod = dt.minusHours(6);
                        }
                        if (timePeriod != null) {
                            dtime = timePeriod;
                            validTime = "" + dtime.toString("dd") + "\u65e5"
                                    + dtime.toString("HH") + "\u65f6" + "-"
                                    + dt.toString("dd") + "\u65e5"
                                    + dt.toString("HH") + "\u65f6";
                        }

                        updateInfoText(false);
                    }
                }
            }
        } catch (Exception e) {
            // 时间格式不符时不更新时间信息
        }
        /* 绘制格点数据的数值和标签 */
        double[][] sortedData = gridData.sortdataary;
        // Markers are rebuilt on every render, after the tiles.
        if (sortedData != null) {
            addStationMarkers(sortedData);
        }
    }

    /**
     * 根据不同类型获取相应的elem
     *
     * @return 要素名称
     */
    private String getElementCode() {
        String elementCode = null;
        // Only types 2, 6, 7 and 8 have codes; any other type returns null.
        switch (elementType) {
            case 2://相对湿度
                elementCode = "RH";
                break;
            case 6://小时雨量
                elementCode = "RN";
                break;
            case 7://六小时雨量
                elementCode = "RAIN06";
                break;
            case 8://二十四小时雨量
                elementCode = "RAIN24";
                break;
            default:
                break;
        }
        return elementCode;
    }

    final void clearOverlays() {
        if (overlays != null) {
            // Removes every tile from the map and sets the list to null, so the next renderTiles
            // builds a fresh list of row × col slots. Until then, late tile downloads are not
            // drawn.
            for (int i = 0, capacity = overlays.size(); i < capacity; i++) {
                GroundOverlay overlay = overlays.get(i);
                if (overlay != null)
                    overlay.remove();
            }
            overlays.clear();
            overlays = null;
        }

        clearMarkers();
    }

    /**
     * 清除点位或数据
     */
    private void clearMarkers() {
        // Takes markers off the map but keeps the emptied list objects for reuse.
        if (labelMarkers != null) {
            for (Marker marker : labelMarkers) {
                marker.remove();
            }
            labelMarkers.clear();
        }
        if (dotMarkers != null) {
            for (Marker marker : dotMarkers) {
                marker.remove();
            }
            dotMarkers.clear();
        }
    }

    /**
     * 点和数值图标控制
     */
    private void updateMarkerVisibility() {
        // While the layer is disabled nothing changes, so markers keep whatever visibility they
        // had. Otherwise, zoom 5 and above shows both labels and dots, and below 5 hides both.
        if (enabled) {
            if (labelMarkers != null) {
                if (scale >= 5.0f) {
                    for (Marker marker : labelMarkers) {
                        if (marker != null) {
                            marker.setVisible(true);
                        }
                    }
                } else {
                    for (Marker marker : labelMarkers) {
                        if (marker != null) {
                            marker.setVisible(false);
                        }
                    }
                }
            }
            if (dotMarkers != null) {
                if (scale >= 5.0f) {
                    for (Marker marker : dotMarkers) {
                        if (marker != null) {
                            marker.setVisible(true);
                        }
                    }
                } else {
                    for (Marker marker : dotMarkers) {
                        if (marker != null) {
                            marker.setVisible(false);
                        }
                    }
                }
            }
        }
    }

    /*
     * 图层图标绘制
     */
    private Bitmap getMarkerBitMap(String content, int color) {
        // A new 160 × 50 bitmap is made for each label, with the text centred at x 80 and its
        // baseline at y 40, on a fully transparent background.
        labelBitmap = Bitmap.createBitmap(160, 50, Bitmap.Config.ARGB_4444);
        canvas = new Canvas(labelBitmap);
        canvas.drawColor(0x00FFFFFF);
        paint.setColor(color);

        canvas.drawText(content, 80, 40, paint);
        return labelBitmap;
    }

    private Bitmap drawPointImage() {
        // A 20 × 20 transparent bitmap holds a red dot of radius 5 at its centre, which matches
        // the 0.5, 0.5 anchor used for dot markers.
        labelBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_4444);
        canvas = new Canvas(labelBitmap);
        canvas.drawColor(0x00FF0000);

        paint.setColor(Color.RED);

        canvas.drawCircle(10, 10, 5, paint);
        return labelBitmap;
    }

    @Override
    public final void refresh() {
        String url = null;
        if (!ready) {
            showLoading();
        }
        if (this.time == null) {
            new IllegalArgumentException("no time to display data");
        }
        if (this.elementType == -1) {
            new IllegalArgumentException("no id to display data");
        }
        this.elementCode = getElementCode();
        if (this.elementCode == null) {
            new IllegalArgumentException("no level to display data");
        }

        // Work is done only when the level, the day of month or the hour differs from the last
        // refresh. lastTime and lastLevel are updated before the request, so a failed load is
        // tried again only after one of these changes.
        if (this.lastLevel != this.level
                || this.lastTime == null
                || this.lastTime.getDayOfMonth() != this.time.getDayOfMonth()
                || this.lastTime.getHourOfDay() != this.time.getHourOfDay()) {
            this.lastTime = this.time;
            this.lastLevel = this.level;

            // label prefixes the no-data toasts; for type 6 it may be replaced later by the
            // hour-based label in renderTiles.
            switch (elementType) {
                case 2:
                    label = context.getResources().getString(R.string.rh);
                    break;
                case 6:
                    label = context.getResources().getString(R.string.rn06);
                    break;
                case 7:
                case 8:
                    label = context.getResources().getString(R.string.rn);
                    break;
                default:
                    label = null;
                    break;
            }

            String year = this.time.toString("yyyy");
            String month = this.time.toString("MM");
            String day = this.time.toString("dd");
            String hour = this.time.toString("HH");

            //是预报数据还是历史数据(0为历史，1为预报)
            if (layerType == 1) {
                url = "http://data.forecast.example/gfs/isosurfacedata";
            } else if (layerType == 0 && "9999".equals(this.level)) {
                url = "http://data.forecast.example/stationdata_surf/isosurfacedata";
            }
            // With layerType 1 the forecast endpoint is used, and with layerType 0 only level 9999
            // has an endpoint. Any other case leaves baseUrl null, and nothing is loaded.
            this.baseUrl = url;
            if (this.baseUrl != null) {
                // The cache key repeats the posted parameters in a fixed order, so one time, level
                // and element map to one entry. WeatherDataCallback stores the JSON under this key
                // for 3600 seconds.
                this.requestUrl = this.baseUrl + "?" + "level=" + this.level
                        + "&elem=" + this.elementCode + "&year=" + year + "&month=" + month
                        + "&day=" + day + "&hour=" + hour;
                // A cache hit is applied synchronously, without a network request.
                String data = ACache.get(context).getAsString(this.requestUrl);
                if (data != null) {
                    applyData(data);
                } else {
                    RequestBuilder.create(context)
                            .setPath(this.baseUrl)
                            .addParam("elem", getElementCode())
                            .addParam("level", this.level)
                            .addParam("year", year)
                            .addParam("month", month)
                            .addParam("day", day)
                            .addParam("hour", hour)
                            .post()
                            .execute(new WeatherDataCallback(this));
                }
            }
        }

    }

    @Override
    public final void setScale(float scale) {
        // Zoom changes re-run the level-5 visibility rule for existing markers.
        super.setScale(scale);
        updateMarkerVisibility();
    }

    @Override
    public final void setElementType(int elementType) {
        super.setElementType(elementType);
        // Each element type change is also broadcast on the default EventBus.
        EventBus.getDefault().post(new EventH8SignStatus(elementType));
    }

    @Override
    public final void setLevel(String level) {
        // Only relative humidity (type 2) accepts the given level; other types are forced to 9999,
        // which refresh needs for station data when layerType is 0. While elementType is -1 the
        // level stays unchanged, so setElementType has to be called first.
        if (this.elementType != -1) {
            if(this.elementType==2){
                super.setLevel(level);
            }else{
                this.level = "9999";
            }
        }
    }

    @Override
    public final void clear() {
        // Tiles and markers are removed while map is still set. The map reference is then dropped,
        // so later tile callbacks and marker code do nothing.
        clearOverlays();

        if (map != null) {
            map = null;
        }
        // Removes the info view from the container, then hides the container if nothing else is in
        // it.
        if (infoView != null && infoView.getParent() != null) {
            if (container != null)
                container.removeView(infoView);
            infoView = null;
        }
        if (container.getChildCount() == 0) {
            container.setVisibility(View.GONE);
        }
    }
}
