/*
 * Draws weather imagery as ground overlays on an AMap map and steps through it as a timeline, for
 * five modes chosen by radarType: station distribution (10), radar (11), cloud (12),
 * single-station radar (13) and Himawari 8 tiles (14). loadRadarData picks the request for the
 * mode. The resulting frame lists (radarMapData, singleRadarData, singleRadarImages or
 * himawariImages) are then walked by nextFrame, previousFrame and seekToTime, which all share
 * currentIndex. Each image is looked up first in the ACache disk cache by URL and then in
 * in-memory maps keyed by the frame's yyyyMMddHHmm string; otherwise it is downloaded through
 * HttpUtils with a callback. Ready images are announced as Message objects posted to the handler
 * with numeric what codes. clearMap and destroy remove overlays, markers, the circle and the
 * caches, and loadRadarData recreates the caches it needs.
 */
package com.example.testandroid.androidapp.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.EventH8SignStatus;
import com.example.testandroid.androidapp.data.H8ImageData;
import com.example.testandroid.androidapp.data.RadarDistributionData;
import com.example.testandroid.androidapp.data.RadarMapData;
import com.example.testandroid.androidapp.data.SingleRadarData;
import com.example.testandroid.androidapp.data.SingleRadarImageInfo;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 在地图上绘制气象资料图像的控制器。
 *
 * <p>将雷达图、云图、卫星图渲染到地图上并实现时间轴操作。主要流程：
 * <ol>
 *   <li>{@link #loadRadarData()} 通过网络拉取符合当前 {@link #radarType} 的元数据</li>
 *   <li>{@link #loadRadarImage(int)} 按需加载雷达图像</li>
 *   <li>通过 {@link #nextFrame(org.joda.time.DateTime, SeekBar)} / {@link #previousFrame(org.joda.time.DateTime, SeekBar)}
 *       或 {@link #seekToTime(org.joda.time.DateTime, boolean)} 在不同时间帧之间跳转</li>
 * </ol>
 * 图层在内存中以时间戳为键缓存位图；完成后用 {@link #clearMap()} 或 {@link #destroy()} 释放。
 */
public class ImageDrawer {

    /**
     * The three channel tabs of the Himawari 8 popup. ButterKnife fills them only when
     * loadRadarData runs with radarType 14, so selectTab relies on that call having happened,
     * while setTabColors skips a null view.
     */
    @BindView(R.id.tv_clth)
    TextView tvClth;
    @BindView(R.id.tv_cltt)
    TextView tvCltt;
    @BindView(R.id.tv_cltype)
    TextView tvCltype;

    /**
     * Parses yyyyMMddHHmm strings. It is created only in the radarType 14 branch of loadRadarData,
     * which therefore has to run before showHimawariImage parses a tile set's date.
     */
    private org.joda.time.format.DateTimeFormatter timeFormatter;
    private View popupView;

    boolean loaded;
    /**
     * When true, a seek to a time that matches no frame exactly leaves the current frame in place
     * instead of falling back to the frame just before that time. This applies in
     * showRadarFrameAtTime and in the radarType 13 branch of seekToTime.
     */
    boolean keepPosition;
    /**
     * Position in whichever frame list the active mode uses; -1 means no frame is selected yet.
     * nextFrame and previousFrame change it before reading the list, and hasNext and hasPrevious
     * compare it with that list's size.
     */
    int currentIndex;
    int frameCount;
    boolean seekBarActive;
    org.joda.time.DateTime seekTime;
    SeekBar seekBar;
    int[] anchorLocation;
    int radarType;
    /**
     * Every channel tab in itemClick sets this to 2, which selects RadarMapData frames fetched
     * with a .mkt.png (or .mtk) URL suffix. A value of 1 selects Himawari tile sets parsed as
     * H8ImageData. The constructor's -1 matches neither.
     */
    int dataType;
    private int selectedIndex;
    private boolean enabled;
    /**
     * Set by loadRadarData for radarType 13 only when both saved coordinates exist. When true,
     * frame navigation uses radarMapData instead of the per-station singleRadarImages.
     */
    private boolean isNearest;
    private boolean paused;

    private int whiteColor;
    private int grayColor;
    String channel;
    private String channelUrl;
    private String currentUrl;
    private String radarIds;

    Context context;
    ImageDrawerListener listener;
    private PopupWindow popupWindow;
    ImageView anchorView;
    Handler handler;

    AMap map;
    LinearLayout container;
    /**
     * Frame bitmaps keyed by their yyyyMMddHHmm date string, so frames from two stations with the
     * same time share a key. selectStation clears this map before a new station's frames arrive.
     * clearMap and destroy set it to null, and loadRadarData recreates it.
     */
    Map<String, Bitmap> bitmapCache;
    /**
     * Uses the same date keys, but holds the radarType 13 station images loaded by
     * selectRadarStation and read by seekToTime and the frame-step methods.
     */
    Map<String, Bitmap> singleBitmapCache;
    RadarMapData radarMapData;
    SingleRadarImageInfo currentRadarImage;
    GroundOverlay mapOverlay;
    Marker selectedMarker;
    /**
     * Markers for the distribution points. selectStation matches a tapped marker against this list
     * and reads back the title and snippet that showDistributionMarkers set.
     */
    List<Marker> stationMarkers;
    Circle rangeCircle;
    FrameLayout overlayLayout;

    /**
     * radiiKm, stationImageGroups and stationCoordinates are parallel lists indexed by the station
     * index passed to selectRadarStation. Each coordinate entry is a "lat,lng" string.
     */
    List<Integer> radiiKm;
    List<List<SingleRadarImageInfo>> stationImageGroups;
    List<String> stationCoordinates;
    List<SingleRadarImageInfo> singleRadarImages;
    SingleRadarImageInfo currentSingleImage;

    /**
     * Himawari tile sets already requested by preloadHimawari, keyed by date, so each set's tiles
     * are requested only once.
     */
    HashMap<String, H8ImageData.DataBean> loadedHimawariImages;
    org.joda.time.DateTime currentTime;
    List<String> dateStrings;
    /**
     * One slot per Himawari tile in row-major order (slot = row * col + column). showHimawariImage
     * pads the list with nulls so a slot exists for every tile before its image arrives, and the
     * removal loops skip null slots.
     */
    List<GroundOverlay> tileOverlays;
    List<Bitmap> tileBitmaps;
    H8ImageData.DataBean currentHimawariImage;
    List<H8ImageData.DataBean> himawariImages;

    SingleRadarData singleRadarData;
    List<RadarDistributionData.DataBean> distributionPoints;

    TextView timeLabel;
    String title = null;
    int pendingPosition = -1;

    String userLat;
    String userLng;

    /**
     * Starts with no frame, mode or data type selected (currentIndex, radarType and dataType all
     * -1). It adds a white, 14 dp, right-aligned time label to the given layout and makes the
     * layout visible if it was GONE. destroy later removes the label and hides the layout again
     * once the layout has no children left.
     */
    public ImageDrawer(Context ctx, AMap m, LinearLayout layout, FrameLayout overlayFrame) {
        bitmapCache = null;
        singleBitmapCache = null;
        mapOverlay = null;
        currentIndex = -1;
        seekBarActive = true;
        seekTime = null;
        seekBar = null;
        anchorLocation = new int[2];
        dataType = -1;
        radarType = -1;
        enabled = true;
        isNearest = false;
        paused = false;
        loaded = false;
        // Image-ready notifications are posted to this handler as Messages, distinguished by their
        // what code.
        handler = new ImageDrawerHandler(this);
        context = ctx;
        map = m;
        container = layout;
        overlayLayout = overlayFrame;
        timeLabel = new TextView(ctx);
        timeLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        timeLabel.setTextColor(Color.WHITE);
        timeLabel.setGravity(Gravity.RIGHT);
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
        }
        container.addView(timeLabel);
        bitmapCache = new HashMap();
        singleBitmapCache = new HashMap();
    }

    /**
     * 预加载当前葵花8帧的前一帧与后一帧（越过末尾时回到第一帧）。
     */
    static void preloadAdjacentHimawari(ImageDrawer drawer) {
        // Requests the tile sets on either side of the current set. Stepping past the last set
        // wraps to index 0, so with 5 sets and currentIndex 4 the sets at 3 and 0 are preloaded.
        // preloadHimawari skips any set it has already requested.
        int previous = drawer.currentIndex - 1;
        if (previous < drawer.himawariImages.size()) {
            drawer.preloadHimawari(previous);
        }
        int next = drawer.currentIndex + 1;
        if (next < drawer.himawariImages.size()) {
            drawer.preloadHimawari(next);
        } else {
            drawer.preloadHimawari(0);
        }
    }

    /**
     * 在地图上标出各雷达站，并在已有定位时请求最近站点的雷达图。
     */
    static void showDistributionMarkers(ImageDrawer drawer) {
        // When there are no points or no map, message 100 is posted and nothing is drawn.
        if (drawer.distributionPoints != null && drawer.distributionPoints.size() != 0 && drawer.map != null) {
            int size = drawer.distributionPoints.size();
            drawer.stationMarkers = new ArrayList<>(size);
            for (RadarDistributionData.DataBean point : drawer.distributionPoints) {
                // Each marker carries the station name as its title and the station code as its
                // snippet; selectStation later turns these into title and radarIds for the
                // per-station request. The 0.5, 0.5 anchor centres the icon on the coordinate.
                drawer.stationMarkers.add(drawer.map.addMarker(new MarkerOptions().anchor(0.5F, 0.5F).title(point.cname)
                        .snippet(point.code).position(new LatLng(point.lat, point.lng))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_radar_distribution_point))));
            }
            drawer.userLat = PrefsHelper.getString(drawer.context, "lat", "");
            drawer.userLng = PrefsHelper.getString(drawer.context, "lng", "");
            new StringBuilder("http://maps.example/neareststationradarmap/info?lat=").append(drawer.userLat)
                    .append("&lng=").append(drawer.userLng);
            // The nearest-station request is sent only when both coordinates were previously saved
            // in prefs; otherwise only the markers are shown.
            if (!TextUtils.isEmpty(drawer.userLat) && !TextUtils.isEmpty(drawer.userLng)) {
                HashMap params = new HashMap(2);
                params.put("lat", drawer.userLat);
                params.put("lng", drawer.userLng);
                HttpUtils.postForm("http://maps.example/neareststationradarmap/info", params,
                        new SingleRadarSuccessCallback(drawer));
            }
        } else {
            drawer.handler.sendEmptyMessage(100);
        }
    }

    /**
     * Builds the bounds from the frame's south-west corner (slat, slng) and north-east corner
     * (elat, elng). Radar, cloud and Himawari modes read currentRadarImage, radarType 13 reads
     * currentSingleImage, and any other type gets a zero-size box at 0,0. An existing overlay is
     * moved and given the new image rather than recreated, so only one ground overlay exists at a
     * time.
     */
    private void updateOverlay(Bitmap image) {
        double south = 0, longitudeWest = 0.0D, longitudeEast = 0.0D;
        double lers;
        if (radarType == 11
                || radarType == 12
                || radarType == 14) {
            south = currentRadarImage.slat;
            longitudeWest = currentRadarImage.slng;
            longitudeEast = currentRadarImage.elng;
            lers = currentRadarImage.elat;
        } else if (radarType == 13) {
            south = currentSingleImage.slat;
            longitudeWest = currentSingleImage.slng;
            longitudeEast = currentSingleImage.elng;
            lers = currentSingleImage.elat;
        } else {
            lers = longitudeWest = longitudeEast = south;
        }

        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(south, longitudeWest))
                .include(new LatLng(lers, longitudeEast))
                .build();

        // With no map, for example after destroy, the bitmap is not drawn.
        if (map != null)
            if (mapOverlay != null) {
                mapOverlay.setPositionFromBounds(bounds);
                mapOverlay.setImage(BitmapDescriptorFactory.fromBitmap(image));
            } else {
                mapOverlay = map.addGroundOverlay(new GroundOverlayOptions()
                        .anchor(0.5F, 0.5F)
                        .transparency(0.0F)
                        .image(BitmapDescriptorFactory.fromBitmap(image))
                        .zIndex(0.0F)
                        .positionFromBounds(bounds));
            }
    }

    /**
     * Disables only the chosen tab so it cannot be clicked again, and keeps the other two
     * clickable.
     */
    private void selectTab(TextView tv) {
        tvCltype.setEnabled(true);
        tvCltt.setEnabled(true);
        tvClth.setEnabled(true);
        tv.setEnabled(false);
    }

    private static void setTabColors(TextView tv, int bg, int fg) {
        if (tv != null) {
            tv.setBackgroundColor(bg);
            tv.setTextColor(fg);
        }
    }

    static void showOverlay(ImageDrawer drawer, Bitmap bitmap) {
        drawer.updateOverlay(bitmap);
    }

    /**
     * 从缓存或服务器加载 .mkt 图像，完成后通知处理器（what = 3）。
     */
    static void loadMktImage(ImageDrawer drawer, String date, String path) {
        // The disk cache is keyed by the full URL, while bitmapCache is keyed by date. A disk hit
        // is therefore copied into memory under the date before message 3 is posted with that date
        // in obj. A miss hands both the date and the URL to ImageDisplayCallback.
        String url = "http://maps.example" + path + ".mkt";
        Bitmap bitmap = org.afinal.simplecache.ACache.get(drawer.context).getAsBitmap(url);
        if (bitmap == null) {
            HttpUtils.getBitmap(url, new ImageDisplayCallback(drawer, date, url));
        } else {
            if (drawer.bitmapCache != null) {
                drawer.bitmapCache.put(date, bitmap);
            }
            Message message = Message.obtain();
            message.obj = date;
            message.what = 3;
            drawer.handler.sendMessage(message);
        }
    }

    /**
     * Draws one Himawari tile set of row × col tiles. Each tile's file name is looked up in
     * p.files by its row-major position; for example, with 2 rows and 3 columns, the tile at row
     * 1, column 2 is key 5.
     */
    private void showHimawariImage(H8ImageData.DataBean p) {
        int totalCount = p.row * p.col;
        // Grows the slot list to row × col entries but never shrinks it, so a larger grid after a
        // smaller one still has a slot for every tile.
        if (tileOverlays == null) {
            tileOverlays = new ArrayList(totalCount);
            for (int i = 0; i < totalCount; i++) {
                tileOverlays.add(i, null);
            }
        } else {
            int currentCount = tileOverlays.size();
            if (currentCount < totalCount) {
                for (int i = currentCount; i < totalCount; i++) {
                    tileOverlays.add(i, null);
                }
            }
        }

        for (int i = 0; i < p.row; i++) {
            for (int j = 0; j < p.col; j++) {
                final Map<Integer, String> files = p.files;
                final int pos = i * p.col + j;
                // A position missing from files gets the blank drawable, so the grid has no holes.
                // Message 102 carries the row in arg1, the column in arg2 and the bitmap in obj.
                if (!files.containsKey(pos)) {
                    Message message = Message.obtain();
                    message.arg1 = i;
                    message.arg2 = j;
                    message.obj = BitmapFactory.decodeResource(context.getResources(), R.drawable.blank);
                    message.what = 102;
                    handler.sendMessage(message);
                } else {
                    String filename = files.get(pos);
                    if (filename != null) {
                        String url = "http://maps.example" + p.url + filename;
                        Bitmap bitmap = org.afinal.simplecache.ACache.get(context).getAsBitmap(url);
                        // A cached tile is kept in tileBitmaps as well as posted. An uncached tile
                        // is downloaded by TileBitmapCallback2, which receives the same row and
                        // column.
                        if (bitmap != null) {
                            if (tileBitmaps == null) {
                                tileBitmaps = new ArrayList();
                            }
                            tileBitmaps.add(bitmap);
                            Message message = Message.obtain();
                            message.arg1 = i;
                            message.arg2 = j;
                            message.obj = bitmap;
                            message.what = 102;
                            handler.sendMessage(message);
                        } else {
                            HttpUtils.getBitmap(url, new TileBitmapCallback2(this, i, j, url));
                        }
                    }
                }
            }
        }

        // The label shows the day, hour and minute of the set's date; a date ending 011230 becomes
        // 01日12时30分 followed by the title.
        org.joda.time.DateTime currentTime = org.joda.time.DateTime.parse(p.date, timeFormatter);
        if (timeLabel != null && title != null) {
            if (radarType != 11 && radarType != 12 && radarType != 14) {
                appendRadarSuffix();
            }

            timeLabel.setText(currentTime.toString("dd") + "日"
                    + currentTime.toString("HH") + "时"
                    + currentTime.toString("mm") + "分 " + title);
        }
    }

    /**
     * 与 {@link #updateOverlay(Bitmap)} 相同，但分布雷达模式（10）也使用当前雷达帧的范围。
     */
    static void updateStationOverlay(ImageDrawer drawer, Bitmap image) {
        double south = 0, longitudeWest = 0.0D, longitudeEast = 0.0D;
        double lers;
        if (drawer.radarType == 11
                || drawer.radarType == 12
                || drawer.radarType == 14
                || drawer.radarType == 10) {
            south = drawer.currentRadarImage.slat;
            longitudeWest = drawer.currentRadarImage.slng;
            longitudeEast = drawer.currentRadarImage.elng;
            lers = drawer.currentRadarImage.elat;
        } else if (drawer.radarType == 13) {
            south = drawer.currentSingleImage.slat;
            longitudeWest = drawer.currentSingleImage.slng;
            longitudeEast = drawer.currentSingleImage.elng;
            lers = drawer.currentSingleImage.elat;
        } else {
            lers = longitudeWest = longitudeEast = south;
        }

        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(south, longitudeWest))
                .include(new LatLng(lers, longitudeEast))
                .build();

        if (drawer.map != null)
            if (drawer.mapOverlay != null) {
                drawer.mapOverlay.setPositionFromBounds(bounds);
                drawer.mapOverlay.setImage(BitmapDescriptorFactory.fromBitmap(image));
            } else {
                drawer.mapOverlay = drawer.map.addGroundOverlay(new GroundOverlayOptions()
                        .anchor(0.5F, 0.5F)
                        .transparency(0.0F)
                        .image(BitmapDescriptorFactory.fromBitmap(image))
                        .zIndex(0.0F)
                        .positionFromBounds(bounds));
            }
    }

    static void showHimawari(ImageDrawer drawer, H8ImageData.DataBean bean) {
        drawer.showHimawariImage(bean);
    }

    /**
     * 从缓存或服务器加载单站 .mkt 图像，完成后通知处理器（what = 15）。
     */
    static void loadStationMktImage(ImageDrawer drawer, String date, String path) {
        String url = "http://maps.example" + path + ".mkt";
        Bitmap bitmap = org.afinal.simplecache.ACache.get(drawer.context).getAsBitmap(url);
        if (bitmap == null) {
            HttpUtils.getBitmap(url, new ImageOverlayCallback(drawer, date, url));
        } else {
            if (drawer.bitmapCache != null) {
                drawer.bitmapCache.put(date, bitmap);
            }
            Message message = Message.obtain();
            message.obj = date;
            message.what = 15;
            drawer.handler.sendMessage(message);
        }
    }

    /**
     * Picks the frame of the first station in singleRadarData whose yyyyMMddHHmm code, read as a
     * number, is closest to the target. The codes are decimal digits, not minutes, so codes ending
     * 1300 and 1254 differ by 46. A frame whose code differs by 9999 or more is never chosen; for
     * example, the same clock time one day later differs by 10000. When no frame qualifies,
     * bestIndex stays -1 and nothing changes.
     */
    private void seekSingleRadarByTime(org.joda.time.DateTime dateTime) {
        if (singleRadarData != null && singleRadarData.data != null && singleRadarData.data.get(0) != null && singleRadarData.data.get(0).imagesdata.size() != 0) {
            long targetCode = Long.parseLong(dateTime.toString("yyyyMMddHHmm"));
            List<SingleRadarImageInfo> imagesdata = singleRadarData.data.get(0).imagesdata;
            int bestIndex = -1;
            long minDistance = 9999L;

            for (int i = 0; i < imagesdata.size(); i++) {
                long currentCode = Long.parseLong(imagesdata.get(i).date);
                long distance = Math.abs(targetCode - currentCode);
                if (distance < minDistance) {
                    minDistance = distance;
                    bestIndex = i;
                }
            }

            if (bestIndex != -1) {
                currentIndex = bestIndex;
                String date = singleRadarData.data.get(0).imagesdata.get(currentIndex).date;
                // A frame already in bitmapCache is announced with message 30 (date in obj, index
                // in arg1); otherwise loadHimawariImage fetches it from singleRadarData. The next
                // two frames are then prefetched, and the prefetch range check ignores indexes
                // past the end.
                Bitmap bitmap = bitmapCache.get(date);
                if (bitmap != null) {
                    Message message = Message.obtain();
                    message.obj = date;
                    message.arg1 = currentIndex;
                    message.what = 30;
                    handler.sendMessage(message);
                } else {
                    loadHimawariImage(currentIndex);
                }

                prefetchHimawariImage(currentIndex + 1);
                prefetchHimawariImage(currentIndex + 2);
            }
        }
    }

    /**
     * Runs the same nearest-code search over himawariImages, but draws the chosen set at once
     * through showHimawariImage, which does its own tile caching. keepPosition is only stored
     * here.
     */
    private void seekHimawariByTime(org.joda.time.DateTime dateTime, boolean keepPosition) {
        if (himawariImages != null && himawariImages.size() != 0) {
            this.keepPosition = keepPosition;
            long targetCode = Long.parseLong(dateTime.toString("yyyyMMddHHmm"));
            long minDistance = 9999L;
            int bestIndex = -1;

            for (int i = 0; i < himawariImages.size(); i++) {
                long currentCode = Long.parseLong(himawariImages.get(i).date);
                long distance = Math.abs(targetCode - currentCode);
                if (distance < minDistance) {
                    minDistance = distance;
                    bestIndex = i;
                }
            }

            if (bestIndex != -1) {
                currentIndex = bestIndex;
                showHimawariImage(himawariImages.get(bestIndex));
            }
        }
    }

    /**
     * 从缓存或服务器加载指定索引处的雷达图像。
     *
     * @param index 当前时间序列中的目标帧索引
     */
    private void loadRadarImage(int index) {
        if (radarMapData != null && radarMapData.data != null && radarMapData.data.size() > 0 && index < radarMapData.data.size() && index >= 0) {
            SingleRadarImageInfo info = radarMapData.data.get(index);
            String date = info.date;
            String url;
            // dataType 2 frames are fetched with .mkt.png appended to the frame's url, and other
            // types with .mkt. The disk cache is keyed by this full URL.
            if (dataType == 2) {
                url = "http://maps.example" + info.url + ".mkt.png";
            } else {
                url = "http://maps.example" + info.url + ".mkt";
            }
            Bitmap bitmap = org.afinal.simplecache.ACache.get(context).getAsBitmap(url);
            // A disk miss is downloaded by TileBitmapCallback with the date, URL and index. A hit
            // is copied into bitmapCache under the date and announced as message 25 with the index
            // in arg1, the same message the frame-step methods post for frames already in memory.
            if (bitmap == null) {
                HttpUtils.getBitmap(url, new TileBitmapCallback(this, date, url, index));
            } else {
                if (bitmapCache != null) {
                    bitmapCache.put(date, bitmap);
                }
                Message message = Message.obtain();
                message.obj = date;
                message.arg1 = index;
                message.what = 25;
                handler.sendMessage(message);
            }
        }
    }

    static void requestRadarImage(ImageDrawer drawer, int index) {
        drawer.loadRadarImage(index);
    }

    /**
     * Runs the same nearest-code search as seekSingleRadarByTime, but over radarMapData. A frame
     * in memory is announced with message 25; otherwise loadRadarImage fetches it. The two
     * following frames are then prefetched.
     */
    private void seekRadarByTime(org.joda.time.DateTime dateTime) {
        if (radarMapData != null && radarMapData.data != null && radarMapData.data.size() != 0) {
            long targetCode = Long.parseLong(dateTime.toString("yyyyMMddHHmm"));
            List<SingleRadarImageInfo> data = radarMapData.data;
            int bestIndex = -1;
            long minDistance = 9999L;

            for (int i = 0; i < data.size(); i++) {
                long currentCode = Long.parseLong(data.get(i).date);
                long distance = Math.abs(targetCode - currentCode);
                if (distance < minDistance) {
                    minDistance = distance;
                    bestIndex = i;
                }
            }

            if (bestIndex != -1) {
                currentIndex = bestIndex;
                String date = radarMapData.data.get(currentIndex).date;
                Bitmap bitmap = bitmapCache.get(date);
                if (bitmap != null) {
                    Message message = Message.obtain();
                    message.obj = date;
                    message.arg1 = currentIndex;
                    message.what = 25;
                    handler.sendMessage(message);
                } else {
                    loadRadarImage(currentIndex);
                }

                prefetchRadarImage(currentIndex + 1);
                prefetchRadarImage(currentIndex + 2);
            }
        }
    }

    /**
     * Uses the same URL and disk-cache lookup as loadRadarImage but posts no message. A hit only
     * fills bitmapCache, and a miss goes to CachedBitmapCallback, so a later step can find the
     * frame in memory. Callers pass indexes up to two beyond the current one, and the range check
     * turns those into no-ops at either end of the list.
     */
    private void prefetchRadarImage(int index) {
        if (radarMapData != null && radarMapData.data != null && radarMapData.data.size() > 0 && index < radarMapData.data.size() && index >= 0) {
            SingleRadarImageInfo info = radarMapData.data.get(index);
            String date = info.date;
            String url;
            if (dataType == 2) {
                url = "http://maps.example" + info.url + ".mkt.png";
            } else {
                url = "http://maps.example" + info.url + ".mkt";
            }
            Bitmap bitmap = org.afinal.simplecache.ACache.get(context).getAsBitmap(url);
            if (bitmap == null) {
                HttpUtils.getBitmap(url, new CachedBitmapCallback(this, date, url));
            } else if (bitmapCache != null) {
                bitmapCache.put(date, bitmap);
            }
        }
    }

    /**
     * Loads frame index of the first station in singleRadarData. dataType 2 appends .mtk to the
     * frame's url, and other types use the url as given. A hit fills bitmapCache and posts message
     * 30 with the index in arg1; a miss goes to MapTileCallback with the date, URL and index.
     */
    final void loadHimawariImage(int index) {
        if (singleRadarData != null && singleRadarData.data != null && singleRadarData.data.get(0) != null && singleRadarData.data.get(0).imagesdata != null
                && index < singleRadarData.data.get(0).imagesdata.size() && index >= 0) {
            SingleRadarImageInfo info = singleRadarData.data.get(0).imagesdata.get(index);
            String date = info.date;
            String url;
            if (dataType == 2) {
                url = "http://maps.example" + info.url + ".mtk";
            } else {
                url = "http://maps.example" + info.url;
            }

            Bitmap bitmap = org.afinal.simplecache.ACache.get(context).getAsBitmap(url);
            if (bitmap == null) {
                HttpUtils.getBitmap(url, new MapTileCallback(this, date, url, index));
            } else {
                if (bitmapCache != null) {
                    bitmapCache.put(date, bitmap);
                }
                Message message = Message.obtain();
                message.obj = date;
                message.arg1 = index;
                message.what = 30;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Prefetch counterpart of loadHimawariImage. It fills bitmapCache on a disk hit, otherwise
     * downloads through ImageCacheCallback, and never posts a message.
     */
    private void prefetchHimawariImage(int index) {
        if (singleRadarData != null && singleRadarData.data != null && singleRadarData.data.get(0) != null && singleRadarData.data.get(0).imagesdata != null
                && index < singleRadarData.data.get(0).imagesdata.size() && index >= 0) {
            SingleRadarImageInfo info = singleRadarData.data.get(0).imagesdata.get(index);
            String date = info.date;
            String url;
            if (dataType == 2) {
                url = "http://maps.example" + info.url + ".mtk";
            } else {
                url = "http://maps.example" + info.url;
            }

            Bitmap bitmap = org.afinal.simplecache.ACache.get(context).getAsBitmap(url);
            if (bitmap == null) {
                HttpUtils.getBitmap(url, new ImageCacheCallback(this, date, url));
            } else if (bitmapCache != null) {
                bitmapCache.put(date, bitmap);
            }
        }
    }

    /**
     * The contains check means the suffix is added only once, even though callers invoke this on
     * every frame change; "单站雷达" becomes "单站雷达雷达图" the first time and then stays as it is.
     */
    final void appendRadarSuffix() {
        if (title != null && !title.contains("雷达图")) {
            title += "雷达图";
        }
    }

    /**
     * Requests every tile file of set index unless that set's date is already in
     * loadedHimawariImages. Disk hits post message 103 with the tile URL; misses are downloaded by
     * ImageSaveCallback. The date is recorded once the requests are issued, not when they finish,
     * so a second call for the same set sends nothing even while downloads are pending. Any
     * exception, such as an index outside himawariImages, is printed and swallowed.
     */
    final void preloadHimawari(int index) {
        try {
            H8ImageData.DataBean ib = himawariImages.get(index);
            if (loadedHimawariImages.get(ib.date) == null) {
                for (Map.Entry<Integer, String> entry : ib.files.entrySet()) {
                    String filename = entry.getValue();
                    // currentUrl is a shared field overwritten for each file, so after the loop it
                    // holds the last tile's URL.
                    currentUrl = "http://maps.example" + ib.url + filename;
                    String url = currentUrl;
                    Bitmap bitmap = org.afinal.simplecache.ACache.get(context).getAsBitmap(url);
                    if (bitmap == null) {
                        HttpUtils.getBitmap(url, new ImageSaveCallback(this, url));
                    } else {
                        Message message = Message.obtain();
                        message.obj = url;
                        message.what = 103;
                        handler.sendMessage(message);
                    }
                }
                loadedHimawariImages.put(ib.date, ib);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static boolean markLoaded(ImageDrawer drawer) {
        drawer.loaded = true;
        return true;
    }

    static int resetPendingPosition(ImageDrawer drawer) {
        drawer.pendingPosition = -1;
        return -1;
    }

    /**
     * 按 {@link #currentTime} 选出对应的雷达帧并显示。
     */
    static void showRadarFrameAtTime(ImageDrawer drawer) {
        if (drawer.radarMapData != null && drawer.bitmapCache != null) {
            List<SingleRadarImageInfo> data = drawer.radarMapData.data;
            int size = data.size();
            // Dates are fixed-width yyyyMMddHHmm strings, so String.compareTo orders them by time.
            // A time after the last frame clamps to the last frame, a time before the first clamps
            // to index 0, an exact match wins, and otherwise the frame just before the time is
            // taken. With frames ending 1200 and 1206, a time ending 1203 picks index 0. data must
            // be non-empty, because its last element is read directly.
            String dateStr = drawer.currentTime.toString("yyyyMMddHHmm");
            if (dateStr.compareTo(data.get(size - 1).date) > 0) {
                drawer.currentRadarImage = data.get(size - 1);
                String date = drawer.currentRadarImage.date;
                Bitmap bitmap1 = drawer.bitmapCache.get(date);
                if (bitmap1 != null) {
                    drawer.updateOverlay(bitmap1);
                }
                drawer.currentIndex = size - 1;
                if (drawer.timeLabel != null && date != null) {
                    if (drawer.radarType != 11 && drawer.radarType != 12 && drawer.radarType != 14) {
                        drawer.appendRadarSuffix();
                    }
                    // The day, hour and minute come from characters 6–8, 8–10 and 10–12 of the
                    // date, so a date ending 011230 gives 01日12时30分 followed by spaces and the
                    // title.
                    drawer.timeLabel.setText(date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(10) + "分" + "   " + drawer.title);
                }
            } else {
                if (dateStr.compareTo(data.get(0).date) >= 0) {
                    for (int i = 0; i < size; i++) {
                        if (dateStr.equals(data.get(i).date)) {
                            drawer.currentRadarImage = data.get(i);
                            String date = drawer.currentRadarImage.date;
                            Bitmap bm = drawer.bitmapCache.get(date);
                            if (bm != null) {
                                drawer.updateOverlay(bm);
                            }
                            drawer.currentIndex = i;
                            if (drawer.timeLabel != null && date != null) {
                                if (drawer.radarType != 11 && drawer.radarType != 12 && drawer.radarType != 14) {
                                    drawer.appendRadarSuffix();
                                }
                                drawer.timeLabel.setText(date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(10) + "分" + "   " + drawer.title);
                            }
                            return;
                        }
                    }

                    // With keepPosition set and no exact match, currentIndex and the overlay stay
                    // as they were, and the between-frames fallback below is skipped.
                    if (drawer.keepPosition) {
                        return;
                    }

                    for (int i = 0; i < size - 1; i++) {
                        if (dateStr.compareTo(data.get(i).date) > 0 && dateStr.compareTo(data.get(i + 1).date) < 0) {
                            drawer.currentRadarImage = data.get(i);
                            String date = drawer.currentRadarImage.date;
                            Bitmap bitmap1 = drawer.bitmapCache.get(date);
                            if (bitmap1 != null) {
                                drawer.updateOverlay(bitmap1);
                            }

                            drawer.currentIndex = i;
                            if (drawer.timeLabel != null && date != null) {
                                if (drawer.radarType != 11 && drawer.radarType != 12 && drawer.radarType != 14) {
                                    drawer.appendRadarSuffix();
                                }
                                drawer.timeLabel.setText(date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(10) + "分" + "   " + drawer.title);
                            }
                            return;
                        }
                    }
                } else {
                    drawer.currentRadarImage = data.get(0);
                    String date = drawer.currentRadarImage.date;
                    Bitmap bitmap2 = drawer.bitmapCache.get(date);
                    if (bitmap2 != null) {
                        drawer.updateOverlay(bitmap2);
                    }
                    drawer.currentIndex = 0;
                    if (drawer.timeLabel != null && date != null) {
                        if (drawer.radarType != 11 && drawer.radarType != 12 && drawer.radarType != 14) {
                            drawer.appendRadarSuffix();
                        }
                        drawer.timeLabel.setText(date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(10) + "分" + "   " + drawer.title);
                    }
                }
            }
        } else if (drawer.timeLabel != null && drawer.title != null) {
            // Without data or a cache, only the title is shown, padded with leading spaces.
            drawer.timeLabel.setText("                             " + drawer.title);
        }
    }

    public final int getRadarType() {
        return radarType;
    }

    public final void setRadarType(int type) {
        radarType = type;
    }

    /**
     * The screen position is captured once here and later used by loadRadarData to place the
     * Himawari popup. A later move of the view is not picked up.
     */
    public final void setAnchorView(ImageView anchorView) {
        this.anchorView = anchorView;
        anchorView.getLocationOnScreen(anchorLocation);
    }

    /**
     * Looks up the tapped marker among stationMarkers. On a match it takes the marker's title and
     * snippet, schedules message 26 in 4 seconds and posts the station request with radarIDs, then
     * stops searching. The cache is cleared before the search, so it is emptied even when no
     * marker matches; in that case selectedMarker stays null.
     */
    public final void selectStation(Marker marker) {
        selectedMarker = null;
        if (stationMarkers != null && stationMarkers.size() > 0) {
            if (bitmapCache != null) {
                bitmapCache.clear();
            }
            for (Marker m : stationMarkers) {
                if (marker.equals(m)) {
                    if (m.getTitle() != null) {
                        title = m.getTitle();
                    }
                    if (m.getSnippet() != null) {
                        radarIds = m.getSnippet();
                    }
                    selectedMarker = marker;
                    HashMap params = new HashMap(1);
                    params.put("radarIDs", radarIds);
                    handler.sendEmptyMessageDelayed(26, 4000L);
                    HttpUtils.postForm("http://maps.example/stationradarmap/info", params, new SingleRadarParseCallback(this));
                    return;
                }
            }
        }
    }

    public final void setListener(ImageDrawerListener listener) {
        this.listener = listener;
    }

    public final void setCurrentTime(org.joda.time.DateTime currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * 将时间轴后退一帧。
     *
     * @param dateTime  计算进度所依据的起始时间
     * @param seekBar   时间轴进度条
     */
    public final void previousFrame(org.joda.time.DateTime dateTime, SeekBar seekBar) {
        seekBarActive = true;
        seekTime = dateTime;
        this.seekBar = seekBar;
        // The index moves before any list is read, and nothing is drawn once it drops below 0. The
        // branches follow the mode: tile sets for 14 with dataType 1, radarMapData for 14 with
        // dataType 2, singleRadarData for 10, radarMapData again for the remaining types except
        // non-nearest 13, and per-station images for 13 without a nearest station.
        currentIndex--;
        if (currentIndex >= 0) {
            String date = null;
            if (radarType == 14) {
                if (dataType == 1) {
                    currentHimawariImage = himawariImages.get(currentIndex);
                    date = currentHimawariImage.date;
                    showHimawariImage(currentHimawariImage);
                } else if (dataType == 2) {
                    if (radarMapData != null && radarMapData.data != null && radarMapData.data.size() != 0) {
                        String frameDate = radarMapData.data.get(currentIndex).date;
                        Bitmap bitmap = bitmapCache.get(frameDate);
                        if (bitmap != null) {
                            // Progress is the number of minutes from dateTime to the frame divided
                            // by 6, so a frame 42 minutes after dateTime sets progress 7. The bar
                            // is only set here when the frame is already in memory; on a miss,
                            // loadRadarImage is called and the bar is left unchanged.
                            seekBar.setProgress(org.joda.time.Minutes.minutesBetween(dateTime, DateUtils.parseDateTime(frameDate)).getMinutes() / 6);
                            Message m = Message.obtain();
                            m.obj = frameDate;
                            m.arg1 = currentIndex;
                            m.what = 25;
                            handler.sendMessage(m);
                        } else {
                            loadRadarImage(currentIndex);
                        }

                        // Prefetches the two earlier frames, the direction this method steps in.
                        prefetchRadarImage(currentIndex - 1);
                        prefetchRadarImage(currentIndex - 2);
                    }
                    return;
                }
            } else {
                if (radarType == 10) {
                    if (singleRadarData == null || singleRadarData.data == null || singleRadarData.data.get(0) == null || singleRadarData.data.get(0).imagesdata == null) {
                        return;
                    }
                    String frameDate = singleRadarData.data.get(0).imagesdata.get(currentIndex).date;
                    Bitmap bitmap = bitmapCache.get(frameDate);
                    if (bitmap != null) {
                        seekBar.setProgress(org.joda.time.Minutes.minutesBetween(dateTime, DateUtils.parseDateTime(frameDate)).getMinutes() / 6);
                        Message m = Message.obtain();
                        m.obj = frameDate;
                        m.arg1 = currentIndex;
                        m.what = 30;
                        handler.sendMessage(m);
                    } else {
                        loadHimawariImage(currentIndex);
                    }

                    prefetchHimawariImage(currentIndex - 1);
                    prefetchHimawariImage(currentIndex - 2);
                    return;
                }
                if (radarType != 13 || isNearest) {
                    if (radarMapData != null && radarMapData.data != null && radarMapData.data.size() != 0) {
                        String frameDate = radarMapData.data.get(currentIndex).date;
                        final Bitmap cached = bitmapCache.get(frameDate);
                        if (cached != null) {
                            final int progress = org.joda.time.Minutes.minutesBetween(dateTime, DateUtils.parseDateTime(frameDate)).getMinutes() / 6;
                            seekBar.setProgress(progress);
                            final Message loadMessage = Message.obtain();
                            loadMessage.obj = frameDate;
                            loadMessage.arg1 = currentIndex;
                            loadMessage.what = 25;
                            handler.sendMessage(loadMessage);
                        } else {
                            loadRadarImage(currentIndex);
                        }

                        prefetchRadarImage(currentIndex - 1);
                        prefetchRadarImage(currentIndex - 2);
                    }
                    return;
                }
                // Per-station images are drawn straight from singleBitmapCache without a handler
                // message. If the bitmap is missing, the old overlay stays, but the label and
                // progress below still move to the new date.
                if (singleRadarImages != null && singleRadarImages.size() > 0) {
                    currentSingleImage = singleRadarImages.get(currentIndex);
                    date = currentSingleImage.date;
                    Bitmap bitmap = singleBitmapCache.get(date);
                    if (bitmap != null) {
                        updateOverlay(bitmap);
                    }
                }
            }

            if (date != null) {
                if (timeLabel != null && date != null) {
                    if (radarType != 11 && radarType != 12 && radarType != 14) {
                        appendRadarSuffix();
                    }
                    String labelText = date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(10) + "分" + "   " + title;
                    timeLabel.setText(labelText);
                }
                int progress = org.joda.time.Minutes.minutesBetween(dateTime, DateUtils.parseDateTime(date)).getMinutes() / 6;
                seekBar.setProgress(progress);
            }
        }
    }

    /**
     * Stores currentTime and keepPosition, then dispatches by mode. radarType 13 applies the
     * clamp, exact-match and frame-before rules of showRadarFrameAtTime to singleRadarImages,
     * while the other types pick the numerically closest frame. For a time ending 1205 between
     * frames ending 1200 and 1206, type 13 therefore picks 1200 and the others pick 1206.
     */
    public final void seekToTime(org.joda.time.DateTime dateTime, boolean keepPosition) {
        currentTime = dateTime;
        this.keepPosition = keepPosition;

        if (radarType == 13) {
            if (singleRadarImages != null && singleBitmapCache != null) {
                int size = singleRadarImages.size();
                String dateStr = dateTime.toString("yyyyMMddHHmm");
                // singleRadarImages must hold at least one image, since its last element is read
                // before any size check.
                if (dateStr.compareTo(singleRadarImages.get(size - 1).date) > 0) {
                    currentSingleImage = singleRadarImages.get(size - 1);
                    String date = currentSingleImage.date;
                    currentIndex = size - 1;
                    Bitmap bitmap1 = singleBitmapCache.get(date);
                    if (bitmap1 != null) {
                        updateOverlay(bitmap1);
                    }

                    if (timeLabel != null && date != null) {
                        if (radarType != 11 && radarType != 12 && radarType != 14) {
                            appendRadarSuffix();
                        }
                        timeLabel.setText(date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(10) + "分" + "   " + title);
                    }
                } else {
                    if (dateStr.compareTo(singleRadarImages.get(0).date) >= 0) {
                        for (int i = 0; i < size; i++) {
                            if (dateStr.equals(singleRadarImages.get(i).date)) {
                                currentSingleImage = singleRadarImages.get(i);
                                String date = currentSingleImage.date;
                                Bitmap bm = singleBitmapCache.get(date);
                                if (bm != null) {
                                    updateOverlay(bm);
                                }
                                currentIndex = i;
                                if (timeLabel != null && date != null) {
                                    if (radarType != 11 && radarType != 12 && radarType != 14) {
                                        appendRadarSuffix();
                                    }
                                    timeLabel.setText(date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(10) + "分" + "   " + title);
                                }
                                return;
                            }
                        }

                        if (keepPosition) {
                            return;
                        }

                        for (int i = 0; i < size - 1; i++) {
                            if (dateStr.compareTo(singleRadarImages.get(i).date) > 0 && dateStr.compareTo(singleRadarImages.get(i + 1).date) < 0) {
                                currentSingleImage = singleRadarImages.get(i);
                                String date = currentSingleImage.date;
                                Bitmap bitmap1 = singleBitmapCache.get(date);
                                if (bitmap1 != null) {
                                    updateOverlay(bitmap1);
                                }

                                currentIndex = i;
                                if (timeLabel != null && date != null) {
                                    if (radarType != 11 && radarType != 12 && radarType != 14) {
                                        appendRadarSuffix();
                                    }
                                    timeLabel.setText(date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(10) + "分" + "   " + title);
                                }
                                return;
                            }
                        }
                    } else {
                        currentSingleImage = singleRadarImages.get(0);
                        String date = currentSingleImage.date;
                        Bitmap bitmap2 = singleBitmapCache.get(date);
                        if (bitmap2 != null) {
                            updateOverlay(bitmap2);
                        }
                        currentIndex = 0;
                        if (timeLabel != null && date != null) {
                            if (radarType != 11 && radarType != 12 && radarType != 14) {
                                appendRadarSuffix();
                            }
                            timeLabel.setText(date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(10) + "分" + "   " + title);
                        }
                    }
                }
            } else if (timeLabel != null && title != null) {
                timeLabel.setText("                             " + title);
            }
        } else if (radarType == 12 || radarType == 11) {
            seekRadarByTime(dateTime);
        } else if (radarType == 14) {
            if (dataType == 1) {
                seekHimawariByTime(dateTime, keepPosition);
            } else {
                seekRadarByTime(dateTime);
            }
        } else if (radarType == 10) {
            seekSingleRadarByTime(dateTime);
        }
    }

    public final void setKeepPosition(boolean v) {
        keepPosition = v;
    }

    /**
     * 按当前 {@link #radarType} 从服务器加载气象图像列表。
     */
    public final void loadRadarData() {
        String url;

        // Each case sets the request URL and the label title. Types other than 10 to 13 get a null
        // url, and type 14 makes no request here; its data request waits for a channel tab click
        // in itemClick.
        switch (radarType) {
            case 10:
                url = "http://maps.example/stationradarmap/distribinfo";
                title = "雷达分布图";
                break;

            case 11:
                url = "http://maps.example/radarmap/info";
                title = "雷达图";
                break;

            case 12:
                url = "http://maps.example/cloudmap/info";
                title = "云图";
                break;

            case 13:
                userLat = PrefsHelper.getString(context, "lat", "");
                userLng = PrefsHelper.getString(context, "lng", "");
                // Both saved coordinates are needed for the nearest-station endpoint. Otherwise
                // the full station list is requested and isNearest stays false, which makes frame
                // navigation use singleRadarImages.
                if (TextUtils.isEmpty(userLat) || TextUtils.isEmpty(userLng)) {
                    url = "http://maps.example/stationradarmap/info";
                    isNearest = false;
                } else {
                    url = "http://maps.example/neareststationradarmap/info";
                    isNearest = true;
                }
                title = "单站雷达";
                break;

            default:
                url = null;
                break;
        }

        if (timeLabel != null && title != null) {
            timeLabel.setText("                             " + title);
        }
        // Recreates the memory caches that clearMap and destroy set to null, so a drawer can load
        // again after clearMap.
        if (bitmapCache == null) {
            bitmapCache = new HashMap();
        }
        if (singleBitmapCache == null) {
            singleBitmapCache = new HashMap();
        }

        // radarType 10 and non-nearest 13 use GET, and nearest 13 posts the saved coordinates as a
        // form; each mode has its own callback class.
        if (radarType == 10) {
            HttpUtils.get(url, new DistributionCallback(this));
        } else if (radarType == 13) {
            if (isNearest) {
                HashMap params = new HashMap(2);
                params.put("lat", userLat);
                params.put("lng", userLng);
                HttpUtils.postForm(url, params, new RadarSingleDataCallback(this));
            } else {
                HttpUtils.get(url, new RadarFailureCallback(this));
            }
        } else if (radarType == 11 || radarType == 12) {
            // Message 26 is scheduled 4 seconds ahead before the radar or cloud request starts;
            // selectStation and itemClick schedule the same message.
            handler.sendEmptyMessageDelayed(26, 4000L);
            HttpUtils.get(url, new RadarMapCallback(this));
        } else if (radarType == 14) {
            // ButterKnife.bind fills the three tab views from the inflated popup, which itemClick
            // and selectTab rely on.
            popupView = View.inflate(context, R.layout.pop_himawari8, null);
            ButterKnife.bind(this, popupView);

            grayColor = ContextCompat.getColor(context, R.color.item_gray);
            whiteColor = ContextCompat.getColor(context, R.color.item_white);
            timeFormatter = org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm");
            popupWindow = new PopupWindow(popupView, DisplayUtils.dpToPx(context, 100.0f), DisplayUtils.dpToPx(context, 98.0f));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // measure(0, 0) gives the popup view a measured size before it is shown, which the
            // placement needs. The x position centres the popup on the anchor, and the y position
            // puts its bottom edge at the anchor's top. For an anchor at x 500 that is 80 px wide
            // and a popup 200 px wide, x = 500 - 100 + 40 = 440.
            popupView.measure(0, 0);
            popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, anchorLocation[0] - popupView.getMeasuredWidth() / 2 + anchorView.getMeasuredWidth() / 2, anchorLocation[1] - popupView.getMeasuredHeight());
            timeLabel.setText("                             葵花8");
        }
    }

    /**
     * Switches to station index. It drops the previous station's images, animates the camera to
     * the station at zoom 6.4 over 1000 ms, draws or moves the cyan range circle, and loads every
     * image of that station. The radius is the kilometre value times 1000 because the circle takes
     * metres, so 230 km becomes 230000.
     */
    public final void selectRadarStation(int index) {
        if (singleBitmapCache != null && singleBitmapCache.size() > 0) {
            singleBitmapCache.clear();
        }
        selectedIndex = index;
        String[] coords = stationCoordinates.get(index).split(",");
        double lat = Double.parseDouble(coords[0]);
        double lng = Double.parseDouble(coords[1]);

        LatLng center = new LatLng(lat, lng);
        int radius = radiiKm.get(index) * 1000;
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 6.4F, 0.0F, 0.0F)), 1000L, null);
            if (rangeCircle == null) {
                CircleOptions options = new CircleOptions().center(center).radius(radius).strokeColor(Color.CYAN).strokeWidth(4.0F);
                rangeCircle = map.addCircle(options);
            } else {
                rangeCircle.setCenter(center);
            }
        }

        singleRadarImages = stationImageGroups.get(index);
        for (SingleRadarImageInfo info : singleRadarImages) {
            String date = info.date;
            String url = "http://maps.example" + info.url;
            Bitmap bitmap = org.afinal.simplecache.ACache.get(context).getAsBitmap(url);
            // Disk hits fill singleBitmapCache and post message 13 for each image; misses go to
            // ImageTileCallback with the date and URL.
            if (bitmap == null) {
                HttpUtils.getBitmap(url, new ImageTileCallback(this, date, url));
            } else {
                if (singleBitmapCache != null) {
                    singleBitmapCache.put(date, bitmap);
                }
                Message message = Message.obtain();
                message.obj = date;
                message.what = 13;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * 将时间轴前进一帧。
     *
     * @param dateTime  计算进度所依据的起始时间
     * @param seekBar   时间轴进度条
     */
    public final void nextFrame(org.joda.time.DateTime dateTime, SeekBar seekBar) {
        seekBarActive = true;
        seekTime = dateTime;
        this.seekBar = seekBar;
        String date = null;
        // The index moves before any list is read, and the mode branches match those of
        // previousFrame. Radar frames prefetch the next two indexes, and prefetchRadarImage
        // ignores any that fall past the end. The progress bar is only set here for frames already
        // in memory.
        currentIndex++;
        if (radarType == 14) {
            if (dataType == 1) {
                currentHimawariImage = himawariImages.get(currentIndex);
                date = currentHimawariImage.date;
                showHimawariImage(currentHimawariImage);
            } else if (dataType == 2) {
                if (radarMapData != null && radarMapData.data != null && radarMapData.data.size() != 0) {
                    String frameDate = radarMapData.data.get(currentIndex).date;
                    Bitmap bitmap = bitmapCache.get(frameDate);
                    if (bitmap != null) {
                        int progress = org.joda.time.Minutes.minutesBetween(dateTime, DateUtils.parseDateTime(frameDate)).getMinutes() / 6;
                        seekBar.setProgress(progress);
                        Message message = Message.obtain();
                        message.obj = frameDate;
                        message.arg1 = currentIndex;
                        message.what = 25;
                        handler.sendMessage(message);
                    } else {
                        loadRadarImage(currentIndex);
                    }
                    prefetchRadarImage(currentIndex + 1);
                    prefetchRadarImage(currentIndex + 2);
                }
                return;
            }
        } else if (radarType == 10) {
            if (singleRadarData == null || singleRadarData.data == null || singleRadarData.data.get(0) == null || singleRadarData.data.get(0).imagesdata == null) {
                return;
            }

            String frameDate = singleRadarData.data.get(0).imagesdata.get(currentIndex).date;
            Bitmap bm = bitmapCache.get(frameDate);
            if (bm != null) {
                int progress = org.joda.time.Minutes.minutesBetween(dateTime, DateUtils.parseDateTime(frameDate)).getMinutes() / 6;
                seekBar.setProgress(progress);
                Message msg = Message.obtain();
                msg.obj = frameDate;
                msg.arg1 = currentIndex;
                msg.what = 30;
                handler.sendMessage(msg);
            } else {
                loadHimawariImage(currentIndex);
            }

            prefetchHimawariImage(currentIndex - 1);
            prefetchHimawariImage(currentIndex - 2);
            return;
        } else if (radarType == 13 && !isNearest) {
            if (singleRadarImages != null && singleRadarImages.size() > 0) {
                currentSingleImage = singleRadarImages.get(currentIndex);
                date = currentSingleImage.date;
                Bitmap bitmap = singleBitmapCache.get(date);
                if (bitmap != null) {
                    updateOverlay(bitmap);
                }
            }
        } else {
            if (radarMapData != null && radarMapData.data != null && radarMapData.data.size() != 0) {
                String frameDate = radarMapData.data.get(currentIndex).date;
                Bitmap bitmap = bitmapCache.get(frameDate);
                if (bitmap != null) {
                    int progress = org.joda.time.Minutes.minutesBetween(dateTime, DateUtils.parseDateTime(frameDate)).getMinutes() / 6;
                    seekBar.setProgress(progress);
                    Message message = Message.obtain();
                    message.obj = frameDate;
                    message.arg1 = currentIndex;
                    message.what = 25;
                    handler.sendMessage(message);
                } else {
                    loadRadarImage(currentIndex);
                }

                prefetchRadarImage(currentIndex + 1);
                prefetchRadarImage(currentIndex + 2);
            }
            return;
        }

        // Only the Himawari tile branch and the non-nearest per-station branch reach this point;
        // they update the label and progress directly.
        if (date != null) {
            if (timeLabel != null) {
                if (radarType != 11 && radarType != 12 && radarType != 14) {
                    appendRadarSuffix();
                }
                String timeText = date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(10) + "分" + "   " + title;
                timeLabel.setText(timeText);
            }

            int progress = org.joda.time.Minutes.minutesBetween(dateTime, DateUtils.parseDateTime(date)).getMinutes() / 6;
            seekBar.setProgress(progress);
        }
    }

    /**
     * 统一释放当前使用的地图覆盖层、站点标记、范围圆与位图缓存。
     */
    public final void clearMap() {
        if (mapOverlay != null) {
            mapOverlay.remove();
            mapOverlay = null;
        }

        if (bitmapCache != null) {
            bitmapCache.clear();
            bitmapCache = null;
        }

        if (singleBitmapCache != null) {
            singleBitmapCache.clear();
            singleBitmapCache = null;
        }

        Marker marker;
        if (stationMarkers != null) {
            // remove() sits in the loop's update clause, so each marker is removed right after it
            // is fetched.
            for (Iterator iterator = stationMarkers.iterator(); iterator.hasNext(); marker.remove()) {
                marker = (Marker) iterator.next();
            }

            stationMarkers = null;
        }

        if (tileOverlays != null) {
            for (GroundOverlay overlay : tileOverlays) {
                if (overlay != null) {
                    overlay.remove();
                }
            }
            tileOverlays = null;
        }

        // Nulling rangeCircle makes the next selectRadarStation create a new circle instead of
        // moving the removed one.
        if (rangeCircle != null) {
            rangeCircle.remove();
            rangeCircle = null;
        }
    }

    /**
     * 销毁图像绘制器并释放全部资源。
     */
    public final void destroy() {
        if (radarType == 14) {
            // Posts EventH8SignStatus(-1) on the default EventBus when the drawer was in Himawari
            // mode.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventH8SignStatus(-1));
        }

        if (tileOverlays != null) {
            for (GroundOverlay overlay : tileOverlays) {
                if (overlay != null) {
                    overlay.remove();
                }
            }
            tileOverlays = null;
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        if (mapOverlay != null) {
            mapOverlay.remove();
            mapOverlay = null;
        }

        if (bitmapCache != null) {
            bitmapCache.clear();
            bitmapCache = null;
        }

        if (singleBitmapCache != null) {
            singleBitmapCache.clear();
            singleBitmapCache = null;
        }

        // Station markers and the range circle go as on clearMap.
        clearMap();

        // After this, updateOverlay and the other map users skip drawing, because they check map
        // for null.
        if (map != null) {
            map = null;
        }

        // Undoes the constructor's setup: the label is removed from the layout, and the layout is
        // hidden only if nothing else remains in it.
        if (timeLabel != null && timeLabel.getParent() != null) {
            if (container != null) {
                container.removeView(timeLabel);
            }
            timeLabel = null;
        }

        if (container.getChildCount() == 0) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the frame sources in a fixed order and answers from the first non-empty one:
     * radarMapData, then singleRadarImages, himawariImages and singleRadarData. A leftover list
     * earlier in that order therefore decides the answer even when the active mode uses a later
     * one.
     */
    public final boolean hasPrevious() {
        if (radarMapData != null && radarMapData.data != null && radarMapData.data.size() > 0) {
            return currentIndex > 0;
        }
        if (singleRadarImages != null && singleRadarImages.size() > 0) {
            return currentIndex > 0;
        }
        if (himawariImages != null && himawariImages.size() > 0) {
            return currentIndex > 0;
        }
        return singleRadarData != null && singleRadarData.data != null && singleRadarData.data.get(0) != null && singleRadarData.data.get(0).imagesdata != null && singleRadarData.data.get(0).imagesdata.size() > 0 && currentIndex > 0;
    }

    /**
     * Uses the same source order as hasPrevious. It returns true while currentIndex is below the
     * last index of that list; for example, index 8 of 10 frames still has a next frame.
     */
    public final boolean hasNext() {
        if (radarMapData != null && radarMapData.data != null && radarMapData.data.size() > 0) {
            return currentIndex < radarMapData.data.size() - 1;
        }
        if (singleRadarImages != null && singleRadarImages.size() > 0) {
            return currentIndex < singleRadarImages.size() - 1;
        }
        if (himawariImages != null && himawariImages.size() > 0) {
            return currentIndex < himawariImages.size() - 1;
        }
        return singleRadarData != null && singleRadarData.data != null && singleRadarData.data.get(0) != null && singleRadarData.data.get(0).imagesdata != null && singleRadarData.data.get(0).imagesdata.size() > 0 && currentIndex < singleRadarData.data.get(0).imagesdata.size() - 1;
    }

    @OnClick({R.id.tv_clth, R.id.tv_cltt, R.id.tv_cltype})
    public void itemClick(TextView textView) {
        // Resets all three tabs to white text on gray, then inverts the colours of the clicked tab
        // so it stands out.
        if (textView != null) {
            setTabColors(tvClth, grayColor, whiteColor);
            setTabColors(tvCltt, grayColor, whiteColor);
            setTabColors(tvCltype, grayColor, whiteColor);
            textView.setBackgroundColor(whiteColor);
            textView.setTextColor(grayColor);
        }

        // Each tab sets a channel, a title and dataType 2. The request URL is the same for all
        // three; only the channel parameter differs.
        switch (textView.getId()) {
            case R.id.tv_clth:
                selectTab(textView);
                channel = "clth";
                title = "云顶";
                dataType = 2;
                channelUrl = "http://maps.example/himawari8l2map/info";
                ToastUtils.showRepeatedToast(context, "葵花8卫星二级产品—云顶高");
                break;

            case R.id.tv_cltt:
                selectTab(textView);
                channel = "cltt";
                title = "亮温";
                dataType = 2;
                channelUrl = "http://maps.example/himawari8l2map/info";
                ToastUtils.showRepeatedToast(context, "葵花8卫星二级产品—云顶亮温");
                break;

            case R.id.tv_cltype:
                selectTab(textView);
                channel = "cltype";
                title = "云类";
                dataType = 2;
                channelUrl = "http://maps.example/himawari8l2map/info";
                ToastUtils.showRepeatedToast(context, "葵花8卫星二级产品—云类型");
                break;
            default:
                break;
        }

        if (overlayLayout != null) {
            overlayLayout.setVisibility(View.VISIBLE);
        }

        handler.sendEmptyMessageDelayed(26, 4000L);
        String requestUrl = channelUrl;
        keepPosition = keepPosition;
        // The request URL plus the channel forms the ACache key, so each channel's response is
        // cached separately. A cached response is parsed here with no network call: dataType 2
        // stores the parsed RadarMapData and posts 21, or posts 22 when parsing yields null;
        // dataType 1 posts 101 with the parsed H8ImageData, or 100. On a miss, the form is posted
        // through RadarDataCallback, which receives the key.
        String cacheKey = requestUrl + "?channel=" + channel;
        String cache = org.afinal.simplecache.ACache.get(context).getAsString(cacheKey);
        if (cache == null) {
            String channelName = channel;
            HashMap params = new HashMap();
            params.put("channel", channelName);
            HttpUtils.postForm(channelUrl, params, new RadarDataCallback(this, cacheKey));
        } else {
            Message message = Message.obtain(); //直接使用缓存中的数据填充UI
            if (dataType == 2) {
                ResponseParser.getInstance();
                RadarMapData data = ResponseParser.parseRadarMapData(cache);
                Message m2 = Message.obtain();
                if (data != null) {
                    radarMapData = data;
                    m2.what = 21;
                } else {
                    m2.what = 22;
                }
                handler.sendMessage(m2);
            } else if (dataType == 1) {
                H8ImageData data = ResponseParser2.parseH8Image(cache);
                if (data == null) {
                    message.what = 100;
                } else {
                    message.what = 101;
                    message.obj = data;
                }
                handler.sendMessage(message);
            }
        }

        // The popup closes after every tab click, whichever path loaded the data.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
