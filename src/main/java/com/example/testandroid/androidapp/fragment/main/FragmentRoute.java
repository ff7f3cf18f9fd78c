/*
 * Runs the route map screen: an AMap view on which weather layers, a loaded route, two-point and
 * route cross sections, typhoon and volcano overlays, point forecasts and screenshots are switched
 * on and off. Toggle methods ask LayerController to switch a numbered layer. The controller
 * reports back through onData with a flags array in which 0 marks a shown layer. onData repaints
 * every button, derives radarType, profileMode, dangerType and displayMode, and chooses the
 * playback delay and which panels are visible. Playback runs through the handler with message code
 * 1, which togglePlay schedules and every pause path removes. Cross-section views share one
 * HorizontalScrollView, so each mode empties it before adding its own view.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.example.testandroid.androidapp.MyApplication;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.activity.SignActivity;
import com.example.testandroid.androidapp.adapter.TyphoonListAdapter;
import com.example.testandroid.androidapp.adapter.VolcanoAdapter;
import com.example.testandroid.androidapp.controller.DangerType;
import com.example.testandroid.androidapp.controller.DisplayMode;
import com.example.testandroid.androidapp.controller.HandleDrawer;
import com.example.testandroid.androidapp.controller.MapOverlayController;
import com.example.testandroid.androidapp.controller.ProfileType;
import com.example.testandroid.androidapp.controller.RadarType;
import com.example.testandroid.androidapp.controller.WeatherMarker;
import com.example.testandroid.androidapp.controller.isoline.IsolineCallback;
import com.example.testandroid.androidapp.controller.isoline.LayerController;
import com.example.testandroid.androidapp.data.DangerData;
import com.example.testandroid.androidapp.data.EventAirportMessage;
import com.example.testandroid.androidapp.data.EventAirportQueryReuslt;
import com.example.testandroid.androidapp.data.EventCloseRouteScrollView;
import com.example.testandroid.androidapp.data.EventH8SignStatus;
import com.example.testandroid.androidapp.data.EventPopClick;
import com.example.testandroid.androidapp.data.EventTyphoonAlert;
import com.example.testandroid.androidapp.data.GFSData;
import com.example.testandroid.androidapp.data.PointDangerData;
import com.example.testandroid.androidapp.data.PointGFSData;
import com.example.testandroid.androidapp.data.ProfileForTimeData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.data.SinglePointData;
import com.example.testandroid.androidapp.data.Typhoon;
import com.example.testandroid.androidapp.data.VolcaData;
import com.example.testandroid.androidapp.fragment.ContextFragment;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.isolineOrAreaView.EmptyPlaceholder;
import com.example.testandroid.androidapp.isolineOrAreaView.MultiPointCrossSectionSpaceView;
import com.example.testandroid.androidapp.isolineOrAreaView.PointCrossSectionTimeView;
import com.example.testandroid.androidapp.isolineOrAreaView.RouteCrossSectionView;
import com.example.testandroid.androidapp.route.RouteController;
import com.example.testandroid.androidapp.route.RouteInfoPopup;
import com.example.testandroid.androidapp.route.RouteStats;
import com.example.testandroid.androidapp.fragment.main.SpaceProfileCallback;
import com.example.testandroid.androidapp.fragment.main.TimeProfileCallback;
import com.example.testandroid.androidapp.route.RouteWeatherLayer;
import com.example.testandroid.androidapp.route.TyphoonOverlayManager;
import com.example.testandroid.androidapp.route.VolcanoOverlay;
import com.example.testandroid.androidapp.utils.AnimationHelper;
import com.example.testandroid.androidapp.utils.BitmapUtil;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.ImageShareUtil;
import com.example.testandroid.androidapp.utils.ImageSwitcher;
import com.example.testandroid.androidapp.utils.LocationHelper;
import com.example.testandroid.androidapp.utils.OfflineMapDir;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.utils.StorageUtil;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.LevelButtonView;
import com.example.testandroid.androidapp.view.RelativeLayoutChangeAlpha;
import com.example.testandroid.androidapp.view.StrongConvectionView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to radio-group changes for the profile tabs, AMap camera moves, and IsolineCallback
 * reports. The IsolineCallback reports are onRangeChanged, onToggle and onData, and they keep the
 * button state in step with LayerController.
 */
public class FragmentRoute extends ContextFragment implements RadioGroup.OnCheckedChangeListener, AMap.OnCameraChangeListener, IsolineCallback {
    /**
     * Updated in onCameraChangeFinish and handed straight to layerController.applyZoom, so it
     * always holds the last settled zoom.
     */
    private float zoomLevel;
    /**
     * Created on the first updateLocation call and moved on later calls. resetRoute removes it and
     * sets it back to null so the next fix creates a fresh marker.
     */
    private Marker locationMarker;
    /**
     * Stays null until onActivityResult loads a route. resetRoute clears it and nulls it again.
     * toggleWind refuses to build a profile while it is null or any of its three data lists is
     * null.
     */
    RouteController routeController = null;
    ListView volcanoList;
    /**
     * Removed and nulled by clearRouteOverlays together with routeLine whenever two-point mode
     * ends or the drawer opens.
     */
    Polyline pathLine = null;

    /**
     * Delay in milliseconds before a playback message is handled. onData recomputes it from the
     * active layers, e.g. 600 while a composite, single-station or single-point radar layer is on,
     * and 120 for satellite without wind layers.
     */
    int refreshDelay = 200;
    /**
     * Highlighted icons for the isoline buttons, in the same order as isolineViews, so onData can
     * use index i for both. Its nine entries match the nine views, and a shorter array would throw
     * there.
     */
    int[] areaFillIcons = {R.drawable.area_hh_fill,R.drawable.area_tt_fill,R.drawable.area_rh_fill,R.drawable.area_wind_fill,
            R.drawable.sea_level_pr_fill,R.drawable.line_2m_tt_fill, R.drawable.area_rn_fill,R.drawable.area_rn12_fill,R.drawable.area_rn24_fill};
    /**
     * Highlighted radar icons in radarViews order, used when flags[10 + i] is 0.
     */
    int[] radarFillIcons = {R.drawable.single_radar_fill,R.drawable.radar_fill, R.drawable.satellite_cloud_fill,R.drawable.single_radar_fill,R.drawable.h8_fill};
    /**
     * Highlighted danger icons in areaViews order, used when flags[21 + i] is 0.
     */
    int[] dangerFillIcons = {R.drawable.area_catdanger_fill,R.drawable.area_icedanger_fill,R.drawable.cbdanger_fill,R.drawable.area_turbdanger_fill,R.drawable.area_ts_fill,R.drawable.area_wsi_fill,R.drawable.area_vs_fill,R.drawable.area_cth_fill,R.drawable.area_cbh_fill,R.drawable.area_vws_fill};
    /**
     * Highlighted icons for miscViews, used when flags[31 + i] is 0.
     */
    int[] miscFillIcons = {R.drawable.area_onclick2,R.drawable.airport_msg_fill, R.drawable.show_line_text_fill,R.drawable.live_info_fill,R.drawable.aqi_live_fill,R.drawable.aqi_fcst_fill};
    /**
     * Highlighted icons for windViews, used when flags[15 + i] is 0.
     */
    int[] windFillIcons = {R.drawable.area_wind_mark_10_fill, R.drawable.area_wind_mark_fill};
    /**
     * Plain icons matching areaFillIcons index by index, used when the matching flag is 1. Flag
     * values other than 0 and 1 leave the button unchanged.
     */
    int[] isolineIcons = {R.drawable.area_hh,R.drawable.area_tt,R.drawable.area_rh,R.drawable.area_wind,R.drawable.sea_level_pr,R.drawable.line_2m_tt, R.drawable.area_rn,R.drawable.area_rn12,R.drawable.area_rn24};
    int[] radarIcons = {R.drawable.single_radar,R.drawable.radar, R.drawable.satellite_cloud,R.drawable.single_radar,R.drawable.h8};
    int[] dangerIcons = {R.drawable.area_catdanger,R.drawable.area_icedanger,R.drawable.cbdanger,R.drawable.area_turbdanger,R.drawable.area_ts,R.drawable.area_wsi,R.drawable.area_vs,R.drawable.area_cth,R.drawable.area_cbh,R.drawable.area_vws};
    int[] miscIcons = {R.drawable.area_onclick1,R.drawable.airport_msg, R.drawable.show_line_text,R.drawable.live_info,R.drawable.aqi_live,R.drawable.aqi_fcst};
    int[] windIcons = {R.drawable.area_wind_mark_10, R.drawable.area_wind_mark};
    /**
     * Passed unchanged to most toggleLayer calls and to updateTime. onCreateView sets it to the
     * same value again, which pairs with level500 being marked active there.
     */
    String forecastTime = "0500";
    int timeStepHours = 6;
    /**
     * True while playback is running. Each layer toggle that turns a layer on forces it back to
     * false and then reports it through layerController.setShowDetail.
     */
    boolean playing = false;
    /**
     * Chooses what the H8 profile tab requests: 1 uses timeParams from an airport marker, 2 uses
     * spaceParams, and 3 uses the loaded route's space data. Any other value, including the
     * initial -1, sends handler message 104.
     */
    int airportQueryType = -1;
    String productName = "葵花8-二级产品";

    private boolean landscape = false;
    LatLng startLatLng = null;
    /**
     * Last position from updateLocation. togglePointForecast queries it when the reference point
     * is on screen.
     */
    LatLng selectedLatLng;
    /**
     * Isoline field chosen in onData, where sea-level pressure wins over geopotential, then air
     * temperature, wind speed and 2 m temperature. It is 0 when none of those layers is on.
     */
    int profileMode;
    Polyline routeLine = null;
    private EmptyPlaceholder emptyPlaceholder = null;
    /**
     * One listener instance serves every button wired in onCreateView and tells them apart by
     * view.
     */
    View.OnClickListener clickListener = new ButtonClickListener(this);
    /**
     * Request bodies kept so the H8 tab can repeat a query. onEventAirport fills timeParams with
     * the marker's lat and lng as strings.
     */
    HashMap<String, String> spaceParams, timeParams;
    boolean overlayShown = false;
    private final int modeTwo = 2;
    private final int modeThree = 3;
    private final int modeFour = 4;
    private final int modeFive = 5;

    /**
     * Latest layer state from LayerController. Index ranges are 0-8 isolines, 10-14 radar and
     * satellite, 15-16 wind, 21-30 danger and 31-36 misc layers, with 0 meaning shown. It stays
     * null until the first onData call, so every reader outside onData checks for null.
     */
    int[] flags;
    /**
     * Vertical profile kind chosen by the radio tabs: 1 humidity, 2 turbulence, 3 icing, 4 H8, 5
     * vertical wind shear. onHiddenChanged re-shows a popup only while it is 4.
     */
    int profileLevel;
    int displayMode;
    int radarType;
    int dangerType;

    /**
     * Carries playback message 1, cached-typhoon message 3, route-profile messages 101 and 104,
     * and message 123 after a camera move.
     */
    Handler handler = new FragmentRouteHandler(this);
    private boolean firstShow = true;
    /**
     * Seek-bar bounds reported through onRangeChanged. togglePlay rewinds to rangeStart when radar
     * playback starts or has reached rangeEnd.
     */
    int rangeStart;
    int rangeEnd;
    TextView crossSectionTitle;
    TextView routeResultView;
    Button airportQueryButton;
    /**
     * Counts play starts since the radar selection last changed. At 0, togglePlay rewinds the seek
     * bar before scheduling. onData and onToggle reset it to 0.
     */
    int playStep = 0;
    /**
     * Last seen values of flags[11], [12] and [13]. Starting at -1 makes the first onData call
     * count as a change, which resets playStep and may show the loading view.
     */
    int[] lastRadarFlags = {-1, -1, -1};
    /**
     * Set while the hand-drawing popup is open. closeDrawer clears it and toggleHandleDrawer reads
     * it to decide open or close.
     */
    boolean drawerActive = false;
    /**
     * Reset by every onToggle and set again only when the controller reports an opening layer.
     */
    boolean pendingSwitch = false;
    /**
     * Open state of the fixed-route profile panel that toggleWind builds. toggleWind flips it at
     * its end and resetRoute closes the panel through it.
     */
    boolean typhoonPanelOpen;
    HandleDrawer handleDrawer;
    PopupWindow detailPopup;
    boolean profileBusy = false;
    /**
     * Remembers which of the four profile tabs (humidity, turbulence, icing, wind shear) was
     * chosen last. It starts on humidity.
     */
    int profileMode1 = R.id.rb_rh_profile;
    /**
     * True while long-press dragging builds a two-point section. toggleTwoPointMode sets it and
     * clearRouteOverlays clears it.
     */
    boolean twoPointMode;
    /**
     * When true, toggleControls ignores taps on the hide/show button.
     */
    boolean controlsLocked;
    boolean routeShown;

    /**
     * Closes the overlay controller, if one is open, and resets the drawer icon. The null check
     * makes repeated calls harmless.
     */
    private void removeOverlay() {
        if (overlayController != null) {
            overlayController.dismiss();
            overlayController = null;
            overlayShown = false;
            drawerButton.setImageResource(R.drawable.drawer);
        }
    }

    /**
     * Two-point mode and the point-forecast layer exclude each other: entering here switches layer
     * 31 off, and onData leaves two-point mode when displayMode turns ACTIVE.
     */
    final void toggleTwoPointMode() {
        if (twoPointMode) {
            // Leaving the mode removes the lines and the space view and resets the button through
            // clearRouteOverlays.
            clearRouteOverlays();
        } else {
            ToastUtils.showRepeatedToast(getActivity(), "长按地图拖拽，形成任意两点空间剖面图");
            if (displayMode == DisplayMode.ACTIVE) {
                layerController.toggleLayer(31, null, forecastTime, false);
            }
            // An open drawing session is cancelled so that map long-presses go to two-point
            // dragging only.
            closeDrawer();
            twoPointButton.setBackgroundResource(R.drawable.two_point_fill);
            twoPointMode = true;
        }
    }

    /**
     * Starts or pauses playback of whatever layers are shown, posting message 1 to the handler.
     */
    final void togglePlay() {
        // Play is refused with a toast only when flags has arrived and layers 2, 6, 15, 16 and 36
        // are all off and every mode field is 0. While flags is still null the test is false and
        // play toggles anyway.
        if (flags != null && flags[2] != 0 && flags != null && flags[6] != 0 && flags != null
                && flags[15] != 0 && flags != null && flags[16] != 0 && flags != null
                && flags[36] != 0 && profileMode == 0 && radarType == 0 && displayMode == 0
                && dangerType == 0 && extraMode == 0) {
            ToastUtils.showToast(getActivity(), "请先选择要播放的内容");
        } else {
            playing = !playing;
            if (playing) {
                playButton.setImageResource(R.drawable.icon_pause);
                if (radarType != 0) {
                    // On the first start after a radar change the seek bar returns to rangeStart.
                    // Later starts resume from where it stopped, after the radar delay.
                    if (playStep == 0) {
                        timeSeekBar.setProgress(rangeStart);
                        handler.sendEmptyMessageDelayed(1, refreshDelay);
                    } else {
                        handler.sendEmptyMessageDelayed(1, refreshDelay);
                    }
                    // With only radar shown and the bar at its end, playback restarts from the
                    // beginning, e.g. range 0..23 with progress 23 jumps back to 0.
                    if (dangerType == 0 && profileMode == 0 && extraMode == 0
                            && timeSeekBar.getProgress() == rangeEnd) {
                        timeSeekBar.setProgress(rangeStart);
                    }
                } else {
                    // Non-radar playback starts at once, without refreshDelay.
                    handler.sendEmptyMessage(1);
                }
                // Incremented on each start, so only the first start after a reset rewinds.
                playStep++;
            } else {
                playButton.setImageResource(R.drawable.icon_play);
                handler.removeMessages(1);
            }
            // The controller is told the final play state whether playback started or paused.
            layerController.setShowDetail(playing);
        }
    }

    /**
     * Whether the typhoon overlay and list are shown. toggleTyphoon flips it at its end.
     */
    boolean typhoonShown;
    Typhoon typhoonData;

    /**
     * Shows or hides typhoon tracks. Opening closes the volcano view first, so the two overlays
     * never show together.
     */
    final void toggleTyphoon() {
        if (typhoonShown) {
            // Closing drops any point time-section from the shared container and resets it before
            // the panel slides away.
            if (pointSectionView != null && pointSectionView.getParent() != null) {
                crossSectionContainer.removeView(pointSectionView);
                pointSectionView.reset();
                pointSectionView = null;
            }
            if (crossSectionScroll.getVisibility() == View.VISIBLE) {
                TranslateAnimation animation = AnimationHelper.getSlideUpAnimation();
                crossSectionScroll.startAnimation(animation);
                crossSectionScroll.setVisibility(View.GONE);
            }
            // The list is hidden and the overlay cleared, but typhoonData stays cached in the
            // field.
            typhoonList.setVisibility(View.GONE);
            areaTyphView.setBackgroundResource(R.drawable.area_typh_time);
            typhoonOverlay.clear();
        } else {
            ToastUtils.showRepeatedToast(getActivity(), "一年内西北太平洋台风实时路径及预报");
            if (volcanoOpen) {
                toggleVolcano();
            }
            areaTyphView.setBackgroundResource(R.drawable.area_typh_fill_time);
            org.joda.time.base.AbstractDateTime dateTime = new org.joda.time.DateTime();
            dateTime.getChronology().year().get(dateTime.getMillis());

            // Data is first looked up in the ACache store under the full request address used as
            // key. Only on a miss is the same query sent over the network.
            typhoonData = (Typhoon) org.afinal.simplecache.ACache.get(appContext).getAsObject("http://data.forecast.example/typhdata?daynum=365&isshowfinish=true");
            if (typhoonData != null) {
                Message msg = Message.obtain();
                // Message 3 tells the handler that typhoonData already holds cached data to draw.
                msg.what = 3;
                handler.sendMessage(msg);
            } else {
                // The form values 365 and true match the query string used as the cache key, so a
                // response stored under that key would be found next time.
                HashMap<String, String> params = new HashMap<>();
                params.put("daynum", "365");
                params.put("isshowfinish", "true");
                HttpUtils.postForm("http://data.forecast.example/typhdata", params, new TyphoonDataCallback(this));
            }
        }
        // Flipped after either branch has run, so calls made during the branch see the old state.
        typhoonShown = !typhoonShown;
    }

    /**
     * Builds or closes the fixed-route cross-section panel from the loaded route's per-point data.
     */
    final void toggleWind() {
        // typhoonPanelOpen false means the panel is closed, so this branch opens it.
        if (!typhoonPanelOpen) {
            areaCsView.setBackgroundResource(R.drawable.area_symbolwind_fill);
            // Every list the panel reads must exist. Otherwise a toast asks for a route to be
            // added and only the button highlight changes.
            if (routeController == null || routeController.getLatitudeTexts() == null || routeController.getLongitudeTexts() == null || routeController.getSinglePoints() == null) {
                Toast.makeText(MyApplication.getInstance(), "数据为空,请先添加航线", Toast.LENGTH_SHORT).show();
            } else {
                ToastUtils.showRepeatedToast(getActivity(), "固定航线空中信息剖面图");
                // Value 3 makes the H8 profile tab request data with routeController.getSpacePointData()
                // in onCheckedChanged.
                airportQueryType = 3;

                // Removes any point time-section so the route view can take the container.
                if (pointSectionView != null && pointSectionView.getParent() != null) {
                    crossSectionContainer.removeView(pointSectionView);
                    pointSectionView.reset();
                    pointSectionView = null;
                }

                // An earlier route section is detached and cleared before a new one is built, so
                // only one instance holds data.
                if (routeSection != null) {
                    crossSectionContainer.removeView(routeSection);
                    routeSection.clearData();
                    routeSection = null;
                }

                // HorizontalScrollView accepts a single direct child, so the container is emptied
                // before the new route view is added.
                if (crossSectionContainer.getChildCount() > 0) {
                    int childCount = crossSectionContainer.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        crossSectionContainer.removeView(crossSectionContainer.getChildAt(i));
                    }
                }

                // The panel slides down only when it is hidden, so reopening does not restart the
                // animation.
                if (crossSectionScroll.getVisibility() == View.GONE) {
                    TranslateAnimation animation = AnimationHelper.getSlideDownAnimation();
                    crossSectionScroll.startAnimation(animation);
                    crossSectionScroll.setVisibility(View.VISIBLE);
                }

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The title uses the start and end city names from the route result, or a fixed
                // pair when either name is missing.
                if (startCityName != null && endCityName != null) {
                    crossSectionTitle.setText(startCityName + "-" + endCityName + "航线空间剖面图");
                } else {
                    crossSectionTitle.setText("北京-上海航线空间剖面图");
                }

                routeSection = new RouteCrossSectionView(getActivity());
                routeSection.setData(routeController.getLatitudeTexts(), routeController.getLongitudeTexts(), routeController.getSinglePoints());
                // The convection view gets its data here but is added to the container only when
                // the convection tab is picked.
                convectionView = new StrongConvectionView(getActivity());
                ArrayList<SinglePointData> resultArray = routeController.getSinglePoints();
                int resultSize = routeController.getSinglePoints().size();
                // Each route point's danger and GFS maps are wrapped in fresh DangerData and
                // GFSData objects. Index k in both lists matches point k, e.g. 3 route points give
                // 3 entries each.
                List<DangerData> dangerDataList = new ArrayList<>(resultSize);
                List<GFSData> gfsDataList = new ArrayList<>(resultSize);
                for (int pos = 0; pos < resultSize; pos++) {
                    HashMap<Integer, PointDangerData> dangerMap = resultArray.get(pos).hmDanger;
                    DangerData dangerDataNew = new DangerData();
                    DangerData.Danger dangerNew = new DangerData.Danger();
                    dangerNew.info = dangerMap;
                    dangerDataNew.danger = dangerNew;
                    dangerDataList.add(dangerDataNew);
                    HashMap<Integer, PointGFSData> gfsMap = resultArray.get(pos).hmGFS;
                    GFSData gfsDataNew = new GFSData();
                    GFSData.GFS gfsNew = new GFSData.GFS();
                    gfsNew.info = gfsMap;
                    gfsDataNew.gfs = gfsNew;
                    gfsDataList.add(gfsDataNew);
                }
                // Reads the first point's time, so the point list must be non-empty. The first 10
                // characters of that time are passed to the image switcher.
                String timePoint = resultArray.get(0).time;
                ImageSwitcher
                        .create(getActivity(), tlogpView, tlogpLeftView, tlogpRightView)
                        .setGfsList(gfsDataList, timePoint.substring(0, 10))
                        .showCurrent();
                // Longitudes are passed before latitudes here, the reverse of
                // routeSection.setData.
                convectionView.setData(routeController.getLongitudeTexts(), routeController.getLatitudeTexts(), dangerDataList);
                // The route view fills the container through MATCH_PARENT on both axes.
                crossSectionContainer.addView(routeSection, params);
                routeSection.setTapListener(new AreaCloseCallback(this));
                // Selecting the humidity tab goes through onCheckedChanged, which sets
                // profileLevel 1 and applies it to routeSection. RadioGroup fires that callback
                // only when the checked id actually changes.
                profileGroup.check(R.id.rb_rh_profile);
            }
        } else {
            // Closing posts an event that this fragment's own subscriber handles by sliding the
            // panel up.
            EventBus.getDefault().post(new EventCloseRouteScrollView());
            if (routeSection != null) {
                routeSection.clearData();
                routeSection = null;
            }
            areaCsView.setBackgroundResource(R.drawable.area_symbolwind);
        }
        // Flipped after either branch, including the branch that only showed the toast.
        typhoonPanelOpen = !typhoonPanelOpen;
    }

    boolean volcanoOpen;
    VolcaData volcaData;
    VolcanoOverlay volcanoOverlay;
    /**
     * Read by togglePlay as one of the modes that allow playback.
     */
    int extraMode;

    /**
     * Shows or hides volcanic ash reports. Opening closes the typhoon view first, the counterpart
     * of the check in toggleTyphoon.
     */
    final void toggleVolcano() {
        if (volcanoOpen) {
            volcanoButton.setBackgroundResource(R.drawable.area_symbolvolcano);
            volcanoList.setVisibility(View.GONE);
            // Closing clears only the volcano overlays. The adapter and volcaData stay in their
            // fields.
            volcanoOverlay.clearOverlays();
        } else {
            ToastUtils.showRepeatedToast(getActivity(), "北半球火山灰发生实况");
            if (typhoonShown) {
                toggleTyphoon();
            }
            volcanoButton.setBackgroundResource(R.drawable.area_symbolvolcano_fill);
            // Opening does not draw anything directly. ForecastDataCallback2 receives the volcano
            // data and carries on from there.
            HttpUtils.postString("http://data.forecast.example/volcadata", new ForecastDataCallback2(this));
        }
        // The flag flips as soon as the request is sent, before any data has arrived.
        volcanoOpen = !volcanoOpen;
    }

    /**
     * Returns the screen to its empty state before a new route is loaded. It is called by
     * onActivityResult before routeController.load.
     */
    final void resetRoute() {
        routeResultView.setText("请选择航线或位置");
        // aMap.clear removes every marker and line on the map at once. The steps after it reset
        // the fields and panels that referred to them.
        aMap.clear();
        // Each toggle runs only when its feature is on, so each acts as a close here.
        if (volcanoOpen) {
            toggleVolcano();
        }
        if (typhoonShown) {
            toggleTyphoon();
        }
        if (twoPointMode) {
            toggleTwoPointMode();
        }
        dismissPopups();
        closeDrawer();
        removeOverlay();
        if (typhoonPanelOpen) {
            toggleWind();
        }
        // The route controller is cleared and dropped. onActivityResult creates a new one when the
        // next route arrives.
        if (routeController != null) {
            routeController.clear();
            routeController = null;
        }
        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
        if (crossSectionScroll.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = AnimationHelper.getSlideUpAnimation();
            crossSectionScroll.startAnimation(animation);
            crossSectionScroll.setVisibility(View.GONE);
        }
        // All controller layers are removed and the airport query button is hidden, matching the
        // state onData sets for flags[32] != 0.
        layerController.clearAll();
        airportQueryButton.setVisibility(View.GONE);
        // Type -1 makes onEventSignShow hide the legend image.
        EventBus.getDefault().post(new EventH8SignStatus(-1));
    }

    /**
     * Acts only once a HandleDrawer has been created. Before the first drawer use it changes
     * nothing.
     */
    final void closeDrawer() {
        if (handleDrawer != null) {
            handleDrawer.cancelDrawing();
            drawerButton.setImageResource(R.drawable.drawer);
            drawerActive = false;
        }
    }

    /**
     * Clears everything owned by two-point mode: both polylines, the multi-point space view, the
     * route weather layer and the popups. It also slides the panel up and leaves twoPointMode
     * false.
     */
    final void clearRouteOverlays() {
        if (pathLine != null) {
            pathLine.remove();
            pathLine = null;
        }
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
        // The space view is cleared and removed only while it is attached to the container.
        if (pointSpaceView != null && pointSpaceView.getParent() != null) {
            pointSpaceView.clearData();
            crossSectionContainer.removeView(pointSpaceView);
            pointSpaceView = null;
        }
        if (twoPointProfile != null) {
            twoPointProfile.clearRoute();
            twoPointProfile = null;
        }
        // The panel slides away only if visible, so the call is harmless when it is already
        // hidden.
        if (crossSectionScroll.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = AnimationHelper.getSlideUpAnimation();
            crossSectionScroll.startAnimation(animation);
            crossSectionScroll.setVisibility(View.GONE);
        }
        twoPointButton.setBackgroundResource(R.drawable.two_point);
        twoPointMode = false;
        dismissPopups();
    }

    /**
     * View references are filled in onCreateView. Fields without an access modifier are also read
     * by the helper classes in this package.
     */
    RelativeLayout titleLayout;
    RelativeLayout routeRootLayout;
    FrameLayout loadingContainer;
    WeatherMarker weatherMarker;
    AMap aMap;
    MapView mapView;
    LayerController layerController;
    MapOverlayController overlayController;
    RouteCrossSectionView routeSection;
    StrongConvectionView convectionView;
    RelativeLayout listContainer;
    ListView typhoonList;
    ScrollView hpaScrollView;
    ScrollView crossSectionScroll;
    private TextView changeMapView;
    private TextView clearRouteView;
    private TextView animationDateView;
    LinearLayout routeMenuLayout;

    RadioGroup profileGroup;
    private RadioButton rhProfileButton;
    HorizontalScrollView crossSectionContainer;
    private ImageView typhoonAlertView;
    private ImageView twoPointButton;
    private ImageView singleRadarView;
    private ImageView rn12View;
    private ImageView rn24View;
    ImageView barbView;
    private ImageView isolineHhView;
    private ImageView isolineTtView;
    private ImageView isolineRhView;
    private ImageView isolineWindView;
    private ImageView faxView;
    private ImageView ecmwfView;
    ImageView himawariView;
    ImageView areaCsView;
    private ImageView areaTyphView;
    private ImageView volcanoButton;
    private ImageView dangerousAirportView;
    private ImageView handleDrawerButton;
    private ImageView legendView;
    private Button screenShotButton;
    RelativeLayoutChangeAlpha buttonUpLayout;
    LinearLayout buttonDesLayout;
    RelativeLayoutChangeAlpha buttonDownLayout;
    RelativeLayoutChangeAlpha buttonRightLayout;
    HorizontalScrollView underControlView;
    ImageView hideButtonsView;
    private Button timeLeftButton;
    private Button timeRightButton;

    /**
     * ButterKnife binds these nine level buttons from the layout. selectLevel keeps exactly one of
     * them active.
     */
    @BindView(R.id.level_200)
    LevelButtonView level200;
    @BindView(R.id.level_300)
    LevelButtonView level300;
    @BindView(R.id.level_500)
    LevelButtonView level500;
    @BindView(R.id.level_600)
    LevelButtonView level600;
    @BindView(R.id.level_700)
    LevelButtonView level700;
    @BindView(R.id.level_800)
    LevelButtonView level800;
    @BindView(R.id.level_850)
    LevelButtonView level850;
    @BindView(R.id.level_900)
    LevelButtonView level900;
    @BindView(R.id.level_925)
    LevelButtonView level925;

    RelativeLayoutChangeAlpha menuLayout;
    private RadioButton turbProfileButton;
    private RadioButton iceProfileButton;
    ImageView drawerButton;
    private ImageView areaCbView;
    private ImageView areaIceView;
    private ImageView areaTurbView;
    private ImageView areaTsView;
    private ImageView areaWsiView;
    private ImageView areaVsView;
    private ImageView areaCatView;
    private ImageView areaCthView;
    private ImageView areaCbhView;
    private ImageView areaVwsView;
    private ImageView isolineTextView;
    private ImageView seaLevelPrView;
    private ImageView seaLevelTtView;
    private ImageView seaLevelRnView;
    private ImageView fogView;
    private ImageView aqiLevelView;
    ImageView liveInfoView;
    ImageView h8SignView;
    private ImageView radarView;
    private ImageView radarDistributionView;
    private ImageView satelliteCloudView;
    private ImageView windBarb10View;
    private ImageView areaOnClickView;
    ImageView rightArrowView;
    /**
     * Button groups whose positions line up with flag indexes and icon arrays, as filled in
     * onCreateView. Reordering any list or array changes which flag drives which button.
     */
    List<ImageView> isolineViews;
    List<ImageView> radarViews;
    List<ImageView> areaViews;
    List<ImageView> miscViews;
    List<ImageView> windViews;

    ImageView tlogpView;
    ImageView tlogpLeftView;
    ImageView tlogpRightView;
    private LinearLayout routeLayout;
    Context appContext;
    private LinearLayout gfsLayout;
    private LinearLayout tlogpLayout;
    LinearLayout profileUnitLayout;

    /**
     * Set outside this file from the map screenshot result. shareScreenshot layers the watermark,
     * description panel and legend onto it in place.
     */
    Bitmap screenshotBitmap;
    private RelativeLayout hpaLayout;
    ListView singleRadarList;
    /**
     * Kept after dismissal while the fragment is hidden so onHiddenChanged can show it again.
     * dismissPopups nulls it.
     */
    PopupWindow routeInfoPopup;
    /**
     * Taken from the route picker result in onActivityResult and used for the cross-section title.
     */
    String startCityName;
    String endCityName;
    SeekBar timeSeekBar;
    ImageView playButton;

    private View rootView;

    SinglePointData singlePointData;
    RouteStats pointType;
    RouteInfoPopup routePopup;
    Marker startMarker;
    Marker endMarker;
    Marker clickMarker;
    Marker longClickMarker;
    Marker dragMarker;
    Marker popupMarker;
    TyphoonOverlayManager typhoonOverlay;
    TyphoonListAdapter typhoonAdapter;
    VolcanoAdapter volcanoAdapter;
    /**
     * Kept as fields alongside the other profile state.
     */
    TimeProfileCallback timeProfileLoader;
    SpaceProfileCallback spaceProfileLoader;
    PointCrossSectionTimeView pointSectionView;
    MultiPointCrossSectionSpaceView pointSpaceView;
    RouteWeatherLayer twoPointProfile;
    ProfileForTimeData profileForTimeData;
    private LocationHelper locationHelper;

    public FragmentRoute() {
    }

    /**
     * Points the controller's icon view at the Himawari button before toggling layer 14, the layer
     * that onData turns into RadarType.EXTRA.
     */
    static void showHimawari8(FragmentRoute route) {
        route.layerController.setIconView(route.himawariView);
        route.layerController.toggleLayer(14, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
    }

    /**
     * Opens or closes the hand-drawing popup. Opening creates the HandleDrawer on first use and
     * keeps it for later calls.
     */
    static void toggleHandleDrawer(FragmentRoute route) {
        if (route.drawerActive) {
            route.closeDrawer();
        } else {
            if (route.handleDrawer == null) {
                route.handleDrawer = new HandleDrawer(route.activity, route.aMap);
            }
            // Opening turns the point-forecast layer off and ends two-point mode through
            // clearRouteOverlays, so drawing never runs together with either.
            if (route.displayMode == DisplayMode.ACTIVE) {
                route.layerController.toggleLayer(31, null, route.forecastTime, false);
            }
            route.clearRouteOverlays();
            // The popup is anchored to the drawer button before it is shown.
            route.handleDrawer.setAnchor(route.drawerButton);
            route.handleDrawer.showPopup();
            route.drawerButton.setImageResource(R.drawable.drawer_fill);
            route.drawerActive = true;
        }
    }

    /**
     * Pauses playback first, clearing the flag, the icon and pending message 1, so the manual step
     * is not overrun by a queued frame.
     */
    static void stepBackward(FragmentRoute route) {
        route.playing = false;
        route.playButton.setImageResource(R.drawable.icon_play);
        route.layerController.setShowDetail(route.playing);
        route.handler.removeMessages(1);
        route.layerController.rewindTime();
    }

    /**
     * Same pause sequence as stepBackward, then advances the controller one time step.
     */
    static void stepForward(FragmentRoute route) {
        route.playing = false;
        route.playButton.setImageResource(R.drawable.icon_play);
        route.layerController.setShowDetail(route.playing);
        route.handler.removeMessages(1);
        route.layerController.forwardTime();
    }

    /**
     * Toggles the upper-air wind layer 16. The check after the toggle sees whether flags[16] now
     * reads 0. In that case it toasts a description and stops playback, and setShowDetail receives
     * the resulting state. Most toggles below follow this pattern with their own layer number and
     * state field.
     */
    static void toggleWindBarb(FragmentRoute route) {
        route.layerController.toggleLayer(16, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 1);
        if (route.flags != null && route.flags[16] == 0) {
            ToastUtils.showRepeatedToast(route.getActivity(), "空中风场预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Same pattern for the 10 m wind layer 15, checked through flags[15].
     */
    static void toggleWindBarb10(FragmentRoute route) {
        route.layerController.toggleLayer(15, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 1);
        if (route.flags != null && route.flags[15] == 0) {
            ToastUtils.showRepeatedToast(route.getActivity(), "10米风场预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Swaps between satellite and normal map types and stores 0 for satellite or 1 for normal
     * under mapStyle. onStart reads that value back through setMapStyle. The airport button
     * switches to a dark or light icon to suit the map.
     */
    static void switchMapType(FragmentRoute route) {
        if (route.aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
            route.aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            route.airportQueryButton.setBackgroundResource(R.drawable.icon_airport_query_light);
            PrefsHelper.putInt2(route.getContext(), "mapStyle", 1);
        } else {
            route.aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            route.airportQueryButton.setBackgroundResource(R.drawable.icon_airport_query_dark);
            PrefsHelper.putInt2(route.getContext(), "mapStyle", 0);
        }
    }

    /**
     * Shows or hides the control panels with slide animations, keyed on whether underControlView
     * is currently GONE.
     */
    static void toggleControls(FragmentRoute route) {
        if (!route.controlsLocked) {
            if (route.underControlView.getVisibility() == View.GONE) {
                route.underControlView.setVisibility(View.VISIBLE);
                // Showing makes the views visible first, then slides each in from just off-screen.
                // For example, a 160 px tall bottom bar moves from translationY 160 to 0.
                AnimationHelper.animateTranslationY(route.underControlView, route.underControlView.getHeight(), 0.0f);
                AnimationHelper.animateTranslationY(route.routeMenuLayout,
                        route.routeMenuLayout.getHeight() + route.hideButtonsView.getHeight(), 0.0f);
                // The level scroller slides in from the left by its own width. The update listener
                // adjusts layout margins as the animation runs.
                AnimationHelper.animateTranslationX(route.hpaScrollView, -route.hpaScrollView.getWidth(), 0.0f)
                        .addUpdateListener(new LeftMarginUpdateListener(route));
                AnimationHelper.animateTranslationY(route.titleLayout, -route.titleLayout.getHeight(), 0.0f);
                // The upper buttons start above the title bar as well, by their height plus the
                // title height, so they clear it while sliding in.
                AnimationHelper.animateTranslationY(route.buttonUpLayout,
                        -route.buttonUpLayout.getHeight() - route.titleLayout.getHeight(), 0.0f)
                        .addListener(new RightAlignShowListener(route));
                route.hideButtonsView.setImageResource(R.drawable.icon_hidebuttons);
                route.listContainer.setVisibility(View.VISIBLE);
            } else {
                // Hiding hides the list container at once. The bottom bar's listener runs when its
                // slide-out ends.
                route.listContainer.setVisibility(View.GONE);
                AnimationHelper.animateTranslationY(route.underControlView, 0.0f, route.underControlView.getHeight())
                        .addListener(new PanelVisibilityListener(route));
                AnimationHelper.animateTranslationY(route.routeMenuLayout, 0.0f,
                        route.routeMenuLayout.getHeight() + route.hideButtonsView.getHeight());
                AnimationHelper.animateTranslationX(route.hpaScrollView, 0.0f, -route.hpaScrollView.getWidth())
                        .addUpdateListener(new LeftMarginUpdateListenerAlt(route));
                AnimationHelper.animateTranslationY(route.titleLayout, 0.0f, -route.titleLayout.getHeight());
                AnimationHelper.animateTranslationY(route.buttonUpLayout, 0.0f,
                        -route.buttonUpLayout.getHeight() - route.titleLayout.getHeight())
                        .addListener(new RightAlignResetListener(route));
                route.hideButtonsView.setImageResource(R.drawable.icon_showbuttons);
            }
        }
    }

    /**
     * Toggles composite radar layer 11. The check reads radarType, which onData sets to COMPOSITE
     * only while flags[11] is 0.
     */
    static void toggleRadarMosaic(FragmentRoute route) {
        route.layerController.toggleLayer(11, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.radarType == RadarType.COMPOSITE) {
            ToastUtils.showRepeatedToast(route.getActivity(), "国内雷达反射率拼图");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles single-station radar layer 10. onData gives it the lowest radar priority, so it
     * counts as active only when layers 11-14 are off.
     */
    static void toggleSingleStationRadar(FragmentRoute route) {
        route.layerController.toggleLayer(10, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.radarType == RadarType.SINGLE) {
            ToastUtils.showRepeatedToast(route.getActivity(), "单站雷达反射率图像");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles single-point radar layer 13 and hands the controller the radar list view.
     */
    static void toggleSinglePointRadar(FragmentRoute route) {
        route.layerController.toggleLayer(13, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        route.layerController.setListView(route.singleRadarList);
        // Tells the controller which visible list to position against, typhoon first and volcano
        // second. Neither is passed when both are hidden.
        if (route.typhoonList.getVisibility() == View.VISIBLE) {
            route.layerController.positionListView(R.id.lv_route_typhoon);
        } else if (route.volcanoList.getVisibility() == View.VISIBLE) {
            route.layerController.positionListView(R.id.lv_route_volcano);
        }
        if (route.radarType == RadarType.SINGLE_POINT) {
            ToastUtils.showRepeatedToast(route.getActivity(), "正在加载单点雷达图");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles satellite cloud layer 12. onData ranks it below composite radar and above
     * single-point radar.
     */
    static void toggleSatelliteCloud(FragmentRoute route) {
        route.layerController.toggleLayer(12, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.radarType == RadarType.SATELLITE) {
            ToastUtils.showRepeatedToast(route.getActivity(), "FY-2E卫星云图红外通道图像");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles sea-level pressure layer 4, which takes precedence over the other isoline fields
     * when onData sets profileMode.
     */
    static void toggleSeaLevelPressure(FragmentRoute route) {
        route.layerController.toggleLayer(4, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 1);
        if (route.profileMode == ProfileType.SEA_LEVEL_PRESSURE) {
            ToastUtils.showRepeatedToast(route.getActivity(), "海平面气压场预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles 2 m temperature layer 5, which is last in profileMode precedence.
     */
    static void toggleTemperature2m(FragmentRoute route) {
        route.layerController.toggleLayer(5, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 1);
        if (route.profileMode == ProfileType.TEMP_2M) {
            ToastUtils.showRepeatedToast(route.getActivity(), "2米温度场预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Contour labels depend on an isoline field. With profileMode 0, labels can only be switched
     * off: if flags[33] reads 1, a toast asks for an isoline first.
     */
    static void toggleIsolineText(FragmentRoute route) {
        if (route.profileMode == 0) {
            if (route.flags != null && route.flags[33] == 0) {
                route.layerController.toggleLayer(33, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
            } else if (route.flags != null && route.flags[33] == 1) {
                ToastUtils.showToast(route.getActivity(), "请先选择所要显示的等值线");
            }
        } else {
            // With an isoline field shown, labels toggle freely, and turning them on stops
            // playback.
            route.layerController.toggleLayer(33, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
            if (route.flags != null && route.flags[33] == 0) {
                ToastUtils.showToast(route.getActivity(), "显示等值线数值");
                route.playButton.setImageResource(R.drawable.icon_play);
                route.playing = false;
            }
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles the rain forecast layer 6 and checks flags[6]. Rain layers pass 1 here, while the
     * two observed-rain toggles below pass 0.
     */
    static void toggleRainForecast(FragmentRoute route) {
        route.layerController.toggleLayer(6, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 1);
        if (route.flags != null && route.flags[6] == 0) {
            ToastUtils.showRepeatedToast(route.getActivity(), "地面降水量预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles 6-hour observed rain layer 7, checked through flags[7].
     */
    static void toggleRainLive6h(FragmentRoute route) {
        route.layerController.toggleLayer(7, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 0);
        if (route.flags != null && route.flags[7] == 0) {
            ToastUtils.showRepeatedToast(route.getActivity(), "气象站 6小时降水量实况值分布");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles 24-hour observed rain layer 8, checked through flags[8].
     */
    static void toggleRainLive24h(FragmentRoute route) {
        route.layerController.toggleLayer(8, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 0);
        if (route.flags != null && route.flags[8] == 0) {
            ToastUtils.showRepeatedToast(route.getActivity(), "气象站24小时降水量实况值分布");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles geopotential height layer 0. profileMode becomes GEOPOTENTIAL only when sea-level
     * pressure is off.
     */
    static void toggleGeopotentialHeight(FragmentRoute route) {
        route.layerController.toggleLayer(0, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 1);
        if (route.profileMode == ProfileType.GEOPOTENTIAL) {
            ToastUtils.showRepeatedToast(route.getActivity(), "空中位势高度场预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles upper-air temperature layer 1, checked through profileMode.
     */
    static void toggleAirTemperature(FragmentRoute route) {
        route.layerController.toggleLayer(1, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 1);
        if (route.profileMode == ProfileType.AIR_TEMPERATURE) {
            ToastUtils.showRepeatedToast(route.getActivity(), "空中温度场预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Makes the given level button the only active one of the nine and refreshes layers at that
     * level.
     */
    static void selectLevel(FragmentRoute route, LevelButtonView view) {
        // Playback is stopped first so the queued frame does not render at the old level.
        if (route.playing) {
            route.playButton.setImageResource(R.drawable.icon_play);
            route.handler.removeMessages(1);
            route.playing = false;
            route.layerController.setShowDetail(route.playing);
        }
        route.level200.setActive(false);
        route.level300.setActive(false);
        route.level500.setActive(false);
        route.level600.setActive(false);
        route.level700.setActive(false);
        route.level800.setActive(false);
        route.level850.setActive(false);
        route.level900.setActive(false);
        route.level925.setActive(false);
        view.setActive(true);
        // The controller refreshes with forecastTime as it stands when this runs. The null check
        // guards calls made before onActivityCreated.
        if (route.layerController != null) {
            route.layerController.updateTime(route.forecastTime, route.playing);
        }
    }

    /**
     * Toggles relative humidity layer 2, checked through flags[2].
     */
    static void toggleHumidity(FragmentRoute route) {
        route.layerController.toggleLayer(2, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 1);
        if (route.flags != null && route.flags[2] == 0) {
            ToastUtils.showRepeatedToast(route.getActivity(), "空中相对湿度场预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles wind speed layer 3, checked through profileMode.
     */
    static void toggleWindSpeed(FragmentRoute route) {
        route.layerController.toggleLayer(3, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing, 1);
        if (route.profileMode == ProfileType.WIND_SPEED) {
            ToastUtils.showRepeatedToast(route.getActivity(), "空中风速值预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles cumulonimbus layer 23. onData ranks the danger layers by index, 21 first and 30
     * last.
     */
    static void toggleCumulonimbus(FragmentRoute route) {
        route.layerController.toggleLayer(23, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.dangerType == DangerType.CUMULUS_CLOUD) {
            ToastUtils.showRepeatedToast(route.getActivity(), "正在加载积雨云");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles turbulence-level layer 24, checked through dangerType.
     */
    static void toggleTurbulence(FragmentRoute route) {
        route.layerController.toggleLayer(24, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.dangerType == DangerType.TURBULENCE_LEVEL) {
            ToastUtils.showRepeatedToast(route.getActivity(), "空中颠簸强度预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles clear-air turbulence layer 21, the highest danger priority in onData.
     */
    static void toggleClearAirTurbulence(FragmentRoute route) {
        route.layerController.toggleLayer(21, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.dangerType == DangerType.TURBULENCE) {
            ToastUtils.showRepeatedToast(route.getActivity(), "空中颠簸强度预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles icing layer 22, checked through dangerType.
     */
    static void toggleIcing(FragmentRoute route) {
        route.layerController.toggleLayer(22, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.dangerType == DangerType.ICING) {
            ToastUtils.showRepeatedToast(route.getActivity(), "空中积冰强度预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles thunderstorm layer 25. This toggle and the four after it pass the fixed string 9999
     * where the others pass forecastTime.
     */
    static void toggleThunderstorm(FragmentRoute route) {
        route.layerController.toggleLayer(25, DateUtils.getCurrentTimeString(), "9999", route.playing);
        if (route.dangerType == DangerType.THUNDERSTORM) {
            ToastUtils.showRepeatedToast(route.getActivity(), "地面雷暴发生预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles downburst layer 26 with the same fixed time string.
     */
    static void toggleDownburst(FragmentRoute route) {
        route.layerController.toggleLayer(26, DateUtils.getCurrentTimeString(), "9999", route.playing);
        if (route.dangerType == DangerType.DOWNBURST) {
            ToastUtils.showRepeatedToast(route.getActivity(), "下击暴流指数预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles visibility layer 27 with the same fixed time string.
     */
    static void toggleVisibility(FragmentRoute route) {
        route.layerController.toggleLayer(27, DateUtils.getCurrentTimeString(), "9999", route.playing);
        if (route.dangerType == DangerType.VISIBILITY) {
            ToastUtils.showRepeatedToast(route.getActivity(), "地面能见度预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles cloud-top layer 28 with the same fixed time string.
     */
    static void toggleCloudTop(FragmentRoute route) {
        route.layerController.toggleLayer(28, DateUtils.getCurrentTimeString(), "9999", route.playing);
        if (route.dangerType == DangerType.CLOUD_TOP) {
            ToastUtils.showRepeatedToast(route.getActivity(), "云顶高度预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles cloud-base layer 29 with the same fixed time string.
     */
    static void toggleCloudBase(FragmentRoute route) {
        route.layerController.toggleLayer(29, DateUtils.getCurrentTimeString(), "9999", route.playing);
        if (route.dangerType == DangerType.CLOUD_BASE) {
            ToastUtils.showRepeatedToast(route.getActivity(), "云底高度预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles vertical wind shear layer 30. Unlike layers 25-29 it passes forecastTime.
     */
    static void toggleVerticalWindShear(FragmentRoute route) {
        route.layerController.toggleLayer(30, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.dangerType == DangerType.VERTICAL_WIND_SHEAR) {
            ToastUtils.showRepeatedToast(route.getActivity(), "空中垂直风切变指数预报");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Shows a toast, then opens the legend screen as a separate activity.
     */
    static void openLegend(FragmentRoute route) {
        ToastUtils.showRepeatedToast(route.getActivity(), "气象要素图例");
        route.startActivity(new Intent(route.getActivity(), SignActivity.class));
    }

    /**
     * Toggles the point-forecast layer 31, which onData maps to displayMode ACTIVE. When it turns
     * on with a stored location, the map zooms out and a point is queried right away.
     */
    static void togglePointForecast(FragmentRoute route) {
        route.layerController.toggleLayer(31, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (DisplayMode.ACTIVE == route.displayMode) {
            ToastUtils.showRepeatedToast(route.getActivity(), "任意点解释预报产品");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
            if (route.selectedLatLng != null) {
                // The zoom is applied before the projection check, so getScreenCenter measures at
                // zoom 4.4.
                route.aMap.moveCamera(CameraUpdateFactory.zoomTo(4.4f));
                // Tests whether the screen point of the fixed reference coordinate lies inside the
                // map view's edges. Only then is selectedLatLng queried.
                if (route.getScreenCenter().x > route.mapView.getLeft() && route.getScreenCenter().x < route.mapView.getRight()
                        && route.getScreenCenter().y > route.mapView.getTop() && route.getScreenCenter().y < route.mapView.getBottom()) {
                    route.layerController.onLatLngChanged(route.selectedLatLng);
                } else {
                    // the saved point is off screen, so query the middle of the map view instead
                    LayerController controller = route.layerController;
                    int left = route.mapView.getLeft();
                    int top = route.mapView.getTop();
                    int right = route.mapView.getRight();
                    int bottom = route.mapView.getBottom();
                    float x = route.mapView.getX();
                    // Centre of the map view in screen pixels. For example, left 0, right 1080 and
                    // x 0 give centreX 540, and centreY is worked out the same way.
                    int centerX = (int) ((right - left) / 2 + x);
                    float y = route.mapView.getY();
                    int centerY = (int) ((bottom - top) / 2 + y);
                    controller.onLatLngChanged(route.aMap.getProjection().fromScreenLocation(new Point(centerX, centerY)));
                }
            }
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * Toggles live station labels, layer 34. The icon view is set first so the controller can
     * update that button. This toggle does not change the play state.
     */
    static void toggleLiveInfo(FragmentRoute route) {
        route.layerController.setIconView(route.liveInfoView);
        route.layerController.toggleLayer(34, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.flags != null && route.flags[34] == 0) {
            ToastUtils.showToast(route.getActivity(), "正在查询实况标注信息");
        }
    }

    /**
     * Toggles live air-quality layer 35. Like live info, it leaves playback alone.
     */
    static void toggleAqiLive(FragmentRoute route) {
        route.layerController.toggleLayer(35, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.flags != null && route.flags[35] == 0) {
            ToastUtils.showRepeatedToast(route.getActivity(), "国内城市空气质量详细信息");
        }
    }

    /**
     * Toggles the air-quality forecast layer 36. That layer counts as playable in togglePlay and
     * sets a 42 ms refresh delay in onData when nothing else changes the delay.
     */
    static void toggleAqiForecast(FragmentRoute route) {
        route.layerController.toggleLayer(36, DateUtils.getCurrentTimeString(), route.forecastTime, route.playing);
        if (route.flags != null && route.flags[36] == 0) {
            ToastUtils.showRepeatedToast(route.getActivity(), "空气质量趋势预报图");
            route.playButton.setImageResource(R.drawable.icon_play);
            route.playing = false;
        }
        route.layerController.setShowDetail(route.playing);
    }

    /**
     * From API 23 the location permission is requested at runtime with request code 0.
     * onRequestPermissionsResult starts location only when it is granted.
     */
    private void requestLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            } else {
                locationHelper.startLocation();
            }
        } else {
            // Below API 23 permissions are granted at install time, so location starts without
            // asking.
            locationHelper.startLocation();
        }
    }

    /**
     * Layers the watermark, the description panel and the visible legend onto the map screenshot,
     * saves it as PNG under the app's external files, and opens a share action. It does nothing
     * until screenshotBitmap is set.
     */
    final void shareScreenshot() {
        if (screenshotBitmap != null) {
            org.joda.time.DateTime now = org.joda.time.DateTime.now();
            // A missing watermark resource gives null and the overlay step is skipped.
            Bitmap waterMarkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.water_mask);
            // 处理水印
            if (waterMarkBitmap != null) {
                // The watermark is placed at the bottom edge. Its vertical offset is the
                // screenshot height minus its own, e.g. 1920 - 80 = 1840.
                screenshotBitmap = BitmapUtil.overlayBitmap(screenshotBitmap, waterMarkBitmap, waterMarkBitmap.getHeight() / 2, screenshotBitmap.getHeight() - waterMarkBitmap.getHeight());
            }

            // The description panel is captured as a bitmap and placed against the right edge. For
            // example, a 1080-wide screenshot and a 300-wide panel give offset 780, 0.
            Bitmap desBitmap = BitmapUtil.captureView(buttonDesLayout);
            if (desBitmap != null) {
                screenshotBitmap = BitmapUtil.overlayBitmap(screenshotBitmap, desBitmap, screenshotBitmap.getWidth() - desBitmap.getWidth(), 0);
            }

            // 图例
            if (h8SignView != null && h8SignView.getVisibility() == View.VISIBLE) {
                // The legend goes at the top-left corner in landscape and 120 px lower in
                // portrait.
                Bitmap h8Bitmap = BitmapUtil.captureView(h8SignView);
                if (desBitmap != null) {
                    if (landscape) {
                        screenshotBitmap = BitmapUtil.overlayBitmap(screenshotBitmap, h8Bitmap, 0, 0);
                    } else {
                        screenshotBitmap = BitmapUtil.overlayBitmap(screenshotBitmap, h8Bitmap, 0, 120);
                    }
                }
            }

            // 保存
            try {
                // Without mounted external storage, only a log line is written and nothing is
                // saved or shared.
                if (!StorageUtil.isMounted()) {
                    Log.d("FragmentRoute", "shareImage: sd 卡不可用");
                } else {
                    // Each file name carries a 14-digit timestamp down to the second, so shots
                    // taken in different seconds never overwrite each other.
                    String fileName = getActivity().getExternalFilesDir("screenshot") + "/screenshot_" + now.toString("yyyyMMddHHmmss") + ".png";
                    FileOutputStream out = new FileOutputStream(fileName);
                    // PNG is lossless, so Bitmap.compress ignores the quality value 50.
                    boolean isSuccess = screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                    // flush and close each catch their own IOException, so a failed flush still
                    // leads to a close attempt.
                    try {
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    StringBuffer buffer = new StringBuffer();
                    // Only a successful compress leads to sharing. Either way a toast reports the
                    // outcome.
                    if (isSuccess) {
                        buffer.append("截屏成功 ");
                        new ImageShareUtil();
                        ImageShareUtil.shareImage(getActivity(), fileName);
                    } else {
                        buffer.append("截屏失败 ");
                    }
                    ToastUtils.showToast(getActivity(), buffer.toString());
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Dismisses and forgets both popups. Unlike onHiddenChanged, nothing is kept for re-showing.
     */
    private void dismissPopups() {
        if (detailPopup != null) {
            detailPopup.dismiss();
            detailPopup = null;
        }
        if (routeInfoPopup != null) {
            routeInfoPopup.dismiss();
            routeInfoPopup = null;
        }
    }

    /**
     * Returns the current screen position of the fixed coordinate 39.9, 116.28 under the map's
     * current projection.
     */
    final Point getScreenCenter() {
        Projection projection = aMap.getProjection();
        return projection.toScreenLocation(new LatLng(39.9, 116.28));
    }

    // clears the playing flag and always reports false
    static boolean stopPlaying(FragmentRoute route) {
        route.playing = false;
        return false;
    }

    /**
     * Toggles the airport status layer 32. onData shows the airport query button while flags[32]
     * is 0.
     */
    public final void showAirportStatus() {
        layerController.toggleLayer(32, DateUtils.getCurrentTimeString(), forecastTime, playing);
        if (flags != null && flags[32] == 0) {
            ToastUtils.showRepeatedToast(getActivity(), "民航机场实况及24小时预报");
        }
    }

    /**
     * Records the fix as selectedLatLng, draws or moves the location marker, and stores the
     * position only for animated updates.
     */
    @Override
    public final void updateLocation(double latitude, double longitude, boolean animate) {
        super.updateLocation(latitude, longitude, animate);
        selectedLatLng = new LatLng(latitude, longitude);
        // The marker is created once. Without a map the creation is skipped and the next call
        // tries again.
        if (locationMarker == null) {
            Bitmap locationBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.loaction);
            // The icon is shrunk to a fifth on each side, e.g. 200x200 becomes 40x40, and anchored
            // at its centre.
            Bitmap scaledLocation = Bitmap.createScaledBitmap(locationBitmap, locationBitmap.getWidth() / 5, locationBitmap.getHeight() / 5, true);
            MarkerOptions locationOptions = new MarkerOptions().position(selectedLatLng).icon(BitmapDescriptorFactory.fromBitmap(scaledLocation)).anchor(0.5f, 0.5f);
            if (aMap != null) {
                locationMarker = aMap.addMarker(locationOptions);
            }
        } else {
            locationMarker.setPosition(selectedLatLng);
        }

        // Persists the fix as strings under lat and lng, only when animate is true.
        if (animate) {
            PrefsHelper.putString2(getActivity(), "lat", String.valueOf(latitude));
            PrefsHelper.putString2(getActivity(), "lng", String.valueOf(longitude));
        }
    }

    /**
     * Applies a stored style: 0 satellite, 1 normal. Other values and a missing map leave
     * everything as it was.
     */
    public final void setMapStyle(int style) {
        if (aMap != null) {
            if (style == 0) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                airportQueryButton.setBackgroundResource(R.drawable.icon_airport_query_dark);
            } else if (style == 1) {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                airportQueryButton.setBackgroundResource(R.drawable.icon_airport_query_light);
            }
        }
    }

    /**
     * Stores the seek bar's playable start and end used by togglePlay.
     */
    @Override
    public final void onRangeChanged(int range, int fullRange) {
        rangeStart = range;
        rangeEnd = fullRange;
    }

    /**
     * The controller reports a layer switching. The loading view is hidden, and an opening layer
     * starts play from step 0.
     */
    @Override
    public final void onToggle(boolean isOpening) {
        if (loadingContainer.getVisibility() == View.VISIBLE) {
            loadingContainer.setVisibility(View.GONE);
        }
        // Cleared on every report and set again only for an opening.
        pendingSwitch = false;
        if (isOpening) {
            pendingSwitch = true;
            playStep = 0;
            togglePlay();
        }
    }

    /**
     * Rebuilds all state that depends on which layers are shown. The array must reach index 36,
     * since several indexes are read directly.
     */
    @Override
    public final void onData(int[] dataFlags) {
        // Stored as-is, so later null checks elsewhere see this array.
        flags = dataFlags;

        // flags[i] drives isolineViews[i], e.g. flags[4] == 0 highlights the sea-level pressure
        // button.
        for (int i = 0; i < isolineViews.size(); i++) {
            if (flags[i] == 0) {
                isolineViews.get(i).setBackgroundResource(areaFillIcons[i]);
            } else if (flags[i] == 1) {
                isolineViews.get(i).setBackgroundResource(isolineIcons[i]);
            }
        }

        // Radar buttons start at flag 10, so radarViews[1] reads flags[11].
        for (int i = 0; i < radarViews.size(); i++) {
            if (flags[i + 10] == 0) {
                radarViews.get(i).setBackgroundResource(radarFillIcons[i]);
            } else if (flags[i + 10] == 1) {
                radarViews.get(i).setBackgroundResource(radarIcons[i]);
            }
        }

        // Danger buttons start at flag 21.
        for (int i = 0; i < areaViews.size(); i++) {
            if (flags[i + 21] == 0) {
                areaViews.get(i).setBackgroundResource(dangerFillIcons[i]);
            } else if (flags[i + 21] == 1) {
                areaViews.get(i).setBackgroundResource(dangerIcons[i]);
            }
        }

        // Wind buttons use flags 15 and 16.
        for (int i = 0; i < windViews.size(); i++) {
            if (flags[i + 15] == 0) {
                windViews.get(i).setBackgroundResource(windFillIcons[i]);
            } else if (flags[i + 15] == 1) {
                windViews.get(i).setBackgroundResource(windIcons[i]);
            }
        }

        // Misc buttons start at flag 31, e.g. flags[32] drives the second entry, the
        // dangerous-airport button.
        for (int i = 0; i < miscViews.size(); i++) {
            if (flags[i + 31] == 0) {
                miscViews.get(i).setBackgroundResource(miscFillIcons[i]);
            } else if (flags[i + 31] == 1) {
                miscViews.get(i).setBackgroundResource(miscIcons[i]);
            }
        }

        // The airport query button is visible exactly while the airport layer 32 is on.
        if (flags[32] == 0) {
            airportQueryButton.setVisibility(View.VISIBLE);
        } else {
            airportQueryButton.setVisibility(View.GONE);
        }

        // Only one radar type is kept, in priority 11, 12, 13, 14, 10. With flags 11 and 12 both
        // at 0, radarType is COMPOSITE.
        if (flags[11] == 0) {
            radarType = RadarType.COMPOSITE;
        } else if (flags[12] == 0) {
            radarType = RadarType.SATELLITE;
        } else if (flags[13] == 0) {
            radarType = RadarType.SINGLE_POINT;
        } else if (flags[14] == 0) {
            radarType = RadarType.EXTRA;
        } else if (flags[10] == 0) {
            radarType = RadarType.SINGLE;
        } else {
            radarType = 0;
        }

        // The single-point radar list is hidden under any other radar type, but never shown from
        // here.
        if (radarType != RadarType.SINGLE_POINT) {
            singleRadarList.setVisibility(View.GONE);
        }

        // A change in any of flags 11-13 resets playback to its first step. Satellite and
        // composite radar also show the loading view while their frames load.
        if (lastRadarFlags[0] != flags[11] || lastRadarFlags[1] != flags[12] || lastRadarFlags[2] != flags[13]) {
            playStep = 0;
            lastRadarFlags[0] = flags[11];
            lastRadarFlags[1] = flags[12];
            lastRadarFlags[2] = flags[13];
            if (radarType == RadarType.SATELLITE || radarType == RadarType.COMPOSITE) {
                loadingContainer.setVisibility(View.VISIBLE);
            }
        }

        // Only one isoline field is kept, in priority 4, 0, 1, 3, 5. Humidity and rain are tracked
        // through flags alone.
        if (flags[4] == 0) {
            profileMode = ProfileType.SEA_LEVEL_PRESSURE;
        } else if (flags[0] == 0) {
            profileMode = ProfileType.GEOPOTENTIAL;
        } else if (flags[1] == 0) {
            profileMode = ProfileType.AIR_TEMPERATURE;
        } else if (flags[3] == 0) {
            profileMode = ProfileType.WIND_SPEED;
        } else if (flags[5] == 0) {
            profileMode = ProfileType.TEMP_2M;
        } else {
            profileMode = 0;
        }

        // Only one danger type is kept, the lowest index from 21 to 30 that reads 0.
        if (flags[21] == 0) {
            dangerType = DangerType.TURBULENCE;
        } else if (flags[22] == 0) {
            dangerType = DangerType.ICING;
        } else if (flags[23] == 0) {
            dangerType = DangerType.CUMULUS_CLOUD;
        } else if (flags[24] == 0) {
            dangerType = DangerType.TURBULENCE_LEVEL;
        } else if (flags[25] == 0) {
            dangerType = DangerType.THUNDERSTORM;
        } else if (flags[26] == 0) {
            dangerType = DangerType.DOWNBURST;
        } else if (flags[27] == 0) {
            dangerType = DangerType.VISIBILITY;
        } else if (flags[28] == 0) {
            dangerType = DangerType.CLOUD_TOP;
        } else if (flags[29] == 0) {
            dangerType = DangerType.CLOUD_BASE;
        } else if (flags[30] == 0) {
            dangerType = DangerType.VERTICAL_WIND_SHEAR;
        } else {
            dangerType = 0;
        }

        if (flags[31] == 0) {
            displayMode = DisplayMode.ACTIVE;
        } else {
            displayMode = 0;
        }

        // Point-forecast mode ends two-point mode and the drawer. Leaving it drops the point
        // time-section and its popups.
        if (displayMode == DisplayMode.ACTIVE) {
            if (twoPointMode) {
                toggleTwoPointMode();
            }
            closeDrawer();
        } else {
            if (pointSectionView != null && pointSectionView.getParent() != null) {
                pointSectionView.reset();
                crossSectionContainer.removeView(pointSectionView);
                pointSectionView = null;
                if (crossSectionScroll.getVisibility() == View.VISIBLE) {
                    TranslateAnimation animation = AnimationHelper.getSlideUpAnimation();
                    crossSectionScroll.startAnimation(animation);
                    crossSectionScroll.setVisibility(View.GONE);
                }
            }
            dismissPopups();
        }

        // Picks the frame delay: 600 ms for composite, single or single-point radar. Otherwise it
        // is 504 ms if any wind layer is on, 396 ms for Himawari, 42 or 60 ms when nothing but
        // isolines or AQI is on, and 120 ms in the remaining cases.
        if (radarType != RadarType.COMPOSITE && radarType != RadarType.SINGLE && radarType != RadarType.SINGLE_POINT) {
            if (flags[15] != 0 && flags[16] != 0) {
                if (radarType == RadarType.EXTRA) {
                    refreshDelay = 396;
                } else if (radarType != RadarType.SATELLITE && dangerType == 0) {
                    if (flags[36] == 0) {
                        refreshDelay = 42;
                    } else {
                        refreshDelay = 60;
                    }
                } else {
                    refreshDelay = 120;
                }
            } else {
                refreshDelay = 504;
            }
        } else {
            refreshDelay = 600;
        }

        // With nothing playable shown, playback stops and the bar is reset to max 1199 and
        // progress 60, with a blank date label.
        if (flags[6] != 0 && flags[2] != 0 && flags[16] != 0 && flags[15] != 0 && profileMode == 0
                && radarType == 0 && displayMode == 0 && dangerType == 0 && flags[36] != 0) {
            playing = false;
            playButton.setImageResource(R.drawable.icon_play);
            handler.removeMessages(1);
            timeSeekBar.setMax(1199);
            timeSeekBar.setProgress(60);
            animationDateView.setText("--日--时");
        }

        // The route menu hides when no playable layer is on and dangerType is none of the nine
        // listed. Among the values onData assigns, that leaves only 0 or cumulonimbus.
        if (flags[6] != 0 && flags[2] != 0 && flags[16] != 0 && flags[15] != 0 && flags[36] != 0
                && profileMode == 0 && radarType == 0 && displayMode == 0
                && dangerType != DangerType.TURBULENCE_LEVEL
                && dangerType != DangerType.TURBULENCE
                && dangerType != DangerType.ICING
                && dangerType != DangerType.THUNDERSTORM
                && dangerType != DangerType.VISIBILITY
                && dangerType != DangerType.CLOUD_BASE
                && dangerType != DangerType.CLOUD_TOP
                && dangerType != DangerType.DOWNBURST
                && dangerType != DangerType.VERTICAL_WIND_SHEAR) {
            if (routeMenuLayout.getVisibility() == View.VISIBLE) {
                routeMenuLayout.setVisibility(View.GONE);
            }
        } else if (routeMenuLayout.getVisibility() == View.GONE) {
            routeMenuLayout.setVisibility(View.VISIBLE);
        }

        // The level panel stays visible while any of the listed layers or types is active, and
        // hides otherwise.
        if (flags[2] != 0 && flags[16] != 0 && profileMode != ProfileType.OTHER_LEVEL
                && profileMode != ProfileType.GEOPOTENTIAL
                && profileMode != ProfileType.AIR_TEMPERATURE
                && profileMode != ProfileType.WIND_SPEED
                && profileMode != ProfileType.OTHER_LEVEL
                && dangerType != DangerType.ICING
                && dangerType != DangerType.TURBULENCE_LEVEL
                && dangerType != DangerType.TURBULENCE
                && (flags == null || flags[34] != 0 || flags[39] != 0)
                && dangerType != DangerType.VERTICAL_WIND_SHEAR) {
            if (hpaLayout.getVisibility() == View.VISIBLE) {
                hpaLayout.setVisibility(View.GONE);
            }
        } else if (hpaLayout.getVisibility() == View.GONE) {
            hpaLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Map capture is asynchronous. The bitmap arrives later through ScreenShotListener.
     */
    public final void takeScreenshot() {
        ToastUtils.showToast(getActivity(), "正在截屏，请稍后");
        aMap.getMapScreenShot(new ScreenShotListener(this));
    }

    /**
     * INVISIBLE keeps the map's layout space, so surrounding views do not shift.
     */
    public final void setMapVisible(boolean visible) {
        if (visible) {
            mapView.setVisibility(View.VISIBLE);
        } else {
            mapView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The layer controller is built here because onCreateView has already bound the seek bar, map
     * and layouts it needs. Until this runs, layerController is null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layerController = new LayerController(activity);
        layerController.setMapContainer(loadingContainer);
        layerController.init(timeSeekBar, aMap, animationDateView, buttonDesLayout, routeRootLayout, loadingContainer);
        layerController.setStatusListener(this);

    }

    /**
     * Handles results of the route/point picker started with request code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A route result resets the screen, then loads the route from webpath into a new
                // or existing controller and asks for location again.
                if (resultCode == Activity.RESULT_OK) {
                    startCityName = data.getStringExtra("startCityName");
                    endCityName = data.getStringExtra("endCityName");
                    resetRoute();
                    String webPath = data.getStringExtra("webpath");
                    if (routeController == null) {
                        routeController = new RouteController(getActivity(), mapView);
                    }
                    routeController.load(webPath);
                    routeController.setRouteCallback(new RouteNameUpdater(this));
                    requestLocation();
                } else if (resultCode == 12) {
                    List<SearchPointInfo.DataBean> dataList = (List<SearchPointInfo.DataBean>) data.getSerializableExtra("data");
                    StringBuilder latBuilder = new StringBuilder("");
                    StringBuilder lngBuilder = new StringBuilder("");
                    int pointCount = 0;
                    // Counts non-null entries, e.g. [A, null, B] gives 2.
                    for (int pos = 0; pos < dataList.size(); pos++) {
                        if (dataList.get(pos) != null) {
                            pointCount++;
                        }
                    }
                    // With one point the last non-null entry is used. The -9999 values mark that
                    // no coordinates were read.
                    if (pointCount == 1) {
                        double firstLat = -9999;
                        double firstLng = -9999;
                        SearchPointInfo.DataBean cityPoint = null;
                        for (int pos = 0; pos < dataList.size(); pos++) {
                            SearchPointInfo.DataBean pointInfo = dataList.get(pos);
                            if (pointInfo != null) {
                                firstLat = pointInfo.getLat();
                                firstLng = pointInfo.getLng();
                                cityPoint = pointInfo;
                            }
                        }
                        if (firstLat != -9999 && firstLng != -9999) {
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(4.4f));
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(firstLat + timeStepHours, firstLng)));
                            // Point forecast is switched on only if the controller reports the
                            // route closed, then the point is queried.
                            if (layerController != null) {
                                if (layerController.isRouteClosed()) {
                                    layerController.toggleLayer(31, DateUtils.getCurrentTimeString(), forecastTime, playing);
                                }
                                layerController.onLatLngChanged(new LatLng(firstLat, firstLng));
                            }
                            // The label shows the point's name, or its formatted coordinates when
                            // the name is null.
                            if (cityPoint.getName() != null) {
                                routeResultView.setText(cityPoint.getName());
                            } else {
                                routeResultView.setText(CoordinateFormat.formatCoordinates(cityPoint.getLat(), cityPoint.getLng()));
                            }
                        }
                    } else if (pointCount > 1) {
                        // Only the first non-null point moves the camera.
                        boolean first = true;
                        for (int pos = 0; pos < dataList.size(); pos++) {
                            SearchPointInfo.DataBean pointInfo = dataList.get(pos);
                            if (pointInfo != null) {
                                // Builds comma-terminated lists, e.g. points (30.5, 114.3) and
                                // (31.2, 121.5) give lat 30.5,31.2, and lng 114.3,121.5,.
                                latBuilder.append(pointInfo.getLat() + ",");
                                lngBuilder.append(pointInfo.getLng() + ",");
                                if (first) {
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(pointInfo.getLat(), pointInfo.getLng()), 4.4f));
                                    first = false;
                                }
                            }
                        }
                        routeResultView.setText("多点数据查询");
                        String url = "http://data.forecast.example/gfs/spaceprofiledata?lat=" + latBuilder + " &lng=" + lngBuilder;
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("lat", latBuilder.toString());
                        params.put("lng", lngBuilder.toString());
                        // The joined lists go as form fields to the space profile service.
                        // ProfileFetchCallback receives the reply.
                        HttpUtils.postForm("http://data.forecast.example/gfs/spaceprofiledata", params, new ProfileFetchCallback(this));
                    }
                }
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {

    }

    /**
     * After each camera move the zoom is passed on. While a wind layer is on, playback stops,
     * gestures are disabled and message 123 is queued for 500 ms later.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        zoomLevel = position.zoom;
        layerController.applyZoom(zoomLevel);
        if (flags != null && (flags[15] == 0 || flags[16] == 0)) {
            playButton.setImageResource(R.drawable.icon_play);
            playing = false;
            aMap.getUiSettings().setAllGesturesEnabled(false);
            handler.sendEmptyMessageDelayed(123, 500);
        }
    }

    /**
     * Switches the cross-section panel between the H8, T-logP, convection and four GFS profile
     * tabs, sharing one container.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        String title = crossSectionTitle.getText().toString();
        String titleStr = null;
        switch (i) {
            // H8 tab: profileLevel 4. The GFS area becomes INVISIBLE, keeping its space, and the
            // request is sent at the end.
            case R.id.rb_h8_profile:
                tlogpLayout.setVisibility(View.GONE);
                profileLevel = 4;
                gfsLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_tlogp:
                dismissPopups();
                gfsLayout.setVisibility(View.GONE);
                tlogpLayout.setVisibility(View.VISIBLE);
                break;
            // Convection tab: the title's profile suffix is swapped for the convection one, the
            // other sections are hidden and the container is emptied, then the convection view is
            // added.
            case R.id.rb_sc_profile:
                dismissPopups();
                titleStr = title.replace("剖面图", "强对流");
                crossSectionTitle.setText(titleStr);
                tlogpLayout.setVisibility(View.GONE);
                titleStr = title.replace("剖面图", "强对流");
                crossSectionTitle.setText(titleStr);
                dismissPopups();
                profileUnitLayout.setVisibility(View.GONE);
                gfsLayout.setVisibility(View.VISIBLE);
                if (pointSpaceView != null) {
                    pointSpaceView.setVisibility(View.GONE);
                }
                if (pointSectionView != null) {
                    pointSectionView.setVisibility(View.GONE);
                }
                if (routeSection != null) {
                    routeSection.setVisibility(View.GONE);
                }

                // The container may hold only one child, so it is emptied before the convection
                // view goes in.
                if (crossSectionContainer.getChildCount() > 0) {
                    int childCount = crossSectionContainer.getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        crossSectionContainer.removeView(crossSectionContainer.getChildAt(j));
                    }
                }

                if (convectionView != null) {
                    crossSectionContainer.addView(convectionView);
                }
                break;

            // The four GFS tabs set their profileLevel, show the unit bar and swap the convection
            // suffix back to the profile one.
            case R.id.rb_ice_profile:
                tlogpLayout.setVisibility(View.GONE);
                profileLevel = 3;
                gfsLayout.setVisibility(View.VISIBLE);
                profileUnitLayout.setVisibility(View.VISIBLE);
                titleStr = title.replace("强对流", "剖面图");
                crossSectionTitle.setText(titleStr);
                break;
            case R.id.rb_rh_profile:
                tlogpLayout.setVisibility(View.GONE);
                profileLevel = 1;
                gfsLayout.setVisibility(View.VISIBLE);
                profileUnitLayout.setVisibility(View.VISIBLE);
                titleStr = title.replace("强对流", "剖面图");
                crossSectionTitle.setText(titleStr);
                break;
            case R.id.rb_turb_profile:
                tlogpLayout.setVisibility(View.GONE);
                profileLevel = 2;
                gfsLayout.setVisibility(View.VISIBLE);
                profileUnitLayout.setVisibility(View.VISIBLE);
                titleStr = title.replace("强对流", "剖面图");
                crossSectionTitle.setText(titleStr);
                break;
            case R.id.rb_vertical_wind_shear:
                tlogpLayout.setVisibility(View.GONE);
                titleStr = title.replace("强对流", "剖面图");
                crossSectionTitle.setText(titleStr);
                profileLevel = 5;
                gfsLayout.setVisibility(View.VISIBLE);
                profileUnitLayout.setVisibility(View.VISIBLE);
                break;
        }
        // For GFS tabs each existing section gets the new level. A section is put back into the
        // container only if the container's current child is a different view type.
        if (i == R.id.rb_rh_profile || i == R.id.rb_turb_profile || i == R.id.rb_ice_profile
                || i == R.id.rb_vertical_wind_shear) {
            profileMode1 = i;
            // Checked only when the container is not empty, so after an empty container the
            // section is updated but not re-added.
            if (routeSection != null) {
                routeSection.setDisplayMode(profileLevel);
                if (crossSectionContainer.getChildCount() > 0) {
                    View hitChild = crossSectionContainer.getChildAt(0);
                    if (!(hitChild instanceof RouteCrossSectionView)) {
                        crossSectionContainer.removeView(hitChild);
                        crossSectionContainer.addView(routeSection);
                        routeSection.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (pointSectionView != null) {
                pointSectionView.setDisplayMode(profileLevel);
                if (crossSectionContainer.getChildCount() > 0) {
                    View hitChild = crossSectionContainer.getChildAt(0);
                    if (!(hitChild instanceof PointCrossSectionTimeView)) {
                        crossSectionContainer.removeView(hitChild);
                        crossSectionContainer.addView(pointSectionView);
                        pointSectionView.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (pointSpaceView != null) {
                pointSpaceView.setDisplayMode(profileLevel);
                if (crossSectionContainer.getChildCount() > 0) {
                    View hitChild = crossSectionContainer.getChildAt(0);
                    if (!(hitChild instanceof MultiPointCrossSectionSpaceView)) {
                        crossSectionContainer.removeView(hitChild);
                        crossSectionContainer.addView(pointSpaceView);
                        pointSpaceView.setVisibility(View.VISIBLE);
                    }
                }
            }
            dismissPopups();
        } else if (i == R.id.rb_h8_profile) {
            // H8 tab: the request depends on where the current section came from.
            dismissPopups();
            // Airport source 1 re-sends timeParams. A null timeParams sends nothing at all.
            if (airportQueryType == 1) {
                if (timeParams != null) {
                    HttpUtils.postForm("http://data.forecast.example/himawari8l2/pointtimedata", timeParams, new TimePointCallback(this));
                }
            } else if (airportQueryType == 2) {
                if (spaceParams != null) {
                    HttpUtils.postForm("http://data.forecast.example/himawari8l2/pointspacedata", spaceParams, new SpacePointCallback(this));
                }
            } else if (airportQueryType == 3) {
                // Route source: the handler receives the route's space data as message 101, or
                // message 104 when there is none.
                if (routeController != null && routeController.getSpacePointData() != null) {
                    Message message = Message.obtain();
                    message.obj = routeController.getSpacePointData();
                    message.what = 101;

                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(104);
                }
            } else {
                handler.sendEmptyMessage(104);
            }
        }
    }

    /**
     * In landscape the activity's main layout is hidden while this fragment is showing. Portrait
     * always shows it again. landscape also positions the legend in shareScreenshot.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LinearLayout mainLayout = (LinearLayout) ((FragmentControlActivity) getActivity()).findViewById(R.id.ll_main);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mainLayout != null && !hidden) {
                mainLayout.setVisibility(View.GONE);
            }
            landscape = true;
        } else {
            if (mainLayout != null) {
                mainLayout.setVisibility(View.VISIBLE);
            }
            landscape = false;
        }
    }

    /**
     * Inflates the layout, binds views, configures the map and its listeners, and wires every
     * button to the shared click listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context is taken once and kept for the typhoon cache in toggleTyphoon.
        if (appContext == null) {
            appContext = getActivity().getApplicationContext();
        }
        rootView = inflater.inflate(R.layout.fragment_route, container, false);
        // ButterKnife fills only the nine level buttons. All other views are looked up by hand
        // below.
        ButterKnife.bind(this, rootView);
        airportQueryButton = (Button) rootView.findViewById(R.id.btn_airport_query);
        tlogpView = (ImageView) rootView.findViewById(R.id.iv_tlogp);
        tlogpLeftView = (ImageView) rootView.findViewById(R.id.iv_tlogp_left);
        tlogpRightView = (ImageView) rootView.findViewById(R.id.iv_tlogp_right);
        tlogpLayout = (LinearLayout) rootView.findViewById(R.id.ll_tlogp);
        profileUnitLayout = (LinearLayout) rootView.findViewById(R.id.ll_profile_unit);
        h8SignView = (ImageView) rootView.findViewById(R.id.iv_h8_sign);
        routeRootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_route_root);
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title);
        menuLayout = (RelativeLayoutChangeAlpha) rootView.findViewById(R.id.rl_menu);
        gfsLayout = (LinearLayout) rootView.findViewById(R.id.ll_gfs);
        drawerButton = (ImageView) rootView.findViewById(R.id.iv_drawer);
        rightArrowView = (ImageView) rootView.findViewById(R.id.iv_right_arrow);
        routeLayout = (LinearLayout) rootView.findViewById(R.id.ll_route);
        routeResultView = (TextView) rootView.findViewById(R.id.routeresult);
        changeMapView = (TextView) rootView.findViewById(R.id.change_map);
        clearRouteView = (TextView) rootView.findViewById(R.id.clearRoute);
        mapView = (MapView) rootView.findViewById(R.id.mapView);
        hideButtonsView = (ImageView) rootView.findViewById(R.id.controlMain);
        hpaLayout = (RelativeLayout) rootView.findViewById(R.id.rl_route_hpa);
        buttonUpLayout = (RelativeLayoutChangeAlpha) rootView.findViewById(R.id.rl_button_up);
        buttonDownLayout = (RelativeLayoutChangeAlpha) rootView.findViewById(R.id.rl_button_down);
        buttonRightLayout = (RelativeLayoutChangeAlpha) rootView.findViewById(R.id.rl_button_right);
        underControlView = (HorizontalScrollView) rootView.findViewById(R.id.underControl);
        listContainer = (RelativeLayout) rootView.findViewById(R.id.rl_list_container);
        hpaScrollView = (ScrollView) rootView.findViewById(R.id.sv_hpa);
        playButton = (ImageView) rootView.findViewById(R.id.playTime);
        timeSeekBar = (SeekBar) rootView.findViewById(R.id.VTIseekBar);
        animationDateView = (TextView) rootView.findViewById(R.id.animation_date);
        routeMenuLayout = (LinearLayout) rootView.findViewById(R.id.route_menu_ll);
        typhoonAlertView = (ImageView) rootView.findViewById(R.id.iv_typhoon_alert);
        twoPointButton = (ImageView) rootView.findViewById(R.id.iv_TwoPoint);
        loadingContainer = (FrameLayout) rootView.findViewById(R.id.fl_pb_container);
        profileGroup = (RadioGroup) rootView.findViewById(R.id.rg_profile);
        rhProfileButton = (RadioButton) rootView.findViewById(R.id.rb_rh_profile);
        turbProfileButton = (RadioButton) rootView.findViewById(R.id.rb_turb_profile);
        iceProfileButton = (RadioButton) rootView.findViewById(R.id.rb_ice_profile);
        // Set before any check call, so toggleWind's selection of the humidity tab reaches
        // onCheckedChanged.
        profileGroup.setOnCheckedChangeListener(this);
        windBarb10View = (ImageView) rootView.findViewById(R.id.iv_barb_10);
        barbView = (ImageView) rootView.findViewById(R.id.iv_barb);
        radarView = (ImageView) rootView.findViewById(R.id.iv_radar);
        radarDistributionView = (ImageView) rootView.findViewById(R.id.iv_radar_distribution);
        singleRadarView = (ImageView) rootView.findViewById(R.id.iv_single_radar);
        satelliteCloudView = (ImageView) rootView.findViewById(R.id.iv_satellite_cloud);
        seaLevelPrView = (ImageView) rootView.findViewById(R.id.iv_sea_level_pr);
        seaLevelTtView = (ImageView) rootView.findViewById(R.id.iv_sea_level_tt);
        seaLevelRnView = (ImageView) rootView.findViewById(R.id.iv_sea_level_rn);
        isolineTextView = (ImageView) rootView.findViewById(R.id.iv_show_isoline_text);
        rn12View = (ImageView) rootView.findViewById(R.id.iv_rn12);
        rn24View = (ImageView) rootView.findViewById(R.id.iv_rn24);
        faxView = (ImageView) rootView.findViewById(R.id.iv_faxmap);
        ecmwfView = (ImageView) rootView.findViewById(R.id.iv_ecmwfmap);
        liveInfoView = (ImageView) rootView.findViewById(R.id.iv_live_info);
        aqiLevelView = (ImageView) rootView.findViewById(R.id.iv_aqi_level);
        fogView = (ImageView) rootView.findViewById(R.id.iv_fog);
        himawariView = (ImageView) rootView.findViewById(R.id.iv_himawari8);
        areaTyphView = (ImageView) rootView.findViewById(R.id.areaTYPH);
        isolineHhView = (ImageView) rootView.findViewById(R.id.isolineHH);
        isolineTtView = (ImageView) rootView.findViewById(R.id.isolineTT);
        isolineRhView = (ImageView) rootView.findViewById(R.id.isolineRH);
        isolineWindView = (ImageView) rootView.findViewById(R.id.isolineWIND);
        areaCbView = (ImageView) rootView.findViewById(R.id.areaCB);
        areaTurbView = (ImageView) rootView.findViewById(R.id.areaTURB);
        areaCatView = (ImageView) rootView.findViewById(R.id.areaCAT);
        areaIceView = (ImageView) rootView.findViewById(R.id.areaICE);
        areaTsView = (ImageView) rootView.findViewById(R.id.areaTS);
        areaWsiView = (ImageView) rootView.findViewById(R.id.areaWSI);
        areaVsView = (ImageView) rootView.findViewById(R.id.areaVS);
        areaCthView = (ImageView) rootView.findViewById(R.id.areaCTH);
        areaCbhView = (ImageView) rootView.findViewById(R.id.areaCBH);
        areaVwsView = (ImageView) rootView.findViewById(R.id.areaVWS);
        areaCsView = (ImageView) rootView.findViewById(R.id.areaCS);
        volcanoButton = (ImageView) rootView.findViewById(R.id.areaVOLCANO);
        legendView = (ImageView) rootView.findViewById(R.id.areaLegend);
        areaOnClickView = (ImageView) rootView.findViewById(R.id.areaOnClick);
        dangerousAirportView = (ImageView) rootView.findViewById(R.id.iv_dangerous_airport);
        typhoonList = (ListView) rootView.findViewById(R.id.lv_route_typhoon);
        volcanoList = (ListView) rootView.findViewById(R.id.lv_route_volcano);
        singleRadarList = (ListView) rootView.findViewById(R.id.lv_single_radar);
        handleDrawerButton = (ImageView) rootView.findViewById(R.id.iv_handle_drawer);
        // Order fixes the flag index: hh 0, tt 1, rh 2, wind 3, pressure 4, 2 m temperature 5,
        // rain 6, 12 h 7, 24 h 8.
        isolineViews = new ArrayList<>(11);
        isolineViews.add(isolineHhView);
        isolineViews.add(isolineTtView);
        isolineViews.add(isolineRhView);
        isolineViews.add(isolineWindView);
        isolineViews.add(seaLevelPrView);
        isolineViews.add(seaLevelTtView);
        isolineViews.add(seaLevelRnView);
        isolineViews.add(rn12View);
        isolineViews.add(rn24View);
        // Radar order maps to flags 10-14: distribution, radar, satellite, single radar, Himawari.
        radarViews = new ArrayList<>(10);
        radarViews.add(radarDistributionView);
        radarViews.add(radarView);
        radarViews.add(satelliteCloudView);
        radarViews.add(singleRadarView);
        radarViews.add(himawariView);
        // Danger order maps to flags 21-30 and must match dangerFillIcons.
        areaViews = new ArrayList<>(10);
        areaViews.add(areaCatView);
        areaViews.add(areaIceView);
        areaViews.add(areaCbView);
        areaViews.add(areaTurbView);
        areaViews.add(areaTsView);
        areaViews.add(areaWsiView);
        areaViews.add(areaVsView);
        areaViews.add(areaCthView);
        areaViews.add(areaCbhView);
        areaViews.add(areaVwsView);
        // The 10 m barb maps to flag 15 and the upper barb to flag 16.
        windViews = new ArrayList<>(10);
        windViews.add(windBarb10View);
        windViews.add(barbView);
        // Misc order maps to flags 31-36: point forecast, dangerous airport, isoline text, live
        // info, AQI, fog.
        miscViews = new ArrayList<>(6);
        miscViews.add(areaOnClickView);
        miscViews.add(dangerousAirportView);
        miscViews.add(isolineTextView);
        miscViews.add(liveInfoView);
        miscViews.add(aqiLevelView);
        miscViews.add(fogView);
        buttonDesLayout = (LinearLayout) rootView.findViewById(R.id.ll_button_des);
        crossSectionScroll = (ScrollView) rootView.findViewById(R.id.ll_cs);
        crossSectionTitle = (TextView) rootView.findViewById(R.id.tv_cs_title);
        crossSectionContainer = (HorizontalScrollView) rootView.findViewById(R.id.hsv_cs);
        // The cross-section panel and the description panel start hidden and open only on demand.
        crossSectionScroll.setVisibility(View.GONE);
        buttonDesLayout.setVisibility(View.GONE);
        screenShotButton = (Button) rootView.findViewById(R.id.btn_screen_shot);
        timeLeftButton = (Button) rootView.findViewById(R.id.btn_time_left);
        timeRightButton = (Button) rootView.findViewById(R.id.btn_time_right);

        // Registers the @Subscribe methods below. onDestroy unregisters them.
        EventBus.getDefault().register(this);
        level500.setActive(true);
        forecastTime = "0500";
        getActivity();
        // The offline map directory is set before the map view is created.
        MapsInitializer.sdcardDir = OfflineMapDir.offlineMapPath();
        mapView = (MapView) rootView.findViewById(R.id.mapView);
        // MapView needs onCreate with the saved state before getMap. onResume, onPause,
        // onSaveInstanceState and onDestroy forward the other lifecycle calls.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Zoom buttons, tilt and rotation are off. The camera starts at zoom 4.4 centred on 35,
        // 110.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(4.4f));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(35, 110)));
        aMap.setOnCameraChangeListener(this);
        // Negative margins push the map logo outside the visible area.
        aMap.getUiSettings().setLogoBottomMargin(-200);
        aMap.getUiSettings().setLogoLeftMargin(-200);
        aMap.setOnMapClickListener(new MapClickListener2(this));
        Projection projection = aMap.getProjection();
        // The touch listener receives the projection taken at setup, together with the fragment.
        aMap.setOnMapTouchListener(new SpaceProfileTouchListener(this, projection));
        typhoonOverlay = new TyphoonOverlayManager(getActivity(), aMap);
        volcanoOverlay = new VolcanoOverlay(getActivity(), aMap);

        aMap.setOnMarkerClickListener(new MarkerClickListener2(this));
        aMap.setOnMapLongClickListener(new MapLongClickListener2(this));
        aMap.setInfoWindowAdapter(new RouteInfoWindowAdapter(this));
        aMap.setOnInfoWindowClickListener(new InfoWindowClickListener2(this));
        aMap.setOnMarkerDragListener(new MarkerDragListener2(this));

        // The helper reports fixes back through updateLocation, and requestLocation then asks for
        // permission or starts it.
        locationHelper = new LocationHelper(getActivity(), this);
        requestLocation();

        // Every button shares clickListener, which tells them apart by view.
        airportQueryButton.setOnClickListener(clickListener);
        screenShotButton.setOnClickListener(clickListener);
        timeLeftButton.setOnClickListener(clickListener);
        timeRightButton.setOnClickListener(clickListener);

        level200.setOnClickListener(clickListener);
        level300.setOnClickListener(clickListener);
        level500.setOnClickListener(clickListener);
        level600.setOnClickListener(clickListener);
        level700.setOnClickListener(clickListener);
        level800.setOnClickListener(clickListener);
        level850.setOnClickListener(clickListener);
        level900.setOnClickListener(clickListener);
        level925.setOnClickListener(clickListener);

        clearRouteView.setOnClickListener(clickListener);
        routeLayout.setOnClickListener(clickListener);
        changeMapView.setOnClickListener(clickListener);

        drawerButton.setOnClickListener(clickListener);
        hideButtonsView.setOnClickListener(clickListener);

        isolineHhView.setOnClickListener(clickListener);
        isolineTtView.setOnClickListener(clickListener);
        isolineRhView.setOnClickListener(clickListener);
        isolineWindView.setOnClickListener(clickListener);

        radarView.setOnClickListener(clickListener);
        radarDistributionView.setOnClickListener(clickListener);
        singleRadarView.setOnClickListener(clickListener);
        satelliteCloudView.setOnClickListener(clickListener);
        seaLevelPrView.setOnClickListener(clickListener);
        seaLevelTtView.setOnClickListener(clickListener);
        seaLevelRnView.setOnClickListener(clickListener);
        rn12View.setOnClickListener(clickListener);
        rn24View.setOnClickListener(clickListener);

        barbView.setOnClickListener(clickListener);
        windBarb10View.setOnClickListener(clickListener);
        twoPointButton.setOnClickListener(clickListener);
        dangerousAirportView.setOnClickListener(clickListener);
        isolineTextView.setOnClickListener(clickListener);
        faxView.setOnClickListener(clickListener);
        ecmwfView.setOnClickListener(clickListener);
        liveInfoView.setOnClickListener(clickListener);
        aqiLevelView.setOnClickListener(clickListener);
        fogView.setOnClickListener(clickListener);
        handleDrawerButton.setOnClickListener(clickListener);
        himawariView.setOnClickListener(clickListener);
        areaCbView.setOnClickListener(clickListener);
        areaTurbView.setOnClickListener(clickListener);
        areaCatView.setOnClickListener(clickListener);
        areaIceView.setOnClickListener(clickListener);
        areaTsView.setOnClickListener(clickListener);
        areaWsiView.setOnClickListener(clickListener);
        areaVsView.setOnClickListener(clickListener);
        areaCthView.setOnClickListener(clickListener);
        areaCbhView.setOnClickListener(clickListener);
        areaVwsView.setOnClickListener(clickListener);
        areaCsView = (ImageView) rootView.findViewById(R.id.areaCS);
        areaCsView.setOnClickListener(clickListener);

        areaTyphView.setOnClickListener(clickListener);
        typhoonList.setOnItemClickListener(new TyphoonItemClickListener(this));
        volcanoButton.setOnClickListener(clickListener);
        volcanoList.setOnItemClickListener(new RouteItemClickListener(this));
        legendView.setOnClickListener(clickListener);

        playButton.setOnClickListener(clickListener);
        areaOnClickView.setOnClickListener(clickListener);
        // The bottom scroller gets a runnable 100 ms later, after the first layout pass.
        underControlView.postDelayed(new RouteScrollRunnable(this), 100);
        return rootView;
    }

    /**
     * The map view is destroyed and pending playback frames are removed before the EventBus
     * subscribers are unregistered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (layerController != null) {
            EventBus.getDefault().unregister(layerController);
        }
        if (handler != null) {
            // Only message 1 is removed. Other queued codes such as 123 stay in the queue.
            handler.removeMessages(1);
        }

        EventBus.getDefault().unregister(this);
        if (buttonDownLayout != null) {
            EventBus.getDefault().unregister(buttonDownLayout);
        }
        if (buttonUpLayout != null) {
            EventBus.getDefault().unregister(buttonUpLayout);
        }
        if (buttonRightLayout != null) {
            EventBus.getDefault().unregister(buttonRightLayout);
        }
    }

    /**
     * Shows the typhoon alert icon while the event's flag is true and hides it otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTyphoonAlert typhoonAlert) {
        if (typhoonAlertView != null) {
            if (typhoonAlert.getBooleanMsg()) {
                typhoonAlertView.setVisibility(View.VISIBLE);
            } else {
                typhoonAlertView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set by onEventAirport to the last tapped airport marker.
     */
    Marker airportMarker;

    /**
     * A tapped airport marker sets source 1, keeps its coordinates in timeParams for the H8 tab,
     * and requests the GFS time profile there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAirport(EventAirportMessage message) {
        Marker marker = message.getMarker();
        if (marker != null) {
            airportMarker = marker;
            timeParams = new HashMap<>();
            timeParams.put("lat", "" + marker.getPosition().latitude);
            timeParams.put("lng", "" + marker.getPosition().longitude);
            airportQueryType = 1;
            HttpUtils.postForm("http://data.forecast.example/gfs/timeprofiledata", timeParams, new TimeProfileCallback(this));
        }
    }


    /**
     * Selects an airport in the controller's airport drawer by name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAirportQueryResult(EventAirportQueryReuslt event) {
        String airportName = event.getResult();
        if (airportName != null) {
            // Only results with exactly two space-separated parts are used, and the second part is
            // taken, e.g. "A B" gives "B".
            String[] names = airportName.split(" ");
            if (names.length == 2) {
                String name = names[1];
                if (layerController != null) {
                    LayerController controller = layerController;
                    if (controller.airportDrawer != null) {
                        controller.airportDrawer.selectAirport(name);
                    }
                }
            }
        }
    }

    /**
     * Slides the cross-section panel up when visible. toggleWind posts this event when closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEventCloseRouteScrollView(EventCloseRouteScrollView event) {
        if (crossSectionScroll.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = AnimationHelper.getSlideUpAnimation();
            crossSectionScroll.startAnimation(animation);
            crossSectionScroll.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPopClick(EventPopClick msg) {
        msg.getIsClick();
    }

    /**
     * Shows the colour legend for a layer type, loaded by URL. Type -1 and unknown types hide it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignShow(EventH8SignStatus msg) {
        int type = msg.getType();
        String url = null;
        switch (type) {
            // resetRoute posts -1 to hide the legend.
            case -1:
                h8SignView.setVisibility(View.GONE);
                break;
            case 0:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_himawari8l2_clth.png";
                break;
            case 1:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_himawari8l2_cltype.png";
                break;
            case 2:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_gfs_rh.png";
                break;
            case 6:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_gfs_rn06.png";
                break;
            case 7:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_real_rn06.png";
                break;
            case 8:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_real_rn24.png";
                break;
            case 10:
            case 11:
            case 13:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_radar.png";
                break;
            case 21:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_jsyb_turb.png";
                break;
            case 22:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_jsyb_ice.png";
                break;
            case 25:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_jsyb_ts.png";
                break;
            case 26:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_jsyb_wsi.png";
                break;
            case 27:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_jsyb_vis.png";
                break;
            case 28:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_jsyb_cth.png";
                break;
            case 29:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_jsyb_ctb.png";
                break;
            case 30:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_jsyb_vws.png";
                break;
            case 36:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_jp_pm25.png";
                break;
            case 99:
                h8SignView.setVisibility(View.VISIBLE);
                url = "http://data.forecast.example/images/colorlegend/legend_himawari8l2_cltt.png";
                break;
            default:
                h8SignView.setVisibility(View.GONE);
                break;
        }
        try {
            if (url != null && getActivity() != null) {
                // The timestamp signature changes Glide's cache key on every call, so the legend
                // is fetched fresh instead of reused. Any exception hides the legend.
                Glide.with(getActivity()).load(url).signature(new StringSignature("" + System.currentTimeMillis())).into(h8SignView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            h8SignView.setVisibility(View.GONE);
        }
    }

    /**
     * Last value from onHiddenChanged, read by onConfigurationChanged.
     */
    boolean hidden;

    /**
     * Hiding stops playback and closes overlays. Showing re-requests location and re-shows a kept
     * popup.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        if (hidden) {
            playing = false;
            removeOverlay();
            closeDrawer();
            // Popups are dismissed but not nulled, so they can be shown again. If the detail popup
            // exists, the route popup is left alone.
            if (detailPopup != null) {
                detailPopup.dismiss();
            } else if (routeInfoPopup != null) {
                routeInfoPopup.dismiss();
            }
        } else {
            requestLocation();
            // Popups come back only on the H8 tab, centred in the route root layout, with the
            // detail popup preferred.
            if (profileLevel == 4) {
                if (detailPopup != null && routeRootLayout != null) {
                    detailPopup.showAtLocation(routeRootLayout, Gravity.CENTER, 0, 0);
                } else if (routeInfoPopup != null && routeRootLayout != null) {
                    routeInfoPopup.showAtLocation(routeRootLayout, Gravity.CENTER, 0, 0);
                }
            }
        }
    }

    /**
     * Pauses the map view along with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Request code 0 is location. Code 1 is storage for sharing the screenshot, and a denial shows
     * a toast explaining that.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Location starts only when the first result is granted. A denial leaves it off
                // without a message.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationHelper.startLocation();
                }
                break;
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareScreenshot();
                } else {
                    ToastUtils.showToast(getActivity(), "此功能需要存储权限，请在设置界面开启相关权限");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Resumes the map view along with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * The map view's state is saved into the same bundle that onCreateView later hands to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Applies the saved map style on every start, with 0 (satellite) as the default.
     */
    @Override
    public void onStart() {
        super.onStart();
        setMapStyle(PrefsHelper.getInt(getContext(), "mapStyle", 0));
    }
}
