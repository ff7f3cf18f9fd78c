/*
 * Coordinates the weather overlays drawn on an AMap map and the time seek bar that moves them
 * through time. toggleLayer is the entry point: it switches a layer by numeric id, keeps at most
 * one layer per group (ids 0–9 split into two groups, then 10–14, 15–20 and 21–30), toggles single
 * drawers for ids 31–36, and pushes the shared flags array (0 shown, 1 hidden) to the
 * IsolineCallback after each change. The bar has 1200 positions of 6 minutes counted from
 * currentTime, which roundToStep sets 6 hours before a rounded start time, so position 60 is that
 * start time. init must run before toggleLayer or the step methods because it supplies the map,
 * views and base time. updateTime, rewindTime, forwardTime and onDateRangeChanged move layers in
 * time, applyZoom rescales them, and clearAll tears everything down and resets the flags.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.adapter.RadarCityAdapter;
import com.example.testandroid.androidapp.controller.AqiMarkerDrawer;
import com.example.testandroid.androidapp.controller.DangerousAirportDrawer;
import com.example.testandroid.androidapp.controller.ImageDrawer;
import com.example.testandroid.androidapp.controller.ImageDrawerListener;
import com.example.testandroid.androidapp.controller.LiveInfoDrawer;
import com.example.testandroid.androidapp.controller.RadarController;
import com.example.testandroid.androidapp.controller.WeatherMarker;
import com.example.testandroid.androidapp.data.EventH8SignStatus;
import com.example.testandroid.androidapp.data.EventHttpErrorById;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.greenrobot.eventbus.ThreadMode;

//控制者类
public final class LayerController implements ImageDrawerListener {
    /**
     * Parses and formats every time string this class handles, both the startTime and from/to
     * arguments and the stored startTimeText, so all of them must use the yyyyMMddHHmm layout.
     */
    final org.joda.time.format.DateTimeFormatter timeFormatter;
    private LiveInfoDrawer liveInfo;
    private AqiMarkerDrawer markerInfo;
    public DangerousAirportDrawer airportDrawer;
    private Context context;
    /**
     * Last zoom passed to applyZoom; layers created later get it at construction so they match the
     * map's current zoom.
     */
    float zoomLevel;
    boolean suspended;

    /**
     * Time at bar position 0; each position adds 6 minutes. Only roundToStep assigns it, 6 hours
     * before the rounded time it returns.
     */
    DateTime currentTime; // 初始ui时间
    /**
     * Rounded current time from init; layers created while another kind of layer is active use it
     * instead of the bar's time, and updateTime gives it to hazard markers.
     */
    DateTime nowTime;
    /**
     * Bar position read by updateTime to derive the layers' time; it is not assigned in this
     * class.
     */
    int timeStep;
    /**
     * Start of the range last reported through onDateRangeChanged.
     */
    DateTime selectedTime;
    private AMap aMap;
    List<String> labels;
    /**
     * Last non-null timeType from toggleLayer or updateTime, later handed to layers and the route
     * overlay as their level.
     */
    String label;

    //控件
    private TextView timeLabel;
    SeekBar timeSeekBar;
    FrameLayout mapContainer;
    FrameLayout overlayContainer;
    LinearLayout layerContainer;
    RelativeLayout airportContainer;

    /**
     * Each of these flags records that a layer of one kind is on; a new layer only resets the bar
     * to the start time when none of the other kinds is active, otherwise it is drawn at nowTime.
     */
    boolean alertActive;
    boolean flightActive;
    boolean windActive;
    boolean imageActive;
    boolean routeActive;
    /**
     * Blocks the bar reset like the active flags; removing layer 36 or its HTTP error clears it.
     */
    boolean dialogOpen;
    boolean tracking;

    /**
     * Non-null exactly while route layer 31 is on.
     */
    WeatherMarker routeOverlay;
    /**
     * Non-null while layer 36 is on; its frames take priority over hour steps in rewindTime and
     * forwardTime.
     */
    RadarController congestion;

    /**
     * Receives the flags array after changes, range updates through onRangeChanged and loading
     * state through onToggle.
     */
    IsolineCallback statusListener;
    /**
     * Through toggleLayer this holds at most one isoline layer (ids 0, 1, 3, 4, 5) and at most one
     * grid layer (ids 2, 6–9).
     */
    List<BaseOverlayController> flightLayers;
    /**
     * At most one hazard layer, ids 21–30.
     */
    List<HazardOverlayController> markerLayers;
    /**
     * At most one wind layer, ids 15–20.
     */
    List<WindBarbOverlayController> windLayers;
    /**
     * At most one image drawer, ids 10–14.
     */
    List<ImageDrawer> imageDrawers;
    private ImageView iconView;
    ListView listView;

    /**
     * Last id in 0–9 passed to toggleLayer, whether it turned a layer on or off; -1 until then.
     * The route overlay is updated with it.
     */
    int selectedType = -1;

    /**
     * Last switchOn value, reused when the route overlay follows a map move.
     */
    boolean showDetail;
    /**
     * Rounded start time string from roundToStep; parsed whenever a new layer is drawn at bar
     * position 60.
     */
    String startTimeText;
    long lastUpdate;


    // 0 = layer shown, 1 = layer hidden
    private int[] flags = new int[40];

    /**
     * Starts with all 40 ids hidden and empty layer lists; views and map arrive later through init
     * and the setters.
     */
    public LayerController(Context context) {
        for (int i = 0; i < 40; i++) {
            flags[i] = 1;
        }
        this.context = context;
        this.flightLayers = new ArrayList<>(3);
        this.imageDrawers = new ArrayList<>(2);
        this.markerLayers = new ArrayList<>(2);
        this.windLayers = new ArrayList<>(2);
        this.timeFormatter = org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm");
        // Registration lets onEvent receive EventHttpErrorById posts on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    // rounds the given time down to a 6-minute step and stores it as the base time
    private String roundToStep(String s) {
        // The input must match yyyyMMddHHmm or parsing throws.
        DateTime dateTime = DateTime.parse(s, this.timeFormatter);
        // Minute of the day, used both to step back to midnight and to pick the 6-minute slot.
        int offset = dateTime.getMinuteOfDay();
        if (offset != 0) {
            // Subtracting the minute of the day moves the time to the start of its day.
            dateTime = dateTime.withMillis(dateTime.getChronology().minutes().subtract(dateTime.getMillis(), offset));
        }
        // Integer division floors to a whole 6-minute slot: 14:23 has offset 863, 863 / 6 * 6 =
        // 858, which gives 14:18.
        DateTime result = dateTime.plusMinutes(offset / 6 * 6);
        // Six hours earlier, so bar position 60 (60 × 6 = 360 minutes) lands on the rounded time;
        // for 14:18 the base becomes 08:18.
        this.currentTime = result.minusHours(6);
        return result.toString("yyyyMMddHHmm");
    }

    /**
     * Writes day, hour and minute into the time label; it does nothing before init supplies the
     * label.
     */
    void showTime(DateTime dateTime) {
        if (this.timeLabel != null) {
            this.timeLabel.setText(dateTime.toString("dd") +
                    "日" + dateTime.toString("HH") +
                    "时" + dateTime.toString("mm") +
                    "分"
            );
        }
    }

    /**
     * Moves the bar back to the previous whole hour, counted in 6-minute slots from midnight.
     */
    private void stepBackward() {
        int progress = this.timeSeekBar.getProgress();
        // Minute of the day divided by 6 is the slot index in the day; modulo 10 is the slot
        // within the hour, since ten 6-minute slots make an hour.
        int remainder = this.currentTime.plusMinutes(6 * progress).getMinuteOfDay() / 6;
        // At 14:18 the slot is 143, so 143 % 10 = 3 and the bar moves back 3 to 14:00; already on
        // the hour it moves back 10 to 13:00. SeekBar keeps the value inside 0..max.
        int result = progress - (remainder % 10 == 0 ? 10 : remainder % 10);
        this.timeSeekBar.setProgress(result);
    }

    /**
     * Mirror of stepBackward: at 14:18 (slot 143) it moves forward 10 − 3 = 7 positions to 15:00;
     * on the hour it moves a full 10.
     */
    private void stepForward() {
        int progress = this.timeSeekBar.getProgress();
        int remainder = this.currentTime.plusMinutes(6 * progress).getMinuteOfDay() / 6;
        int result = progress + (remainder % 10 == 0 ? 10 : 10 - (remainder % 10));
        this.timeSeekBar.setProgress(result);
    }

    /**
     * Tells every flight, hazard and wind layer whether its own info view is currently the first
     * child of its container; image drawers and the single drawers are not touched.
     */
    void refreshLayers() {
        if (this.flightLayers != null) {
            for (BaseOverlayController flightLayer : this.flightLayers) {
                if (flightLayer != null) {
                    if (flightLayer.container.getChildAt(0) == flightLayer.infoView) {
                        flightLayer.updateInfoText(true);
                    } else {
                        flightLayer.updateInfoText(false);
                    }
                }
            }
        }
        if (this.markerLayers != null) {
            for (HazardOverlayController alertLayer : this.markerLayers) {
                if (alertLayer != null) {
                    if (alertLayer.container.getChildAt(0) == alertLayer.infoView) {
                        alertLayer.updateInfoText(true);
                    } else {
                        alertLayer.updateInfoText(false);
                    }
                }
            }
        }
        if (this.windLayers != null) {
            for (WindBarbOverlayController windLayer : this.windLayers) {
                if (windLayer != null) {
                    if (windLayer.container.getChildAt(0) == windLayer.infoView) {
                        windLayer.updateInfoText(true);
                    } else {
                        windLayer.updateInfoText(false);
                    }
                }
            }
        }

    }

    /**
     * Stores the zoom for future layers, then pushes it out: wind layers are rescaled and redrawn,
     * flight layers only rescaled, and the airport, AQI and live-info drawers recompute which
     * markers they show.
     */
    public final void applyZoom(float zoom) {
        this.zoomLevel = zoom;
        if (this.windLayers != null && this.windLayers.size() > 0) {
            for (WindBarbOverlayController windLayer : this.windLayers) {
                windLayer.setScale(zoom);
                windLayer.refresh();
            }
        }
        if (this.flightLayers != null) {
            for (BaseOverlayController flightLayer : this.flightLayers) {
                flightLayer.setScale(zoom);
            }
        }
        if (this.airportDrawer != null) {
            this.airportDrawer.setZoom(zoom);
            this.airportDrawer.updateMarkersVisibility();
        }
        if (this.markerInfo != null) {
            this.markerInfo.setZoomLevel(zoom);
            this.markerInfo.updateLevel();
        }
        if (this.liveInfo != null) {
            this.liveInfo.setZoomLevel(zoom);
            this.liveInfo.applyZoomVisibility();
        }
    }

    /**
     * Gives the station list a 100 × 120 dp box aligned to the parent's right edge with a 2 dp
     * margin, placed above viewId or above route_menu_ll when viewId is -1; it only applies them
     * once a list view has been set.
     */
    public final void positionListView(int viewId) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(this.context, 100),
                DisplayUtils.dpToPx(this.context, 120));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = DisplayUtils.dpToPx(this.context, 2);
        if (viewId == -1) {
            params.addRule(RelativeLayout.ABOVE, R.id.route_menu_ll);
        } else {
            params.addRule(RelativeLayout.ABOVE, viewId);
        }
        if (this.listView != null) {
            this.listView.setLayoutParams(params);
        }
    }

    /**
     * Uses type 1, which becomes the layerType of new isoline and wind layers.
     */
    public final void toggleLayer(int layerType, String startTime, String timeType, boolean switchOn) {
        toggleLayer(layerType, startTime, timeType, switchOn, 1);
    }

    /**
     * Switches the layer with the given id: a second call with an id already on turns it off,
     * otherwise it replaces the layer of the same group. Negative ids and ids above 36 only record
     * the time and label and refresh the info texts.
     */
    public final void toggleLayer(int layerType, String startTime, String timeType, boolean switchOn, int type) {
        int i;
        BaseOverlayController flightLayer;
        ImageDrawer imageDrawer;
        WindBarbOverlayController windLayer;
        HazardOverlayController alertLayer;


        // These values are recorded before dispatch, so they change even on calls that turn a
        // layer off.
        showDetail = switchOn;
        if (startTime != null) {
            // Resets currentTime so that bar position 60 becomes this start time.
            this.startTimeText = this.roundToStep(startTime);
        }
        if (timeType != null) {
            label = timeType;
        }

        if (layerType >= 0) {
            if ((layerType < 10)) {
                // Recorded before knowing whether this call turns the layer on or off.
                this.selectedType = layerType;
                Iterator iterator;


                //同种数据第二次点击，清除第二层
                if (this.flightLayers.size() != 0) {
                    // A layer with the same id means this call turns it off.
                    iterator = this.flightLayers.iterator();
                    while (iterator.hasNext()) {
                        flightLayer = (BaseOverlayController) iterator.next();
                        if (layerType == flightLayer.elementType) {
                            flightLayer.clear();
                            // Removing from the list inside the loop is only workable because the
                            // method returns right after.
                            this.flightLayers.remove(flightLayer);
                            this.flags[layerType] = 1;
                            // statusListener is called without a null check here and in every
                            // branch for ids 0–30, so setStatusListener must have run before those
                            // ids are toggled.
                            this.statusListener.onData(this.flags);
                            // Only ids 2, 6, 7 and 8 post the sign-status reset when removed; id 9
                            // does not.
                            if ((layerType == 2) || (layerType == 8) || (layerType == 7) || (layerType == 6)) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new EventH8SignStatus(-1));

                            }
                            // Cleared even when a layer of the other group is still in the list.
                            this.flightActive = false;
                            if (this.routeOverlay != null) {
                                this.routeOverlay.updateState(layerType, this.flags, timeType);
                            }
                            this.refreshLayers();
                            return;
                        }
                    }
                    // Removes the layer of the new id's group; iterator.remove is needed because
                    // this loop keeps iterating after a removal.
                    iterator = this.flightLayers.iterator();
                    while (iterator.hasNext()) {
                        flightLayer = (BaseOverlayController) iterator.next();
                        // Group one is ids 0, 1, 3, 4 and 5, group two is ids 2 and 6–9; a layer
                        // of the other group stays on the map.
                        if ((layerType < 6) && (layerType != 2)) {
                            if ((flightLayer.elementType >= 0) && (flightLayer.elementType <= 5) && (flightLayer.elementType != 2)) {
                                flightLayer.clear();
                                iterator.remove();
                            }
                        } else if ((flightLayer.elementType >= 6) || (flightLayer.elementType == 2)) {
                            flightLayer.clear();
                            iterator.remove();
                        }
                    }
                }

                // Group one is drawn as isolines, group two as a grid.
                if ((layerType < 6) && (layerType != 2)) {
                    flightLayer = new IsolineOverlay(this.context, this.aMap, this.layerContainer);//contourline//等值线
                    // The isoline layer takes the caller's type; grid layers take 0 for ids 7 and
                    // 8 and 1 otherwise.
                    flightLayer.layerType = type;//img的类型
                } else {
                    flightLayer = new WeatherGridLayer(this.context, this.aMap, this.layerContainer);//gridlayer//网格
                    if ((layerType == 8) || (layerType == 7)) {
                        flightLayer.layerType = 0;
                    } else {
                        flightLayer.layerType = 1;
                    }
                }
                flightLayer.setLoadingView(this.mapContainer);
                flightLayer.setElementType(layerType);

                flightLayer.setScale(this.zoomLevel);
                // Only the flags of the new layer's group are reset, then the new id is marked
                // shown, so the other group's flag survives.
                if ((layerType < 6) && (layerType != 2)) {
                    for (i = 0; i < 6; ++i) {
                        if (i != 2) {
                            this.flags[i] = 1;
                        }
                    }
                } else {
                    for (i = 6; i < 10; ++i) {
                        this.flags[i] = 1;
                    }
                    this.flags[2] = 1;
                }
                this.flags[layerType] = 0;
                this.statusListener.onData(this.flags);

                this.flightActive = true;
                this.flightLayers.add(flightLayer);


                // The bar is only reset when this is the sole layer of any kind; a size below 2
                // also rules out a layer of the other flight group.
                if (!this.imageActive && !this.routeActive && !this.alertActive && !this.windActive
                        && !this.dialogOpen && this.flightLayers.size() < 2) {
                    // Position 60 is the start time (currentTime plus 360 minutes), so the layer
                    // can be drawn at once.
                    if (this.timeSeekBar.getProgress() == 60) {
                        DateTime dateTime = DateTime.parse(this.startTimeText, this.timeFormatter);
                        this.showTime(dateTime);
                        flightLayer.time = dateTime;

                        flightLayer.setLevel(timeType);
                        flightLayer.ready = switchOn;
                        flightLayer.refresh();
                    } else {
                        // Only the bar is moved here; this layer gets no time, level or refresh in
                        // this call.
                        this.timeSeekBar.setProgress(60);
                    }
                } else {
                    // Another layer is on, so this one joins at nowTime rather than at the bar's
                    // current time.
                    flightLayer.time = this.nowTime;

                    flightLayer.setLevel(timeType);
                    flightLayer.ready = switchOn;
                    flightLayer.refresh();
                }
                // The route overlay is told about the new id and flags so its info can follow the
                // shown element.
                if (this.routeOverlay != null) {
                    this.routeOverlay.updateState(layerType, this.flags, timeType);
                }

            } else if ((layerType >= 10) && (layerType <= 14)) {
                if (this.imageDrawers.size() != 0) {
                    Iterator iterator1 = this.imageDrawers.iterator();
                    while (iterator1.hasNext()) {
                        imageDrawer = (ImageDrawer) iterator1.next();
                        // Same id means turn off; this path returns without calling refreshLayers.
                        if (layerType == imageDrawer.getRadarType()) {
                            imageDrawer.clearMap();
                            imageDrawer.destroy();
                            this.imageDrawers.remove(imageDrawer);
                            this.flags[layerType] = 1;
                            this.statusListener.onData(this.flags);
                            this.imageActive = false;
                            // Every image id posts the sign-status reset on removal.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventH8SignStatus(-1));
                            return;
                        }
                    }
                    // Any other image drawer is destroyed, so only one image layer exists at a
                    // time.
                    iterator1 = this.imageDrawers.iterator();
                    while (iterator1.hasNext()) {
                        imageDrawer = (ImageDrawer) iterator1.next();
                        imageDrawer.clearMap();
                        imageDrawer.destroy();
                        iterator1.remove();
                    }
                }

                imageDrawer = new ImageDrawer(this.context, this.aMap, this.layerContainer, this.overlayContainer);
                imageDrawer.setRadarType(layerType);

                // Only id 14 is anchored to the icon view.
                if (layerType == 14) {
                    imageDrawer.setAnchorView(this.iconView);
                }

                // This controller then receives onImageListChanged, onDateRangeChanged and
                // onLoadingChanged from the drawer.
                imageDrawer.setListener(this);
                for (i = 10; i <= 14; ++i) {
                    this.flags[i] = 1;
                }
                this.flags[layerType] = 0;
                this.statusListener.onData(this.flags);

                this.imageActive = true;
                // switchOn is passed as the keep-position setting.
                imageDrawer.setKeepPosition(switchOn);
                imageDrawer.loadRadarData();
                this.imageDrawers.add(imageDrawer);
            } else if ((layerType >= 15) && (layerType <= 20)) {

                if (this.windLayers.size() != 0) {
                    Iterator iterator2 = this.windLayers.iterator();
                    while (iterator2.hasNext()) {
                        windLayer = (WindBarbOverlayController) iterator2.next();
                        if (layerType == windLayer.elementType) {
                            windLayer.clear();
                            this.windLayers.remove(windLayer);
                            this.flags[layerType] = 1;
                            this.statusListener.onData(this.flags);
                            this.windActive = false;
                            // Flags and info texts are refreshed before returning, as in the
                            // flight and hazard branches.
                            this.refreshLayers();
                            return;
                        }
                    }

                    iterator2 = this.windLayers.iterator();
                    while (iterator2.hasNext()) {
                        windLayer = (WindBarbOverlayController) iterator2.next();
                        windLayer.clear();
                        iterator2.remove();
                    }
                }

                windLayer = new WindBarbOverlayController(this.context, this.aMap, this.layerContainer);
                windLayer.setLoadingView(this.mapContainer);
                windLayer.layerType = type;
                windLayer.setElementType(layerType);
                windLayer.setScale(this.zoomLevel);
                for (i = 15; i <= 20; ++i) {
                    this.flags[i] = 1;
                }
                this.flags[layerType] = 0;
                this.statusListener.onData(this.flags);

                this.windActive = true;
                this.windLayers.add(windLayer);

                // Unlike the flight branch there is no count check; any active flight layer sends
                // the new wind layer to nowTime.
                if (!this.imageActive && !this.routeActive && !this.alertActive && !this.flightActive
                        && !this.dialogOpen) {
                    if (this.timeSeekBar.getProgress() == 60) {
                        DateTime dateTime = DateTime.parse(this.startTimeText, this.timeFormatter);
                        this.showTime(dateTime);
                        windLayer.time = dateTime;

                        windLayer.setLevel(timeType);
                        windLayer.setScale(this.zoomLevel);
                        windLayer.ready = switchOn;
                        windLayer.refresh();

                    } else {
                        this.timeSeekBar.setProgress(60);
                    }
                } else {
                    windLayer.time = this.nowTime;
                    windLayer.setLevel(timeType);

                    windLayer.ready = switchOn;
                    windLayer.refresh();
                }
            } else if ((layerType <= 30) && (layerType > 20)) {

                if (this.markerLayers.size() != 0) {
                    Iterator iterator3 = this.markerLayers.iterator();
                    while (iterator3.hasNext()) {
                        alertLayer = (HazardOverlayController) iterator3.next();
                        if (layerType == alertLayer.elementType) {
                            alertLayer.clear();
                            // Safe to remove inside the loop only because the method returns right
                            // after.
                            this.markerLayers.remove(alertLayer);
                            this.flags[layerType] = 1;
                            this.statusListener.onData(this.flags);
                            this.alertActive = false;
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventH8SignStatus(-1));
                            this.refreshLayers();
                            return;
                        }
                    }

                    iterator3 = this.markerLayers.iterator();


                    while (iterator3.hasNext()) {
                        alertLayer = (HazardOverlayController) iterator3.next();
                        alertLayer.clear();
                        iterator3.remove();
                    }
                }

                alertLayer = new HazardOverlayController(this.context, this.aMap, this.layerContainer);

                alertLayer.setElementType(layerType);
                alertLayer.setLoadingView(this.mapContainer);
                alertLayer.ready = switchOn;
                // Hazard layers always take layerType 1, whatever type the caller gave.
                alertLayer.layerType = 1;
                this.markerLayers.add(alertLayer);

                for (i = 21; i < 31; ++i) {
                    this.flags[i] = 1;
                }
                this.flags[layerType] = 0;
                this.statusListener.onData(this.flags);
                // Only ids 21, 22 and 24 set alertActive, so other hazard ids do not stop later
                // layers from resetting the bar, while removing any hazard id clears it.
                if ((layerType == 22) || (layerType == 24) || (layerType == 21)) {
                    this.alertActive = true;

                }
                if (!this.imageActive && !this.routeActive && !this.flightActive && !this.windActive
                        && !this.dialogOpen) {
                    if (this.timeSeekBar.getProgress() == 60) {
                        DateTime dateTime = DateTime.parse(this.startTimeText, this.timeFormatter);
                        this.showTime(dateTime);
                        alertLayer.time = dateTime;

                        alertLayer.setLevel(timeType);
                        alertLayer.ready = switchOn;
                        alertLayer.refresh();

                    } else {
                        this.timeSeekBar.setProgress(60);
                    }
                } else {
                    alertLayer.time = this.nowTime;
                    alertLayer.setLevel(timeType);

                    alertLayer.ready = switchOn;
                    alertLayer.refresh();
                }
            } else if (layerType == 31) {
                if (this.routeOverlay == null) {
                    this.routeOverlay = new WeatherMarker(this.context, this.aMap);
                    // The overlay is built for the last flight id chosen, and receives the flags
                    // before flags[31] is set to 0.
                    this.routeOverlay.updateState(this.selectedType, this.flags, timeType);
                    this.flags[layerType] = 0;

                    if (!this.imageActive && !this.alertActive && !this.flightActive && !this.windActive
                            && !this.dialogOpen) {
                        // Same bar rule as the layers, but when the bar has to be moved the
                        // overlay gets no forecast time in this call.
                        if (this.timeSeekBar.getProgress() == 60) {
                            DateTime dateTime = DateTime.parse(this.startTimeText, this.timeFormatter);
                            this.routeOverlay.setForecastTime(dateTime);
                            this.routeOverlay.setUserSelected(switchOn);
                        } else {
                            this.timeSeekBar.setProgress(60);
                        }
                    } else {
                        this.routeOverlay.setForecastTime(this.nowTime);
                        this.routeOverlay.setUserSelected(switchOn);
                    }

                    // Set on both creation paths, whether or not the bar was moved.
                    this.routeActive = true;
                } else {
                    this.routeOverlay.removeMarker();
                    this.routeOverlay = null;
                    this.flags[layerType] = 1;
                    this.routeActive = false;
                }
                if (this.statusListener != null) {
                    this.statusListener.onData(this.flags);
                }

            } else if (layerType == 32) {
                if (this.airportDrawer == null) {
                    this.airportDrawer = new DangerousAirportDrawer(this.context, this.aMap, this.airportContainer);
                    this.airportDrawer.setZoom(this.zoomLevel);
                    this.airportDrawer.setDisplayMode(layerType);
                    this.flags[layerType] = 0;
                    this.airportDrawer.requestSigmentIndex();
                } else {
                    this.airportDrawer.clearMarkers();
                    this.airportDrawer = null;
                    this.flags[layerType] = 1;
                }
                if (this.statusListener != null) {
                    this.statusListener.onData(this.flags);
                }

            } else if (layerType == 33) {
                // type 33 has no layer
            } else if (layerType == 34) {
                // Id 34 toggles the live-info drawer; it holds the same flags array and reports
                // back through ArrayListener.
                if (this.liveInfo == null) {
                    this.liveInfo = new LiveInfoDrawer(this.context, this.aMap, this.layerContainer);
                    this.flags[layerType] = 0;
                    this.liveInfo.setAnchorView(this.iconView);
                    this.liveInfo.setZoomLevel(this.zoomLevel);
                    this.liveInfo.setLevel(timeType);
                    this.liveInfo.setStatusArray(this.flags);
                    this.liveInfo.setStatusListener(new ArrayListener(this));
                    LiveInfoDrawer.showPopup(this.liveInfo);
                } else {
                    this.liveInfo.release();
                    this.liveInfo = null;
                    this.flags[layerType] = 1;
                    // Closing live info also hides id 39.
                    this.flags[39] = 1;
                }
                if (this.statusListener != null) {
                    this.statusListener.onData(this.flags);
                }
            } else if (layerType == 35) {
                // Id 35 toggles the AQI marker drawer, seeded with the current zoom.
                if (this.markerInfo == null) {
                    this.markerInfo = new AqiMarkerDrawer(this.context, this.aMap, this.layerContainer);
                    this.flags[layerType] = 0;
                    this.markerInfo.setZoomLevel(this.zoomLevel);
                    this.markerInfo.updateLevel();
                } else {
                    this.markerInfo.release();
                    this.markerInfo = null;
                    this.flags[layerType] = 1;
                }
                if (this.statusListener != null) {
                    this.statusListener.onData(this.flags);
                }

            } else if (layerType == 36) {
                // Id 36 toggles the RadarController; SetProgressTask carries switchOn so its
                // progress callback can drive this controller.
                if (this.congestion == null) {
                    this.congestion = new RadarController(this.context, this.aMap, this.layerContainer);
                    this.congestion.setSignStatus(layerType);
                    this.congestion.setListener(new SetProgressTask(this, switchOn));
                    this.flags[layerType] = 0;
                    this.congestion.loadInfo();
                } else {
                    // Removal posts the sign-status reset and clears dialogOpen so later layers
                    // can reset the bar again.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventH8SignStatus(-1));
                    this.congestion.clear();
                    this.congestion = null;
                    this.flags[layerType] = 1;
                    this.dialogOpen = false;
                }
                if (this.statusListener != null) {
                    this.statusListener.onData(this.flags);
                }
            }
        }

        // Runs on every path that did not return early, including unknown ids.
        this.refreshLayers();
    }

    public final void setMapContainer(FrameLayout mapContainer) {
        this.mapContainer = mapContainer;
    }

    public final void setIconView(ImageView mIconView) {
        this.iconView = mIconView;
    }

    /**
     * Hides the list while image id 13 is off; the argument must be non-null since at start
     * flags[13] is 1 and the list is dereferenced.
     */
    public final void setListView(ListView mListView) {
        this.listView = mListView;
        if (this.flags[13] == 1) {
            this.listView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before toggleLayer, the step methods or updateTime, which all read the bar, map or
     * base time set here.
     */
    public final void init(SeekBar seekBar, AMap aMap, TextView timeLabel,
                           LinearLayout layerContainer, RelativeLayout airportContainer, FrameLayout overlayContainer) {

        this.timeSeekBar = seekBar;
        this.aMap = aMap;
        this.timeLabel = timeLabel;
        this.layerContainer = layerContainer;
        this.airportContainer = airportContainer;
        this.overlayContainer = overlayContainer;
        // Also sets currentTime as a side effect of roundToStep: the bar's base time is 6 hours
        // before nowTime, which sits at position 60.
        DateTime t = DateTime.parse(roundToStep(DateTime.now().toString("yyyyMMddHHmm")), this.timeFormatter);
        // The rounded present time, which is also bar position 60 after this call.
        nowTime = t;
        // Positions 0..1199 span 7194 minutes from currentTime: 6 hours back and about 114 hours
        // ahead of nowTime.
        this.timeSeekBar.setMax(1199);
        this.timeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    /**
     * Moves the route overlay to the new point and redraws it with the last element id, label and
     * showDetail.
     */
    public final void onLatLngChanged(LatLng latLng) {
        if (this.routeOverlay != null) {
            this.routeOverlay.setPosition(latLng);
            this.routeOverlay.updateState(this.selectedType, this.flags, this.label);
            this.routeOverlay.setUserSelected(this.showDetail);
        }
    }

    /**
     * Every image drawer gets the click and decides whether the marker is one of its stations.
     */
    public final void onMarkerClick(Marker marker) {
        if (this.imageDrawers != null) {

            Iterator iterator = this.imageDrawers.iterator();
            while (iterator.hasNext()) {
                ImageDrawer imageDrawer = (ImageDrawer) iterator.next();
                imageDrawer.selectStation(marker);
            }
        }
    }

    public final void setStatusListener(IsolineCallback listener) {
        this.statusListener = listener;
    }

    /**
     * Converts an image drawer's time range into bar positions, moves the drawers or the bar, and
     * reports the range to statusListener.
     */
    @Override
    public final void onDateRangeChanged(String from, String to) {
        // Both strings must match yyyyMMddHHmm.
        this.selectedTime = DateTime.parse(from, this.timeFormatter);
        // from时间与当前时间的差
        int fromDiff = Minutes.minutesBetween(currentTime, this.selectedTime).getMinutes() / 6;


        // toDiff is from minus to in 6-minute steps, positive when from lies after to.
        int toDiff = Minutes.minutesBetween(DateTime.parse(to, this.timeFormatter), selectedTime).getMinutes() / 6;
        // maxDiff is the bar position of the range end.
        int maxDiff = Minutes.minutesBetween(currentTime, DateTime.parse(to, this.timeFormatter)).getMinutes() / 6;

        // While a flight, hazard or route layer is on, the images are pinned to nowTime and the
        // bar is left alone.
        if ((this.flightActive) || (this.alertActive) || (this.routeActive)) {
            for (ImageDrawer imageDrawer : this.imageDrawers) {
                imageDrawer.setCurrentTime(this.nowTime);
                imageDrawer.seekToTime(this.nowTime, false);
            }
        } else if (this.timeSeekBar.getProgress() == fromDiff) {
            for (ImageDrawer imageDrawer : this.imageDrawers) {
                imageDrawer.setCurrentTime(this.selectedTime);
                imageDrawer.seekToTime(this.selectedTime, false);
            }
        } else {
            this.timeSeekBar.setProgress(fromDiff);
        }

        if (this.statusListener != null) {
            // The range is reported only when at least one of ids 10–14 is shown; with 10, 11, 13
            // and 14 hidden, id 12 must be shown.
            if ((this.flags[11] != 0) && (this.flags[13] != 0) && (this.flags[14] != 0) && (this.flags[10] != 0)) {
                if (this.flags[12] == 0) {
                    // fromDiff − toDiff equals maxDiff up to rounding, so this in effect tests
                    // whether the range end lies after currentTime. With base 08:18, from 14:18
                    // and to 12:18: fromDiff 60, toDiff 20, maxDiff 40, giving onRangeChanged(40,
                    // 60).
                    if (fromDiff > toDiff) {
                        this.statusListener.onRangeChanged(maxDiff, fromDiff);
                    } else {
                        this.statusListener.onRangeChanged(0, fromDiff);
                    }
                }

            } else if (fromDiff > toDiff) {
                this.statusListener.onRangeChanged(maxDiff, fromDiff);
            } else {
                this.statusListener.onRangeChanged(0, fromDiff);
            }
        }
    }

    /**
     * Redraws the time-bound layers at the bar's time with a new label and switch state.
     */
    public final void updateTime(String label, boolean switchOn) {
        this.label = label;
        this.showDetail = switchOn;
        // Bar position times 6 minutes from the base: timeStep 70 with base 08:18 gives 15:18.
        DateTime newTime = this.currentTime.plusMinutes(this.timeStep * 6);
        if (this.flightLayers != null) {
            for (Iterator<BaseOverlayController> iterator = this.flightLayers.iterator(); iterator.hasNext(); ) {
                BaseOverlayController flightLayer = iterator.next();
                flightLayer.time = newTime;
                flightLayer.setLevel(this.label);
                flightLayer.ready = switchOn;
                flightLayer.refresh();
            }
        }

        if (this.markerLayers != null) {
            for (Iterator<HazardOverlayController> iterator = this.markerLayers.iterator(); iterator.hasNext(); ) {
                HazardOverlayController markerLayer = iterator.next();
                // Hazard markers always use nowTime, not the bar's time.
                markerLayer.time = nowTime;
                markerLayer.setLevel(this.label);
                markerLayer.ready = switchOn;
                markerLayer.refresh();
            }
        }

        if (this.windLayers != null) {
            if (this.windLayers.size() > 0) {
                // The toast appears only when a wind layer exists.
                ToastUtils.showToast(context, "正在加载风场数据，请稍后 ");
            }
            for (Iterator<WindBarbOverlayController> iterator = this.windLayers.iterator(); iterator.hasNext(); ) {
                WindBarbOverlayController windLayer = iterator.next();
                windLayer.time = newTime;
                windLayer.setLevel(this.label);
                windLayer.setScale(this.zoomLevel);
                windLayer.ready = switchOn;
                windLayer.refresh();
            }
        }

        // The route overlay and live info get the new label but no new time.
        if (this.routeOverlay != null) {
            this.routeOverlay.updateState(this.selectedType, this.flags, label);
        }

        if (this.liveInfo != null) {
            this.liveInfo.setLevel(label);
            this.liveInfo.refreshMarkers();
        }
    }

    /**
     * Shows the station list for image id 13 when the drawer reports a non-empty list, and
     * preselects the first station.
     */
    @Override
    public final void onImageListChanged(List<String> imgList) {
        this.labels = imgList;
        // The list is always stored, but the view only changes when layer 13 is shown.
        if ((this.listView != null) && (imgList != null) && (imgList.size() > 0) && (this.flags[13] == 0)) {
            this.listView.setVisibility(View.VISIBLE);
            RadarCityAdapter adapter = new RadarCityAdapter(this.context, imgList);
            this.listView.setAdapter(adapter);
            this.listView.setOnItemClickListener(new ItemClickListener(this, adapter));

            // Selection and overlay visibility are set inside the loop, so with no image drawer
            // the adapter has no selected row.
            for (ImageDrawer imageDrawer : this.imageDrawers) {
                imageDrawer.selectRadarStation(0);
                adapter.setSelectedPosition(0);
                adapter.notifyDataSetChanged();
                if (this.overlayContainer != null) {
                    this.overlayContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Forwards the drawer's loading state to statusListener.
     */
    @Override
    public final void onLoadingChanged(boolean loading) {
        if (this.statusListener != null) {
            this.statusListener.onToggle(loading);
        }
    }

    /**
     * True while route layer 31 is off.
     */
    public final boolean isRouteClosed() {
        return this.routeOverlay == null;
    }

    public final Marker getRouteMarker() {
        return this.routeOverlay != null ? this.routeOverlay.getMarker() : null;
    }

    /**
     * City code of an AQI marker, or null while layer 35 is off.
     */
    public final String getMarkerInfo(Marker marker) {
        return this.markerInfo != null ? this.markerInfo.getCityCode(marker) : null;
    }

    public final void setShowDetail(boolean switchOn) {
        this.showDetail = switchOn;
    }

    public final View getRouteView() {
        return this.routeOverlay != null ? this.routeOverlay.getInfoView() : null;
    }

    /**
     * Steps one unit back: a previous image frame first, then a previous congestion frame, and
     * otherwise the bar moves to the previous whole hour.
     */
    public final void rewindTime() {
        if (this.flags != null) {

            if ((this.imageDrawers == null) || (this.imageDrawers.size() <= 0)) {
                if (this.congestion != null) {
                    if (this.congestion.hasPrevious()) {
                        this.congestion.previousFrame(this.currentTime, this.timeSeekBar);
                    } else {
                        this.stepBackward();
                    }
                } else {
                    this.stepBackward();
                }
            } else {
                // With one image drawer, its own frames win; only when it has no earlier frame do
                // congestion frames or the hour step apply.
                for (ImageDrawer imageDrawer : this.imageDrawers) {
                    if (imageDrawer.hasPrevious()) {
                        imageDrawer.previousFrame(this.currentTime, this.timeSeekBar);
                    } else if (this.congestion != null) {
                        if (this.congestion.hasPrevious()) {
                            this.congestion.previousFrame(this.currentTime, this.timeSeekBar);
                        } else {
                            this.stepBackward();
                        }
                    } else {
                        this.stepBackward();
                    }
                }
            }
        }
    }

    /**
     * Mirror of rewindTime: next image frame, then next congestion frame, otherwise the bar moves
     * to the next whole hour.
     */
    public final void forwardTime() {
        if (this.flags != null) {
            if ((this.imageDrawers == null) || (this.imageDrawers.size() <= 0)) {
                if (this.congestion != null) {
                    if (this.congestion.hasNext()) {
                        this.congestion.nextFrame(this.currentTime, this.timeSeekBar);
                    } else {
                        this.stepForward();
                    }
                } else {
                    this.stepForward();
                }
            } else {
                for (ImageDrawer imageDrawer : this.imageDrawers) {
                    if (imageDrawer.hasNext()) {
                        imageDrawer.nextFrame(this.currentTime, this.timeSeekBar);
                    } else if (this.congestion != null) {
                        if (this.congestion.hasNext()) {
                            this.congestion.nextFrame(this.currentTime, this.timeSeekBar);
                        } else {
                            this.stepForward();
                        }
                    } else {
                        this.stepForward();
                    }
                }
            }
        }
    }

    /**
     * Removes every layer and drawer, hides all 40 ids, reports them once and clears the active
     * flags; dialogOpen, selectedType and the base time keep their values.
     */
    public final void clearAll() {
        for (Iterator<BaseOverlayController> i = this.flightLayers.iterator(); i.hasNext(); ) {
            BaseOverlayController flightLayer = i.next();
            flightLayer.clear();
            i.remove();
        }
        for (Iterator<ImageDrawer> i = this.imageDrawers.iterator(); i.hasNext(); ) {
            ImageDrawer imageDrawer = i.next();
            imageDrawer.clearMap();
            imageDrawer.destroy();
            i.remove();
            // The sign-status reset is posted once for each image drawer removed.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventH8SignStatus(-1));
        }
        for (Iterator<HazardOverlayController> i = this.markerLayers.iterator(); i.hasNext(); ) {
            HazardOverlayController alertLayer = i.next();
            alertLayer.clear();
            i.remove();
        }
        for (Iterator<WindBarbOverlayController> i = this.windLayers.iterator(); i.hasNext(); ) {
            WindBarbOverlayController windLayer = i.next();
            windLayer.clear();
            i.remove();
        }
        if (this.routeOverlay != null) {
            this.routeOverlay.removeMarker();
            this.routeOverlay = null;
        }
        // Checked before the flags reset below, so the list is hidden only if layer 13 was on.
        if ((this.flags[13] == 0) && (this.listView != null)) {
            this.listView.setVisibility(View.GONE);
        }
        if (this.airportDrawer != null) {
            this.airportDrawer.clearMarkers();
            this.airportDrawer = null;
        }
        if (this.liveInfo != null) {
            this.liveInfo.release();
            this.liveInfo = null;
        }
        if (this.markerInfo != null) {
            this.markerInfo.release();
            this.markerInfo = null;
        }
        if (this.congestion != null) {
            this.congestion.clear();
            this.congestion = null;
        }
        // All ids hidden, then reported once.
        for (int i = 0; i < 40; ++i) {
            this.flags[i] = 1;
        }
        if (this.statusListener != null) {
            this.statusListener.onData(this.flags);
        }
        this.windActive = false;
        this.routeActive = false;
        this.alertActive = false;
        this.imageActive = false;
        this.flightActive = false;
        this.suspended = false;
    }

    /**
     * Delivered on the main thread, so the lists and views can be changed directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(EventHttpErrorById event) {
        int type = event.getId();
        // Only image ids 11, 12 and 13 are handled; errors for 10 or 14 leave their drawer in
        // place.
        if ((type == 11) || (type == 12) || (type == 13)) {
            for (ImageDrawer imageDrawer : this.imageDrawers) {
                if (type == imageDrawer.getRadarType()) {
                    imageDrawer.clearMap();
                    imageDrawer.destroy();
                    // The loop breaks right after this removal, so the for-each never continues
                    // over the changed list.
                    this.imageDrawers.remove(imageDrawer);
                    this.flags[type] = 1;
                    // Unlike the id 36 branch, statusListener is called without a null check here.
                    this.statusListener.onData(this.flags);
                    this.imageActive = false;
                    break;
                }
            }
        } else if ((type == 36) && (this.congestion != null)) {
            this.congestion.clear();
            this.congestion = null;
            this.flags[type] = 1;
            this.dialogOpen = false;
            if (this.statusListener != null) {
                this.statusListener.onData(this.flags);
            }
        }
    }
}
