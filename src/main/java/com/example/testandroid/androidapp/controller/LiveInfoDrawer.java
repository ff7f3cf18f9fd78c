/*
 * Places station observation markers on a map for two data sets, ground and upper-air, chosen
 * through a two-tab popup. A tab click posts a delayed task to the handler. fetchGroundData and
 * fetchHighData first look for a cached object keyed by the request URL: on a hit they send
 * handler message 1 or 0, and on a miss they post a request with a callback given this drawer.
 * drawGroundMarkers and drawHighMarkers turn each "_"-separated station key into a position,
 * render an icon and add a hidden marker. Each marker goes into a bucket by the station's level
 * from the bundled station.json, and applyZoomVisibility then reveals buckets by the stored zoom.
 */
package com.example.testandroid.androidapp.controller;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.EventLevelChange;
import com.example.testandroid.androidapp.data.LiveInfoForGround;
import com.example.testandroid.androidapp.data.LiveInfoForHigh;
import com.example.testandroid.androidapp.data.LiveInfoPointForGround;
import com.example.testandroid.androidapp.data.LiveInfoPointForHigh;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.WeatherIconRenderer;
import com.example.testandroid.androidapp.view.WeatherMarkerData;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveInfoDrawer {

    private Paint paint;

    /**
     * Supplied through setStatusArray. After a draw, slot 39 is set to 0 (upper-air) or 1 (ground)
     * and the whole array is passed to the listener, so the array must be set and have at least 40
     * slots whenever a listener is registered.
     */
    int[] statusArray;
    /**
     * Screen x and y of anchorView, captured once in setAnchorView and read by showPopup.
     */
    int[] anchorLocation = new int[2];

    ImageView anchorView;
    /**
     * One options object is reused for every marker; each addMarker call takes the position and
     * icon set just before it.
     */
    MarkerOptions markerOptions;
    PopupWindow popupWindow;
    TextView titleView;
    AMap map;
    Context context;
    Handler handler;

    /**
     * Day and hour parts for the two titles. When either part of a pair is null, the title shows
     * only the padded tab title.
     */
    String highDay;
    String highHour;
    String groundDay;
    String groundHour;
    IndexListener statusListener;

    private LinearLayout container;

    LiveInfoForHigh highData;
    LiveInfoForGround groundData;
    Set<Map.Entry<String, Map<String, LiveInfoPointForHigh>>> highEntries;
    Set<Map.Entry<String, LiveInfoPointForGround>> groundEntries;

    /**
     * Stored by setZoomLevel and read only by applyZoomVisibility.
     */
    private float zoomLevel;
    /**
     * Resource colours applied by highlightTab to the tab just clicked.
     */
    private int tabBackgroundColor;
    private int tabTextColor;
    private int colorBlue = Color.BLUE;
    private int colorRed = Color.RED;
    private int colorGreen = Color.GREEN;
    private int colorYellow = Color.YELLOW;
    private int colorGray = -5263441;
    /**
     * Upper-air layer key used to pick each station's entry in highData; it stays null until
     * setLevel is called.
     */
    String level;
    /**
     * Title chosen by the last tab click and shown in titleView after drawing.
     */
    String title;
    LatLng markerPosition;

    /**
     * Overwritten in the constructor with a fifth of the screen width in pixels; a 1080 px wide
     * screen gives 216.
     */
    int iconSize = 200;

    /**
     * Maps station id to level as read from station.json. It is null if loading failed, in which
     * case every marker goes to levelOneMarkers.
     */
    HashMap<String, Integer> stationLevels;
    /**
     * Buckets by visibility: level one shows at every zoom, level two above zoom 5, level three
     * above zoom 7.
     */
    List<Marker> levelOneMarkers;
    List<Marker> levelTwoMarkers;
    List<Marker> levelThreeMarkers;


    @BindView(R.id.tv_ground)
    TextView tvGround;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    /**
     * Inflated once in the constructor; ButterKnife binds the two tabs inside it, and every
     * PopupWindow reuses it.
     */
    View popupContent = null;


    /**
     * Binds ButterKnife to the popup content rather than to an activity, makes the container
     * visible and adds the title. It also reads station.json from assets synchronously before
     * returning.
     */
    public LiveInfoDrawer(Context ctx, AMap aMap, LinearLayout layout) {
        this.handler = new Handler(new LiveInfoHandler(this));
        this.level = null;
        this.context = ctx;
        this.map = aMap;
        container = layout;
        this.tabTextColor = ContextCompat.getColor(context, R.color.item_gray);
        this.tabBackgroundColor = ContextCompat.getColor(context, R.color.item_white);
        this.markerOptions = new MarkerOptions();
        this.popupContent = View.inflate(context, R.layout.pop_live_info, null);
        ButterKnife.bind(this, popupContent);
        this.iconSize = (int) (DisplayUtils.getDisplayMetrics(context).widthPixels / 5.0F);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.RIGHT);
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
        }
        titleView.setText("                             实况");
        layout.addView(titleView);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.paint.setTextSize(36f);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.levelOneMarkers = new ArrayList();
        this.levelTwoMarkers = new ArrayList();
        this.levelThreeMarkers = new ArrayList();
        this.stationLevels = loadStationLevels();
    }


    /**
     * Disables and restyles the clicked tab, stores its title, and posts a refresh task to run 500
     * ms later. It then shows a waiting toast and dismisses the popup if one exists.
     */
    @OnClick({R.id.tv_ground, R.id.tv_high})
    public void itemClick(TextView clickedTab) {
        switch (clickedTab.getId()) {
            case R.id.tv_ground:
                disableTab(tvGround);
                highlightTab(tvGround);
                this.title = "地面实况";
                handler.postDelayed(new LiveInfoRefreshTask(this), 500);
                break;
            case R.id.tv_high:
                disableTab(tvHigh);
                highlightTab(tvHigh);
                this.title = "高空实况";
                handler.postDelayed(new LiveInfoUpdateTask(this), 500);
                break;
        }
        ToastUtils.showToast(context, "正在查询,请稍后");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Both tabs are re-enabled first, so only the clicked one ends up disabled. A disabled
     * TextView takes no clicks, so the active data set can't be picked again until the other tab
     * is chosen.
     */
    private void disableTab(TextView tab) {
        this.tvGround.setEnabled(true);
        this.tvHigh.setEnabled(true);

        tab.setEnabled(false);
    }

    /**
     * Looks up the cached ground data keyed by its URL. On a hit it sends message 1 to the handler
     * at once; on a miss it posts a request with a SurfDataCallback.
     */
    static void fetchGroundData(LiveInfoDrawer drawer) {
        String url = "http://data-service.example/stationdata_surf/datafromselectedstations";
        drawer.groundData = (LiveInfoForGround) org.afinal.simplecache.ACache.get(drawer.context).getAsObject(url);
        if (drawer.groundData != null) {
            drawer.handler.sendEmptyMessage(1);
        } else {
            HttpUtils.postString(url, new SurfDataCallback(drawer));
        }
    }

    private void highlightTab(TextView tab) {
        if (tab != null) {
            tab.setBackgroundColor(tabBackgroundColor);
            tab.setTextColor(tabTextColor);
        }
    }

    /**
     * Builds a new 100×70 dp PopupWindow around the same content on each call. measure(0, 0)
     * measures the content with an unspecified spec so its natural size can be used for placement.
     * For example, anchor x 500, anchor width 80 and content width 200 give x = 500 − 100 + 40 =
     * 440. The y position is the anchor's top minus the content height. setAnchorView must have
     * run first.
     */
    public static void showPopup(LiveInfoDrawer drawer) {
        if (drawer.popupContent != null) {
            drawer.popupWindow = new PopupWindow(drawer.popupContent, DisplayUtils.dpToPx(drawer.context, 100.0F),
                    DisplayUtils.dpToPx(drawer.context, 70.0F));
            drawer.popupWindow.setOutsideTouchable(true);
            drawer.popupWindow.setBackgroundDrawable(new ColorDrawable());
            drawer.popupContent.measure(0, 0);
            // 弹窗居中显示在锚点视图上方
            drawer.popupWindow.showAtLocation(drawer.anchorView, Gravity.TOP | Gravity.START,
                    drawer.anchorLocation[0] - drawer.popupContent.getMeasuredWidth() / 2 + drawer.anchorView.getMeasuredWidth() / 2,
                    drawer.anchorLocation[1] - drawer.popupContent.getMeasuredHeight());
        }
    }

    /**
     * Reads station.json line by line into one string (dropping line breaks, which JSON doesn't
     * need) and parses it with Gson into a string-to-integer map. Any IOException is printed and
     * null is returned.
     */
    private HashMap<String, Integer> loadStationLevels() {
        HashMap<String, Integer> hashMap = null;
        AssetManager am = context.getResources().getAssets();

        try {
            InputStream is = am.open("station.json");
            try {
                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));

                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    stringBuilder.append(line);
                }
                String rawJson = stringBuilder.toString();
                hashMap = new Gson().fromJson(rawJson, new StringIntMapTypeToken(this).getType());

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        return hashMap;
    }


    /**
     * Removes every marker in the three buckets from the map and empties the lists; both redraws
     * and release depend on this.
     */
    void clearMarkers() {
        if (levelOneMarkers != null) {
            for (Marker marker : levelOneMarkers) {
                marker.remove();
            }
            if (levelOneMarkers != null) {
                levelOneMarkers.clear();
            }
        }
        if (levelTwoMarkers != null) {
            for (Marker marker : levelTwoMarkers) {
                marker.remove();
            }
            if (levelTwoMarkers != null) {
                levelTwoMarkers.clear();
            }
        }
        if (levelThreeMarkers != null) {
            for (Marker marker : levelThreeMarkers) {
                marker.remove();
            }
            if (levelThreeMarkers != null) {
                levelThreeMarkers.clear();
            }
        }
    }

    /**
     * 绘制高空实况
     */
    final void drawHighMarkers() {
        // Each key is split on "_": part 0 is the station id, part 1 the longitude and part 2 the
        // latitude. So "S1_116.4_39.9" is placed at LatLng(39.9, 116.4). Keys with fewer than
        // three parts are skipped, as are stations with no entry for the current level. Any
        // exception stops the remaining stations and the title update.
        try {
            for (Map.Entry<String, Map<String, LiveInfoPointForHigh>> entry : this.highData.data.entrySet()) {
                String stationId = entry.getKey();
                Map<String, LiveInfoPointForHigh> stationData = entry.getValue();
                String[] stationParams = stationId.split("_");
                if (stationParams.length >= 3) {
                    this.markerPosition = new LatLng(Double.parseDouble(stationParams[2]), Double.parseDouble(stationParams[1]));
                    LiveInfoPointForHigh liveInfo = stationData.get(this.level);
                    if (liveInfo != null) {
                        // A new renderer sized to iconSize is made for each station. The context
                        // is cast to Activity, and a failed cast lands in the catch below.
                        WeatherIconRenderer renderer = new WeatherIconRenderer((Activity) context, this.iconSize);
                        WeatherMarkerData data = new WeatherMarkerData();
                        data.thirdText = liveInfo.TD;
                        data.firstText = liveInfo.TT;
                        data.centerText = liveInfo.HH;
                        data.tickValue = liveInfo.WS;
                        data.rotationDegrees = liveInfo.WD;
                        Bitmap bitmap = renderer.drawFull(data);
                        if (bitmap != null) {
                            this.markerOptions.anchor(0.5f, 0.5f).position(this.markerPosition).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                            Marker tmp = this.map.addMarker(this.markerOptions);
                            // Markers are added hidden and not clickable; applyZoomVisibility at
                            // the end decides which become visible.
                            tmp.setVisible(false);
                            tmp.setClickable(false);
                            if (this.stationLevels != null) {
                                Integer stationLevel = this.stationLevels.get(stationParams[0]);
                                if (stationLevel != null) {
                                    // Levels 1 and 2 go to their own buckets. Any other level, or
                                    // a station missing from the table, goes to level three.
                                    if (stationLevel == 1) {
                                        this.levelOneMarkers.add(tmp);
                                    } else if (stationLevel == 2) {
                                        this.levelTwoMarkers.add(tmp);
                                    } else {
                                        this.levelThreeMarkers.add(tmp);
                                    }
                                } else {
                                    this.levelThreeMarkers.add(tmp);
                                }
                            } else {
                                this.levelOneMarkers.add(tmp);
                            }
                        }
                    }
                }
            }
            if (this.highDay == null || this.highHour == null) {
                this.titleView.setText("                             " + this.title);
            } else {
                this.titleView.setText(this.highDay + "日" + this.highHour + "时 " + this.title);
            }
            applyZoomVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the listener is notified even when drawing stopped partway.
        if (this.statusListener != null) {
            this.statusArray[39] = 0;
            this.statusListener.onSelectionChanged(this.statusArray);
        }
    }

    /**
     * 绘制地面实况
     */
    static void drawGroundMarkers(LiveInfoDrawer drawer) {
        // Uses the same key parsing, bucketing and title logic as drawHighMarkers. Here each
        // station has a single point, drawn with drawCompact, and slot 39 is set to 1.
        try {
            for (Map.Entry<String, LiveInfoPointForGround> entry : drawer.groundData.data.entrySet()) {
                String[] stationParams = entry.getKey().split("_");
                if (stationParams.length >= 3) {
                    drawer.markerPosition = new LatLng(Double.parseDouble(stationParams[2]), Double.parseDouble(stationParams[1]));
                    LiveInfoPointForGround liveInfo = entry.getValue();
                    if (liveInfo != null) {
                        WeatherIconRenderer renderer = new WeatherIconRenderer((Activity) drawer.context, drawer.iconSize);
                        WeatherMarkerData data = new WeatherMarkerData();
                        // Copies the ground fields into the renderer's slots; the upper-air draw
                        // fills a different set of slots.
                        data.firstIconCode = liveInfo.WTH;
                        data.firstText = liveInfo.TT;
                        data.secondText = liveInfo.VIS;
                        data.fourthText = liveInfo.CH;
                        data.cloudCodeA = liveInfo.CN;
                        data.temperatureText = liveInfo.PR;
                        data.tickValue = liveInfo.WS;
                        data.rotationDegrees = liveInfo.WD;
                        Bitmap bitmap = renderer.drawCompact(data);
                        if (bitmap != null) {
                            drawer.markerOptions.anchor(0.5f, 0.5f).position(drawer.markerPosition)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                            Marker tmp = drawer.map.addMarker(drawer.markerOptions);
                            tmp.setVisible(false);
                            tmp.setClickable(false);
                            if (drawer.stationLevels != null) {
                                Integer stationLevel = drawer.stationLevels.get(stationParams[0]);
                                if (stationLevel != null) {
                                    if (stationLevel == 1) {
                                        drawer.levelOneMarkers.add(tmp);
                                    } else if (stationLevel == 2) {
                                        drawer.levelTwoMarkers.add(tmp);
                                    } else {
                                        drawer.levelThreeMarkers.add(tmp);
                                    }
                                } else {
                                    drawer.levelThreeMarkers.add(tmp);
                                }
                            } else {
                                drawer.levelOneMarkers.add(tmp);
                            }
                        }
                    }
                }
            }
            if (drawer.groundDay == null || drawer.groundHour == null) {
                drawer.titleView.setText("                             " + drawer.title);
            } else {
                drawer.titleView.setText(drawer.groundDay + "日" + drawer.groundHour + "时 " + drawer.title);
            }
            drawer.applyZoomVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (drawer.statusListener != null) {
            drawer.statusArray[39] = 1;
            drawer.statusListener.onSelectionChanged(drawer.statusArray);
        }
    }

    private void showLevelOneMarkers() {
        if (this.levelOneMarkers != null) {
            for (Marker marker : this.levelOneMarkers) {
                marker.setVisible(true);
            }
        }
    }

    private void showLevelTwoMarkers() {
        if (this.levelTwoMarkers != null) {
            for (Marker marker : this.levelTwoMarkers) {
                marker.setVisible(true);
            }
        }
    }

    /**
     * Looks up cached upper-air data keyed by its URL. On a hit it sends message 0 at once; on a
     * miss it posts a request with a HighDataCallback.
     */
    public final void fetchHighData() {
        String url = "http://data-service.example/stationdata_high/datafromselectedstations";
        this.highData = (LiveInfoForHigh) org.afinal.simplecache.ACache.get(this.context).getAsObject(url);
        if (this.highData != null) {
            handler.sendEmptyMessage(0);
        } else {
            HttpUtils.postString(url, new HighDataCallback(this));
        }
    }

    /**
     * Only stores the value; it takes effect the next time applyZoomVisibility runs, which each
     * draw calls at its end.
     */
    public final void setZoomLevel(float level) {
        this.zoomLevel = level;
    }

    /**
     * Captures the anchor's screen position at this moment for showPopup, then posts an
     * EventLevelChange with "500" on the default EventBus.
     */
    public final void setAnchorView(ImageView v) {
        this.anchorView = v;
        v.getLocationOnScreen(this.anchorLocation);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventLevelChange("500"));
    }

    public final void setStatusListener(IndexListener listener) {
        this.statusListener = listener;
    }

    /**
     * Doesn't redraw by itself; refreshMarkers uses the new level.
     */
    public final void setLevel(String newLevel) {
        this.level = newLevel;
    }

    public final void setStatusArray(int[] status) {
        this.statusArray = status;
    }

    /**
     * Removes all markers and drops the map reference. The title is detached only if it has a
     * parent, and the shared container is hidden once it has no children left.
     */
    public final void release() {
        clearMarkers();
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
     * Does nothing until upper-air data exists. For the three listed level keys it shows a toast
     * and clears the markers. Otherwise it clears the markers and redraws the upper-air set for
     * the current level.
     */
    public final void refreshMarkers() {
        if (this.highData != null) {
            if ("0600".equals(this.level) || "0800".equals(this.level) || "0900".equals(this.level)) {
                ToastUtils.showToast(this.context, "没有该层次的实况标注");
                clearMarkers();
                return;
            }
            clearMarkers();
            drawHighMarkers();
        }
    }

    /**
     * Above zoom 7 all three buckets show. Above 5 up to 7, levels one and two show. At 5 or less,
     * only level one shows. For example, zoom 6 shows levels one and two and hides level three.
     * Markers are only toggled here, never removed.
     */
    public final void applyZoomVisibility() {
        if (this.zoomLevel > 7.0f) {
            showLevelOneMarkers();
            showLevelTwoMarkers();
            if (this.levelThreeMarkers != null) {
                for (Marker tmp : this.levelThreeMarkers) {
                    tmp.setVisible(true);
                }
            }
        } else if (this.zoomLevel > 5.0f) {
            showLevelOneMarkers();
            showLevelTwoMarkers();
            if (this.levelThreeMarkers != null) {
                for (Marker tmp2 : this.levelThreeMarkers) {
                    tmp2.setVisible(false);
                }
            }
        } else {
            showLevelOneMarkers();
            if (this.levelTwoMarkers != null) {
                for (Marker tmp3 : this.levelTwoMarkers) {
                    tmp3.setVisible(false);
                }
            }
            if (this.levelThreeMarkers != null) {
                for (Marker tmp1 : this.levelThreeMarkers) {
                    tmp1.setVisible(false);
                }
            }
        }
    }
}
