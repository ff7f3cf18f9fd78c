/*
 * Coordinates the ocean forecast map toolbar. Each tool icon index switches one overlay controller
 * on or off, and a shared 24-step time slider, 3 hours per step, drives the time-dependent
 * overlays. toggleLayer creates or releases the controller for an index and works out the base
 * forecast time. It also sets the mode flags (pointMode, tempMode, gridMode, windMode), which
 * decide whether the playback panel stays visible and whether a new layer starts at the slider's
 * current time or at the base time. The playback and slider listener classes read and write this
 * object's package-private fields directly. Several methods use the views from bindControls,
 * setScrollView and setLegendView without null checks, so those setters have to run first.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.LevelButtonView;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public final class OceanButtonController {
    private LinearLayout controlPanel;
    private ArrayList<ImageView> toolIcons;
    private ArrayList<LevelButtonView> levelButtons;
    Context context;
    private AMap map;
    OceanSinglePointController markerController;
    MultiInflateLayer tempController;
    private OceanGridController areaController;
    private OceanMultiPointController sliceController;
    private TyphoonOverlay historyController;
    OceanIsolineLayer waveController;
    IsolineOverlay swellController;
    private GtsppBuoyLayer gtsppController;
    BarbDrawer windController;
    /**
     * The index of the active layer in each group, or -1 when none is active. toggleLayer uses
     * these to switch off the group's other member before it enables a new one.
     */
    private int tempLevel = -1;
    private int waveLevel = -1;
    private int trackLevel = -1;
    /**
     * The last camera zoom from onCameraChanged. Layers created later get it as their starting
     * scale.
     */
    private float zoomLevel;

    private LatLng selectedLatLng;
    private FrameLayout overlayLayer;
    /**
     * The mode flags mark which time-dependent layers are on. They decide whether a new layer
     * joins the current slider time and whether the control panel stays visible.
     */
    boolean tempMode;
    boolean pointMode;
    boolean gridMode;
    private LinearLayout containerLayout;
    private ListView firstListView;
    private ListView secondListView;
    private FragmentManager fragmentManager;
    private String levelValue;
    boolean windMode;
    private ImageView legendView;
    SeekBar timeSeekBar;
    ImageView playButton;
    boolean playing;
    private ScrollView scrollView;
    /**
     * True while the user drags the slider. SeekProgressListener then skips the full layer reloads
     * until the drag ends.
     */
    boolean seeking;

    /**
     * The forecast start time computed in toggleLayer. Slider progress p maps to baseTime plus 3p
     * hours.
     */
    DateTime baseTime;
    int progressValue;
    DateTime currentTime;
    private TextView timeLabel;
    /**
     * The time of the last point-forecast refresh from the slider. It is used to allow at most one
     * refresh per 400 ms.
     */
    long lastMarkerUpdate;
    public int selectedMode = 0;

    /**
     * Message what 1 is the playback tick. Removing pending message 1 is how every method here
     * stops playback.
     */
    Handler playHandler = new Handler(new PlayProgressCallback(this));
    /**
     * The delay in milliseconds between playback ticks.
     */
    static int playDelay = 1500;

    public OceanButtonController(ArrayList<ImageView> icons, ArrayList<LevelButtonView> levels, Context ctx, AMap amap, LinearLayout container) {
        this.toolIcons = icons;
        this.levelButtons = levels;
        this.context = ctx;
        this.map = amap;
        this.containerLayout = container;
    }

    /**
     * Formats the label as a two-digit day and a two-digit hour, each followed by its unit
     * character; for example day 5 at 08:00 gives "05日08时". It does nothing before bindControls
     * has set the label.
     */
    void updateTimeLabel(DateTime time) {
        if (timeLabel != null) {
            timeLabel.setText(time.toString("dd") + "日" + time.toString("HH") + "时");
        }
    }

    /**
     * The point-forecast marker gets its window from markerController. Any other marker goes to
     * the typhoon overlay, and null is returned when neither controller is active.
     */
    public final View getInfoWindow(Marker marker) {
        return (markerController != null && marker.equals(markerController.getMarker()))
                ? markerController.createInfoWindow(marker)
                : (historyController != null ? historyController.getInfoWindow(marker) : null);
    }

    /**
     * Reloads only the point forecast. The other layers are refreshed through the slider
     * listeners.
     */
    public final void refresh() {
        if (markerController != null) {
            markerController.updateData();
        }
    }

    /**
     * Maps button index 0–4 to a depth string, and any other index to null. idx must still be a
     * valid position in levelButtons, because that button is activated below. The temperature
     * layer then reloads with the new title.
     */
    public final void setLevel(int idx) {
        switch (idx) {
            case 0:
                levelValue = "1";
                break;
            case 1:
                levelValue = "10";
                break;
            case 2:
                levelValue = "20";
                break;
            case 3:
                levelValue = "30";
                break;
            case 4:
                levelValue = "50";
                break;
            default:
                levelValue = null;
                break;
        }

        // Stopping playback always takes the same three steps: clear the flag, show the play icon,
        // and drop the pending tick so the handler stops advancing the slider.
        if (playing) {
            playing = false;
            playButton.setImageResource(R.drawable.icon_play);
            playHandler.removeMessages(1);
        }

        for (LevelButtonView btn : levelButtons) {
            btn.setActive(false);
        }
        levelButtons.get(idx).setActive(true);
        if (tempController != null) {
            tempController.setTitle(levelValue);
            tempController.updateData();
        }
    }

    public final void setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public final void dispatchTouch(MotionEvent event) {
        if (sliceController != null) {
            sliceController.onTouch(event);
        }
    }

    public final void setOverlayLayer(FrameLayout layer) {
        this.overlayLayer = layer;
    }

    public final void setLegendView(ImageView view) {
        this.legendView = view;
    }

    public final void bindControls(final LinearLayout panel, final ImageView playBtn, SeekBar seekBar, TextView label) {
        this.controlPanel = panel;
        this.timeSeekBar = seekBar;
        this.timeLabel = label;
        this.playButton = playBtn;

        // A max of 23 gives 24 positions 3 hours apart, so the slider covers baseTime through
        // baseTime plus 69 hours.
        seekBar.setMax(23);
        seekBar.setOnSeekBarChangeListener(new SeekProgressListener(this, playBtn));
        playBtn.setOnClickListener(new PlayClickListener(this, playBtn));
    }

    public final void setListViews(ListView first, ListView second) {
        this.firstListView = first;
        this.secondListView = second;
    }

    public final void setScrollView(ScrollView scroll) {
        this.scrollView = scroll;
    }

    /**
     * Stores the zoom, then redraws the wind and wave layers at the new scale with playback
     * stopped. playButton must already be bound if either layer is active.
     */
    public final void onCameraChanged(CameraPosition position) {
        this.zoomLevel = position.zoom;
        Log.e("OceanButtonController", "onCameraChangeFinish: " + position.zoom);
        Log.e("OceanButtonController", "onCameraChangeFinish: " + position.target);

        if (windController != null) {
            playing = false;
            playButton.setImageResource(R.drawable.icon_play);
            playHandler.removeMessages(1);
            windController.setScale(zoomLevel);
            windController.updateTimeLabels();
        }

        if (waveController != null) {
            playing = false;
            playButton.setImageResource(R.drawable.icon_play);
            playHandler.removeMessages(1);
            waveController.setScale(zoomLevel);
            waveController.addWindMarkers();
        }
    }

    /**
     * The point-forecast controller takes priority. The area grid receives the location only when
     * no point controller exists.
     */
    public final void setSelectedLatLng(LatLng latLng) {
        this.selectedLatLng = latLng;
        if (markerController != null) {
            markerController.onPosition(selectedLatLng);
        } else if (areaController != null) {
            areaController.onPosition(latLng);
        }
    }

    /**
     * Creates the slice controller on demand and marks icon 1 selected so a later toggleLayer(1)
     * tears it down. The path is then handed to it.
     */
    public final void showPath(List<LatLng> path) {
        ImageView icon = toolIcons.get(1);
        if (sliceController == null) {
            icon.setSelected(true);
            sliceController = new OceanMultiPointController(context, map);
            sliceController.setIndex(1);
            sliceController.startPoint = new DateTime(2017, 9, 26, 23, 0);
        }
        sliceController.updateData(path);
    }

    /**
     * Clears every flag and group index, hides the panels, deselects the icons and releases each
     * active controller. baseTime is kept. The slider is reset last, so any progress callback it
     * fires finds no layers left and only updates the label.
     */
    public final void reset() {
        pointMode = false;
        tempMode = false;
        windMode = false;
        gridMode = false;
        tempLevel = -1;
        waveLevel = -1;
        trackLevel = -1;
        controlPanel.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        legendView.setVisibility(View.GONE);

        for (ImageView icon : toolIcons) {
            if (icon != null) {
                icon.setSelected(false);
            }
        }

        if (tempController != null) {
            tempController.clearOverlays();
            tempController = null;
        }
        if (markerController != null) {
            markerController.release();
            markerController = null;
        }
        if (sliceController != null) {
            sliceController.clear();
            sliceController = null;
        }
        if (historyController != null) {
            historyController.clear();
            historyController = null;
        }
        if (waveController != null) {
            waveController.release();
            waveController = null;
        }
        if (areaController != null) {
            areaController.clearOverlays();
            areaController = null;
        }
        if (gtsppController != null) {
            gtsppController.clearMarkers();
            gtsppController = null;
        }
        if (windController != null) {
            windController.release();
            windController = null;
        }
        if (swellController != null) {
            swellController.release();
            swellController = null;
        }
        timeSeekBar.setProgress(0);
    }

    public final void moveSlice(LatLng latLng) {
        if (sliceController != null) {
            sliceController.startLine(latLng);
        }
    }

    public final void onMarkerDeselect(Marker marker) {
        if (markerController != null) {
            markerController.onMarkerClicked(marker);
        }
    }

    /**
     * The icon's selected state chooses the action. An unselected icon creates and shows its
     * layer; a selected one tears it down. Playback is stopped first, so each layer created below
     * starts with visible set to false.
     */
    public final void toggleLayer(final int idx) {
        if (playing) {
            playing = false;
            playButton.setImageResource(R.drawable.icon_play);
            playHandler.removeMessages(1);
        }

        ImageView icon = toolIcons.get(idx);
        if (!icon.isSelected()) {
            // Round the current hour down to the latest forecast slot; before 02:00 use 23:00 of the previous day
            DateTime now = DateTime.now();
            // The last entry, 24, closes the final interval, so every hour from 0 to 23 falls into
            // exactly one slot. For example, hour 13 lies in [11,14), which gives slotIdx 4 and a
            // base of 11:00 today. Hour 23 gives slotIdx 8 and a base of 23:00 today. Because
            // baseTime is recomputed on each enable, layers already on keep their own startPoint.
            int[] slots = new int[]{0, 2, 5, 8, 11, 14, 17, 20, 23, 24};
            int slotIdx = -1;
            int hour = now.getHourOfDay();
            for (int i = 0; i < slots.length - 1; i++) {
                if (hour >= slots[i] && hour < slots[i + 1]) {
                    slotIdx = i;
                    break;
                }
            }

            if (slotIdx == 0) {
                DateTime prev = now.minusDays(1);
                baseTime = new DateTime(prev.getYear(), prev.getMonthOfYear(), prev.getDayOfMonth(), 23, 0);
            } else {
                baseTime = new DateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), slots[slotIdx], 0);
            }

            icon.setSelected(true);


            // The point forecast joins the slider's current time when another timed mode is on.
            // Otherwise it starts at baseTime and the slider and label are rewound to match.
            if (idx == 0) {
                pointMode = true;
                markerController = new OceanSinglePointController(context, map);
                markerController.setIndex(0);
                markerController.onPosition(selectedLatLng);
                if (gridMode || tempMode || windMode) {
                    if (currentTime != null) {
                        markerController.startPoint = currentTime;
                    } else {
                        markerController.startPoint = baseTime;
                    }
                } else {
                    markerController.startPoint = baseTime;
                    timeSeekBar.setProgress(0);
                    updateTimeLabel(baseTime);
                }
                // The location comes from selectedLatLng, which selectPoint sets before calling
                // here; it is null if the icon was tapped directly.
                markerController.updateData();

                controlPanel.setVisibility(View.VISIBLE);
                ToastUtils.showRepeatedToast(context, "任意点海洋预报和统计信息");
            } else if (idx == 1) {
                // Only the controller is set up here. Its data arrives later through moveSlice or
                // showPath.
                sliceController = new OceanMultiPointController(context, map);
                sliceController.setIndex(1);
                sliceController.startPoint = new DateTime(2017, 9, 26, 23, 0);
                ToastUtils.showRepeatedToast(context, "长按并滑动以显示空间剖面图");
            } else if (idx == 3) {
                if (tempLevel != -1 && tempLevel != idx) {
                    toggleLayer(tempLevel);
                }
                // The temperature layer uses levelValue from setLevel as its title and also shows
                // the scroll view and legend.
                tempMode = true;
                tempController = new MultiInflateLayer(context, map, containerLayout);
                tempController.setIndex(idx);
                tempController.setTitle(levelValue);
                tempController.setFrame(overlayLayer);
                if (gridMode || pointMode || windMode) {
                    if (currentTime != null) {
                        tempController.startPoint = currentTime;
                    } else {
                        tempController.startPoint = baseTime;
                    }
                } else {
                    tempController.startPoint = baseTime;
                    timeSeekBar.setProgress(0);
                    updateTimeLabel(baseTime);
                }
                tempController.updateData();
                ToastUtils.showRepeatedToast(context, "海温场预报");
                tempLevel = idx;

                controlPanel.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                legendView.setVisibility(View.VISIBLE);
            } else if (idx == 2 || idx == 9) {
                // Indexes 2 and 9 share one typhoon overlay. For example, enabling 9 while 2 is
                // active first calls toggleLayer(2); that finds icon 2 selected and releases the
                // old overlay, so only one exists.
                if (trackLevel != -1 && trackLevel != idx) {
                    toggleLayer(trackLevel);
                }
                historyController = new TyphoonOverlay(context, map);
                historyController.setIndex(idx);
                historyController.setListViews(firstListView, secondListView);
                historyController.updateData();
                trackLevel = idx;
                if (idx == 9) {
                    ToastUtils.showRepeatedToast(context, "历史西北太平洋台风资料");
                } else if (idx == 2) {
                    ToastUtils.showRepeatedToast(context, "一年内西北太平洋台风实时路径及预报");
                }
            } else if (idx >= 4 && idx <= 5) {
                // Indexes 4 and 5 share waveController. The recursive call releases the other one
                // first, and both set gridMode, which the slider listeners and playback check.
                if (waveLevel != -1 && waveLevel != idx) {
                    toggleLayer(waveLevel);
                }
                waveController = new OceanIsolineLayer(context, map, containerLayout);
                waveController.setIndex(idx);
                waveController.redrawWind();
                waveController.setScale(zoomLevel);
                waveController.style = 1;
                waveController.setTitle("9999");
                waveController.visible = playing;
                waveController.setFrame(overlayLayer);
                if (idx == 4) {
                    ToastUtils.showRepeatedToast(context, "海面浪向");
                } else if (idx == 5) {
                    ToastUtils.showRepeatedToast(context, "海平面气压场预报");
                }
                // The wave layer joins the current time only when the temperature, point or wind
                // modes are on. Otherwise it rewinds the slider.
                if (tempMode || pointMode || windMode) {
                    if (currentTime != null) {
                        waveController.startPoint = currentTime;
                    } else {
                        waveController.startPoint = baseTime;
                    }
                } else {
                    waveController.startPoint = baseTime;
                    timeSeekBar.setProgress(0);
                    updateTimeLabel(baseTime);
                }
                // The wave layer is loaded through loadData, both here and in the slider
                // listeners.
                waveController.loadData();
                if (controlPanel.getVisibility() == View.GONE) {
                    controlPanel.setVisibility(View.VISIBLE);
                }
                gridMode = true;
                waveLevel = idx;
            } else if (idx == 7) {
                // The buoy layer clears its markers and requests point data with fixed query
                // parameters. GtsppCallback receives the response for this layer.
                gtsppController = new GtsppBuoyLayer(context, map);
                gtsppController.setIndex(idx);
                gtsppController.setFrame(overlayLayer);
                GtsppBuoyLayer buoyLayer = gtsppController;
                buoyLayer.clearMarkers();
                Log.e("OceanGtspp", "updateData: "
                        + "http://ocean.forecast.example/gtspp/pointdata?year=2018&month=01&day=16&lat=-15.0&lng=236");
                RequestBuilder.create(buoyLayer.context)
                        .setPath("http://ocean.forecast.example/gtspp/pointdata")
                        .addParam("year", "2018")
                        .addParam("month", "01")
                        .addParam("day", "16")
                        .addParam("lat", "-15.0")
                        .addParam("lng", "236")
                        .execute(new GtsppCallback(buoyLayer));
                ToastUtils.showRepeatedToast(context, "点击任意浮标点显示浮标编号与轨迹");
            } else if (idx == 8) {
                areaController = new OceanGridController(context, map);
                // The fragment manager must come from setFragmentManager before this runs, because
                // the grid controller is given whatever is stored.
                areaController.fragmentManager = fragmentManager;
                areaController.drawGrid();
                ToastUtils.showRepeatedToast(context, "点击任意海区显示海区预报");
            } else if (idx == 6) {
                windController = new BarbDrawer(context, map, containerLayout);
                windController.setIndex(idx);
                windController.setTitle("9999");
                windController.setScale(zoomLevel);
                windController.visible = playing;
                windController.setFrame(overlayLayer);
                // The wind layer joins the current time when the temperature, point or grid modes
                // are on.
                if (tempMode || pointMode || gridMode) {
                    if (currentTime != null) {
                        windController.startPoint = currentTime;
                    } else {
                        windController.startPoint = baseTime;
                    }
                } else {
                    windController.startPoint = baseTime;
                    timeSeekBar.setProgress(0);
                    updateTimeLabel(baseTime);
                }
                ToastUtils.showRepeatedToast(context, "海面风场预报");
                windController.updateData();
                windMode = true;
                controlPanel.setVisibility(View.VISIBLE);
            } else if (idx == 10) {
                swellController = new IsolineOverlay(context, map, containerLayout);
                swellController.setIndex(idx);
                swellController.setScale(zoomLevel);
                swellController.style = 1;
                swellController.setTitle("9999");
                swellController.visible = playing;
                swellController.setFrame(overlayLayer);
                if (idx == 10) {
                    ToastUtils.showRepeatedToast(context, "综合有效波高");
                }
                // The swell layer joins the current time only with the temperature or point modes
                // on. In every other case it rewinds the slider to baseTime.
                if (tempMode || pointMode) {
                    if (currentTime != null) {
                        swellController.startPoint = currentTime;
                    } else {
                        swellController.startPoint = baseTime;
                    }
                } else {
                    swellController.startPoint = baseTime;
                    timeSeekBar.setProgress(0);
                    updateTimeLabel(baseTime);
                }
                swellController.updateData();
                if (controlPanel.getVisibility() == View.GONE) {
                    controlPanel.setVisibility(View.VISIBLE);
                }
                gridMode = true;
            }
        } else {
            // Each branch releases its controller and clears its mode flag or group index, so a
            // later enable starts from scratch.
            icon.setSelected(false);
            if (idx == 0) {
                if (markerController != null) {
                    pointMode = false;
                    markerController.release();
                    markerController = null;
                    // Clearing the location means re-enabling the point layer from the icon does
                    // not reuse the old point.
                    selectedLatLng = null;
                }
            } else if (idx == 1) {
                if (sliceController != null) {
                    sliceController.clear();
                    sliceController = null;
                }
            } else if (idx == 3) {
                if (tempController != null) {
                    tempMode = false;
                    tempController.clearOverlays();
                    tempController = null;
                    tempLevel = -1;
                }
                // The scroll view and legend are hidden even when no temperature controller
                // existed.
                if (scrollView.getVisibility() == View.VISIBLE) {
                    scrollView.setVisibility(View.GONE);
                }
                if (legendView.getVisibility() == View.VISIBLE) {
                    legendView.setVisibility(View.GONE);
                }
            } else if (idx == 2 || idx == 9) {
                if (historyController != null) {
                    historyController.clear();
                    historyController = null;
                    trackLevel = -1;
                }
            } else if (idx >= 4 && idx <= 5) {
                if (waveController != null) {
                    waveController.release();
                    waveController = null;
                    // gridMode stays true while the swell layer is still on, because both layers
                    // set it.
                    gridMode = swellController != null;
                }
                waveLevel = -1;
            } else if (idx == 7) {
                if (gtsppController != null) {
                    gtsppController.clearMarkers();
                    gtsppController = null;
                }
            } else if (idx == 8) {
                if (areaController != null) {
                    areaController.clearOverlays();
                    areaController = null;
                }
            } else if (idx == 6) {
                if (windController != null) {
                    windController.release();
                    windController = null;
                    windMode = false;
                }
            } else if (idx == 10) {
                if (swellController != null) {
                    swellController.release();
                    swellController = null;
                }
            }

            // The panel hides only once no timed layer mode remains.
            if (!tempMode && !pointMode && !gridMode && !windMode) {
                controlPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first tap stores the location and enables the point layer through toggleLayer(0), which
     * reads selectedLatLng. Later taps only move the existing forecast point.
     */
    public final void selectPoint(LatLng latLng) {
        pointMode = true;
        if (markerController == null) {
            selectedLatLng = latLng;
            toggleLayer(0);
        } else {
            markerController.onPosition(latLng);
        }
    }

    /**
     * The marker is offered to all three marker-based layers, and each checks it against its own
     * markers.
     */
    public final void onMarkerSelected(Marker marker) {
        if (areaController != null) {
            areaController.onMarker(marker);
        }
        if (historyController != null) {
            historyController.onMarker(marker);
        }
        if (gtsppController != null) {
            gtsppController.onMarker(marker);
        }
    }

    /**
     * Stops playback, then advances one step, stopping at 23. Because seeking is false, the
     * resulting progress change reloads every active layer.
     */
    public final void stepForward() {
        playing = false;
        playButton.setImageResource(R.drawable.icon_play);
        playHandler.removeMessages(1);
        if (timeSeekBar.getProgress() < 23) {
            timeSeekBar.setProgress(timeSeekBar.getProgress() + 1);
        }
    }

    /**
     * Stores the mode and redraws the wave layer with playback stopped.
     */
    public final void setWaveMode(int mode) {
        this.selectedMode = mode;
        if (waveController != null) {
            playHandler.removeMessages(1);
            playing = false;
            playButton.setImageResource(R.drawable.icon_play);
            waveController.redrawWind();
        }
    }

    /**
     * Stops playback, then steps back one position, stopping at 0. The progress change reloads the
     * layers in the same way as stepForward.
     */
    public final void stepBackward() {
        playing = false;
        playButton.setImageResource(R.drawable.icon_play);
        playHandler.removeMessages(1);
        if (timeSeekBar.getProgress() > 0) {
            timeSeekBar.setProgress(timeSeekBar.getProgress() - 1);
        }
    }

}
