/*
 * Turns message codes posted to the route fragment's handler into UI work on the owning
 * FragmentRoute. That work is a self-rescheduling playback tick, typhoon and volcano list setup,
 * cleanup after a network failure, single-point time and route space cross-sections, and H8 cloud
 * chart popups. Callbacks such as ProfileFetchCallback post parsed data in msg.obj (code 22) or an
 * empty message (code 24), and the handler runs each case on the looper it was created with. Every
 * case reads and writes the fragment's package-visible fields directly. The small listener and
 * Runnable classes in this package keep a reference to this handler so they can reach back to the
 * same fragment.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.adapter.TyphoonListAdapter;
import com.example.testandroid.androidapp.adapter.VolcanoAdapter;
import com.example.testandroid.androidapp.controller.isoline.LayerController;
import com.example.testandroid.androidapp.data.H8SpacePointData;
import com.example.testandroid.androidapp.data.H8SpacePointData.DataBean;
import com.example.testandroid.androidapp.data.H8SpacePointData.DataBean.ProfiledatasBean;
import com.example.testandroid.androidapp.data.H8TimePointData;
import com.example.testandroid.androidapp.data.Himawari8SPData;
import com.example.testandroid.androidapp.data.MultiPointProfile;
import com.example.testandroid.androidapp.data.ProfileForSpaceData;
import com.example.testandroid.androidapp.data.SinglePointProfile;
import com.example.testandroid.androidapp.isolineOrAreaView.MultiPointCrossSectionSpaceView;
import com.example.testandroid.androidapp.isolineOrAreaView.PointCrossSectionTimeView;
import com.example.testandroid.androidapp.route.RouteInfoPopup;
import com.example.testandroid.androidapp.route.RouteWeatherLayer;
import com.example.testandroid.androidapp.utils.AnimationHelper;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ImageSwitcher;
import com.example.testandroid.androidapp.utils.NumberChecker;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.utils.WeatherText;
import com.example.testandroid.androidapp.view.LineChartSpaceCHH8;
import com.example.testandroid.androidapp.view.LineChartTimeCHH8;
import com.example.testandroid.androidapp.view.StrongConvectionView;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class FragmentRouteHandler extends Handler {
    /**
     * Back-reference to the owning fragment. Every case uses it to read and change fragment state,
     * and the helper listeners reach the fragment through it as handler.fragment.
     */
    final FragmentRoute fragment;
    FragmentRouteHandler(FragmentRoute owner) {
        this.fragment = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        final FragmentRoute fr = fragment;
        // Codes without a case fall to default and are ignored. Most cases wrap their work in a
        // try/catch that only prints the stack trace, so a missing field or a payload of the wrong
        // type abandons that one update and later messages are still handled.
        switch (msg.what) {
            case 1: {
                // Playback tick: advance the seek bar by one step or stop at the end
                if (fr.playing) {
                    // Playback halts at rangeEnd only when all of these hold: radarType is
                    // nonzero, dangerType and profileMode are zero, flags slots 2 and 6 are set,
                    // rangeEnd is nonzero, and progress equals rangeEnd exactly. Any other state,
                    // including a null flags array, keeps advancing. Example: with those
                    // conditions, rangeEnd 300 and progress 300, playback stops and the bar stays
                    // at 300 instead of resetting.
                    if (fr.radarType == 0 || fr.dangerType != 0 || fr.profileMode != 0
                            || fr.flags == null || fr.flags[2] == 0
                            || fr.flags == null || fr.flags[6] == 0
                            || fr.rangeEnd == 0
                            || fr.timeSeekBar.getProgress() != fr.rangeEnd) {
                        // Progress 1199 is treated as the end: playback stops, the icon returns to
                        // play and the bar goes back to 0. Below it, progress grows by one and the
                        // next tick is posted after refreshDelay, so each tick schedules the one
                        // after it.
                        if (fr.timeSeekBar.getProgress() == 1199) {
                            FragmentRoute.stopPlaying(fr);
                            // Drops any tick that is already queued, so no advance arrives after
                            // the stop.
                            fr.handler.removeMessages(1);
                            fr.playButton.setImageResource(R.drawable.icon_play);
                            fr.timeSeekBar.setProgress(0);
                        } else {
                            fr.timeSeekBar.incrementProgressBy(1);
                            fr.handler.sendEmptyMessageDelayed(1, fr.refreshDelay);
                        }
                    } else {
                        FragmentRoute.stopPlaying(fr);
                        fr.handler.removeMessages(1);
                        fr.playButton.setImageResource(R.drawable.icon_play);
                    }
                } else {
                    // When not playing, the icon is reset only if a switch is pending. Queued
                    // ticks are cleared in either case, which ends the loop.
                    if (fr.pendingSwitch) {
                        fr.playButton.setImageResource(R.drawable.icon_play);
                    }
                    fr.handler.removeMessages(1);
                }
                break;
            }

            case 2: {
                // Update route point info popup
                try {
                    if (fr.pointType != null && fr.singlePointData != null) {
                        // msg.obj must be a LatLng. The popup is built on the first message and
                        // updated in place afterwards, and nothing happens until both pointType
                        // and singlePointData are set.
                        LatLng latLng = (LatLng) msg.obj;
                        if (fr.routePopup != null) {
                            fr.routePopup.update(fr.pointType, fr.singlePointData, latLng, "");
                        } else {
                            fr.routePopup = new RouteInfoPopup(
                                    fr.activity, fr.mapView, fr.pointType,
                                    fr.singlePointData, latLng, "");
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            }

            case 3: {
                // Typhoon data received
                try {
                    // Success needs status_code 0 and a non-empty list. Any other response,
                    // including a null one, takes the else branch.
                    if (fr.typhoonData != null && fr.typhoonData.status_code == 0
                            && fr.typhoonData.data != null && fr.typhoonData.data.size() > 0) {
                        fr.typhoonList.setVisibility(View.VISIBLE);
                        // The cast requires the host activity to be a FragmentControlActivity. Any
                        // other host throws here, and the catch abandons the list setup.
                        fr.typhoonAdapter = new TyphoonListAdapter(
                                fr.getActivity(), fr.typhoonData,
                                ((FragmentControlActivity) fr.getActivity()).getInfoMap(), true, true);
                        fr.typhoonList.setAdapter(fr.typhoonAdapter);
                        ViewGroup.LayoutParams typLp = fr.typhoonList.getLayoutParams();
                        fr.typhoonList.setLayoutParams(typLp);
                        fr.typhoonOverlay.setTyphoon(fr.typhoonData);
                        LayerController ctrl1 = fr.layerController;
                        ctrl1.positionListView(R.id.lv_route_typhoon);
                        // Walks the list from last to first. Each typhoon not marked finished is
                        // drawn on the overlay and has its isShow flag flipped, and the adapter is
                        // refreshed after each one. Example: with three entries where only index 1
                        // is unfinished, only index 1 is drawn.
                        for (int i = fr.typhoonData.data.size() - 1; i >= 0; i--) {
                            if (!fr.typhoonData.data.get(i).isfinished) {
                                fr.typhoonOverlay.showTyphoon(i);
                                fr.typhoonData.data.get(i).isShow = !fr.typhoonData.data.get(i).isShow;
                                fr.typhoonAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // On a failed or empty response, the list position is reset with -1,
                        // toggleTyphoon is called (as case 5 does when the layer is showing), and
                        // a toast reports that there is no typhoon information.
                        LayerController ctrl2 = fr.layerController;
                        ctrl2.positionListView(-1);
                        fr.toggleTyphoon();
                        ToastUtils.showToast(fr.getActivity(), "无台风信息");
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            }

            case 4: {
                // Volcano data received
                try {
                    // Only a non-null response with status_code 0 is required here. The list size
                    // affects only the list height chosen below.
                    if (fr.volcaData != null && fr.volcaData.status_code == 0) {
                        fr.volcanoList.setVisibility(View.VISIBLE);
                        fr.volcanoAdapter = new VolcanoAdapter(fr.getActivity(), fr.volcaData);
                        fr.volcanoList.setAdapter(fr.volcanoAdapter);
                        ViewGroup.LayoutParams volLp = fr.volcanoList.getLayoutParams();
                        // A single volcano row uses WRAP_CONTENT. Longer lists are capped at
                        // 74dp so the list scrolls.
                        if (fr.volcaData.data.size() == 1) {
                            volLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            volLp.height = DisplayUtils.dpToPx(fr.getActivity(), 74.0f);
                        }
                        fr.volcanoList.setLayoutParams(volLp);
                        LayerController ctrl3 = fr.layerController;
                        ctrl3.positionListView(R.id.lv_route_volcano);
                    } else {
                        // Failure path that mirrors the typhoon case: it resets the list position,
                        // calls toggleVolcano and shows a toast that there is no volcanic ash
                        // information.
                        LayerController ctrl4 = fr.layerController;
                        ctrl4.positionListView(-1);
                        fr.toggleVolcano();
                        ToastUtils.showToast(fr.getActivity(), "无火山灰信息");
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                break;
            }

            case 5: {
                // After the failure toast, each layer is toggled only if it is currently open, so
                // the cleanup never switches a closed layer on.
                ToastUtils.showToast(fr.getActivity(), "网络请求失败，请检查网络");
                if (fr.volcanoOpen) {
                    fr.toggleVolcano();
                }
                if (fr.typhoonShown) {
                    fr.toggleTyphoon();
                }
                break;
            }

            case 21: {
                // Time profile (single point)
                try {
                    // Detaches and resets the previous time section view before a new one is
                    // built, so its data does not linger after the panel is rebuilt.
                    if (fr.pointSectionView != null && fr.pointSectionView.getParent() != null) {
                        fr.crossSectionContainer.removeView(fr.pointSectionView);
                        fr.pointSectionView.reset();
                        fr.pointSectionView = null;
                    }
                    if (fr.crossSectionContainer.getChildCount() > 0) {
                        int count = fr.crossSectionContainer.getChildCount();
                        for (int i = 0; i < count; i++) {
                            fr.crossSectionContainer.removeView(fr.crossSectionContainer.getChildAt(i));
                        }
                    }
                    if (fr.crossSectionContainer.getChildCount() > 0) {
                        int count = fr.crossSectionContainer.getChildCount();
                        for (int i = 0; i < count; i++) {
                            fr.crossSectionContainer.removeView(fr.crossSectionContainer.getChildAt(i));
                        }
                    }
                    // The slide-down animation plays only when the panel was hidden, so repeated
                    // results do not replay it.
                    if (fr.crossSectionScroll.getVisibility() == View.GONE) {
                        TranslateAnimation sectionAnim = AnimationHelper.getSlideDownAnimation();
                        fr.crossSectionScroll.startAnimation(sectionAnim);
                        fr.crossSectionScroll.setVisibility(View.VISIBLE);
                    }
                    // The profile view fills the container in both directions.
                    FrameLayout.LayoutParams sectionLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    fr.pointSectionView = new PointCrossSectionTimeView(fr.getActivity());
                    // msg.obj is the tapped Marker. The airport marker gets its title from the
                    // airport drawer when one exists. Any other marker gets its coordinates plus
                    // the first forecast time, and a null marker leaves the title unchanged.
                    Marker marker = (Marker) msg.obj;
                    // profileForTimeData must already hold at least one time before this message
                    // arrives. Otherwise get(0) throws and the catch abandons the whole update.
                    String firstTime = fr.profileForTimeData.times.get(0);
                    if (marker != null) {
                        if (marker.equals(fr.airportMarker)) {
                            LayerController ctrl = fr.layerController;
                            TextView routeNameText = fr.crossSectionTitle;
                            if (ctrl.airportDrawer != null) {
                                ctrl.airportDrawer.updateTitle(routeNameText);
                            }
                        } else {
                            // Characters 6–7 of the first time go before 日 and everything from
                            // index 8 goes before 时, giving a title for a profile of the next 24
                            // hours.
                            fr.crossSectionTitle.setText(CoordinateFormat.formatCoordinatesWrapped(
                                    marker.getPosition().latitude, marker.getPosition().longitude)
                                    + " " + firstTime.substring(6, 8) + "日"
                                    + firstTime.substring(8) + "时未来24小时剖面图");
                        }
                    }
                    // Binds the tlogp image view and its left and right controls to the same time
                    // data, then shows the current image.
                    ImageSwitcher.create(fr.getActivity(), fr.tlogpView,
                            fr.tlogpLeftView, fr.tlogpRightView)
                            .setTimeData(fr.profileForTimeData).showCurrent();
                    fr.pointSectionView.setData(fr.profileForTimeData);
                    fr.crossSectionContainer.addView(fr.pointSectionView, sectionLp);
                    fr.pointSectionView.setScrollListener(new TimeProfileVisibilityListener(this));
                    // A new convection view is built from the time and day axes of the same
                    // profile plus its danger data. This case fills that view but does not add it
                    // to the container.
                    fr.convectionView = new StrongConvectionView(fr.getActivity());
                    SinglePointProfile profileData = new SinglePointProfile(fr.profileForTimeData);
                    fr.convectionView.setData(profileData.getTime(), profileData.getDay(), fr.profileForTimeData.dangerDatas);
                    // Each new result ends with rb_rh_profile checked in profileGroup, so that tab
                    // is selected whatever tab was chosen before.
                    fr.profileGroup.check(R.id.rb_rh_profile);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                break;
            }

            case 22: {
                // Space profile (route)
                try {
                    // Same teardown as case 21, applied to the space view. The block below also
                    // removes the route layer and polyline drawn for the previous result, so only
                    // the new route is shown.
                    if (fr.pointSpaceView != null && fr.pointSpaceView.getParent() != null) {
                        fr.crossSectionContainer.removeView(fr.pointSpaceView);
                        fr.pointSpaceView.clearData();
                        fr.pointSpaceView = null;
                    }
                    if (fr.crossSectionContainer.getChildCount() > 0) {
                        int count = fr.crossSectionContainer.getChildCount();
                        for (int i = 0; i < count; i++) {
                            fr.crossSectionContainer.removeView(fr.crossSectionContainer.getChildAt(i));
                        }
                    }
                    if (fr.crossSectionScroll.getVisibility() == View.GONE) {
                        TranslateAnimation sectionAnim = AnimationHelper.getSlideDownAnimation();
                        fr.crossSectionScroll.startAnimation(sectionAnim);
                        fr.crossSectionScroll.setVisibility(View.VISIBLE);
                    }
                    if (fr.twoPointProfile != null) {
                        fr.twoPointProfile.clearRoute();
                    }
                    if (fr.routeLine != null) {
                        fr.routeLine.remove();
                        fr.routeLine = null;
                    }
                    FrameLayout.LayoutParams sectionLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    fr.pointSpaceView = new MultiPointCrossSectionSpaceView(fr.getActivity());
                    // msg.obj is the ProfileForSpaceData that ProfileFetchCallback attaches to
                    // code 22.
                    ProfileForSpaceData spaceProfile = (ProfileForSpaceData) msg.obj;
                    fr.pointSpaceView.setData(spaceProfile);
                    fr.pointSpaceView.setOverflowListener(new SpaceProfileVisibilityListener(this));
                    fr.convectionView = new StrongConvectionView(fr.getActivity());
                    MultiPointProfile multiData = new MultiPointProfile(spaceProfile);
                    fr.convectionView.setData(multiData.getlngs(), multiData.getlats(), spaceProfile.dangerDatas);
                    String spaceTime = spaceProfile.time;
                    // setSpaceData receives the first ten characters of time. With the
                    // yyyyMMddHHmm layout parsed below, that runs through the hour.
                    ImageSwitcher.create(fr.getActivity(), fr.tlogpView,
                            fr.tlogpLeftView, fr.tlogpRightView)
                            .setSpaceData(spaceProfile, spaceTime.substring(0, 10))
                            .showCurrent();
                    fr.crossSectionContainer.addView(fr.pointSpaceView, sectionLp);
                    // The route layer is drawn from the same latlngs list that supplies the
                    // title's endpoints.
                    fr.twoPointProfile = new RouteWeatherLayer(fr.getActivity(), fr.mapView, spaceProfile.latlngs);
                    fr.twoPointProfile.showRoute();
                    // Each latlngs entry is "lat,lng": the text before the first comma is latitude
                    // and the rest is longitude, so "10.5,20.25" gives 10.5 and 20.25. An empty
                    // list throws here, and the title is left unset.
                    String firstCoord = spaceProfile.latlngs.get(0);
                    double startLat = Double.parseDouble(firstCoord.substring(0, firstCoord.indexOf(",")));
                    double startLng = Double.parseDouble(firstCoord.substring(firstCoord.indexOf(",") + 1));
                    String lastCoord = spaceProfile.latlngs.get(spaceProfile.latlngs.size() - 1);
                    double endLat = Double.parseDouble(lastCoord.substring(0, lastCoord.indexOf(",")));
                    double endLng = Double.parseDouble(lastCoord.substring(lastCoord.indexOf(",") + 1));
                    // The first twelve characters of time are a yyyyMMddHHmm stamp, character 12
                    // is skipped, and the rest is an hour offset added with plusHours. Example: a
                    // stamp at 20:00 with offset 6 titles the next day at 02 o'clock, because the
                    // addition rolls the day.
                    String timeStr = spaceProfile.time;
                    String timePart = timeStr.substring(0, 12);
                    int hour = Integer.parseInt(timeStr.substring(13));
                    DateTime dt = DateTime.parse(timePart, DateTimeFormat.forPattern("yyyyMMddHHmm")).plusHours(hour);
                    fr.crossSectionTitle.setText(CoordinateFormat.formatCoordinatesWrapped(startLat, startLng)
                            + "-" + CoordinateFormat.formatCoordinatesWrapped(endLat, endLng)
                            + " " + dt.toString("dd") + "日" + dt.toString("HH") + "时剖面图");
                    fr.profileGroup.check(R.id.rb_rh_profile);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                break;
            }

            case 23: {
                // Hides the progress view only if it is currently VISIBLE.
                if (fr.loadingContainer.getVisibility() == View.VISIBLE) {
                    fr.loadingContainer.setVisibility(View.GONE);
                }
                break;
            }

            case 24:
                ToastUtils.showToast(fr.getActivity(), "暂时没有数据");
                break;

            case 100: {
                // H8 time-series popup
                try {
                    // msg.obj must be an H8TimePointData. Its TreeMap iterates keys in ascending
                    // order, so the chart labels come out sorted by key.
                    TreeMap<String, Himawari8SPData> timeData = ((H8TimePointData) msg.obj).data;
                    timeData.size();
                    View popView = View.inflate(fr.activity, R.layout.pop_h8_time_ch, null);
                    LineChartTimeCHH8 lineChart = (LineChartTimeCHH8) popView.findViewById(R.id.chartview);
                    List<String> timeLabels = new ArrayList<String>();
                    Map<String, Integer> radiusMap = new HashMap<String, Integer>();
                    Map<String, Integer> irMap = new HashMap<String, Integer>();
                    Map<String, String> codeMap = new HashMap<String, String>();
                    // The extremes start at ±999999, so the first valid value replaces both of
                    // them. If no sample is valid they keep these starting numbers. -999999 also
                    // marks a missing value, both in the input fields and in the output maps.
                    int maxRadius = -999999, minRadius = 999999;
                    int maxIr = -999999, minIr = 999999;
                    Set<Map.Entry<String, Himawari8SPData>> entries = timeData.entrySet();
                    for (Map.Entry<String, Himawari8SPData> entry : entries) {
                        String k = entry.getKey();
                        Himawari8SPData v = entry.getValue();
                        // Keys shorter than six characters are skipped. Characters 2–3 and 4–5
                        // form the label, so key "081530" gives "15:30". Two keys that produce the
                        // same label add two labels but share one map entry.
                        if (k.length() >= 6) {
                            String label = k.substring(2, 4) + ":" + k.substring(4, 6);
                            timeLabels.add(label);
                            // A null sample stores -999999 as cloud top and a null cloud code. It
                            // adds no brightness entry.
                            if (v == null) {
                                radiusMap.put(label, -999999);
                                codeMap.put(label, null);
                            } else {
                                // CH is multiplied by 1000 and rounded, so 1.2345 becomes 1235,
                                // and each valid value updates the running minimum and maximum.
                                if (v.CH != -999999.0) {
                                    int radiusVal = (int) Math.round(v.CH * 1000.0);
                                    if (maxRadius <= radiusVal) maxRadius = radiusVal;
                                    if (minRadius >= radiusVal) minRadius = radiusVal;
                                    radiusMap.put(label, radiusVal);
                                } else {
                                    radiusMap.put(label, -999999);
                                }
                                if (v.CT != -999999.0) {
                                    // CT is shifted by 273.15 (the Kelvin-to-Celsius offset) and
                                    // rounded, so 250.4 becomes -22.75 and then -23.
                                    int irVal = (int) Math.round(v.CT - 273.15);
                                    if (maxIr <= irVal) maxIr = irVal;
                                    if (minIr >= irVal) minIr = irVal;
                                    irMap.put(label, irVal);
                                } else {
                                    irMap.put(label, -999999);
                                }
                                codeMap.put(label, WeatherText.getWeatherText(v.CP));
                            }
                        }
                    }
                    // The title includes formatted lat and lng from timeParams only when both are
                    // present and numeric. Otherwise it is productName alone.
                    if (fr.timeParams != null) {
                        String latStr = fr.timeParams.get("lat");
                        String lngStr = fr.timeParams.get("lng");
                        if (latStr == null || lngStr == null
                                || !NumberChecker.isNumeric(latStr) || !NumberChecker.isNumeric(lngStr)) {
                            lineChart.setTitle(fr.productName);
                        } else {
                            lineChart.setTitle(fr.productName + "("
                                    + CoordinateFormat.formatLatitude(Double.parseDouble(latStr)) + ","
                                    + CoordinateFormat.formatLongitude(Double.parseDouble(lngStr)) + ")");
                        }
                    } else {
                        lineChart.setTitle(fr.productName);
                    }
                    // Labels, value range and data are all set on the chart before the scroll is
                    // posted to run 200 ms later.
                    lineChart.setLabelsAndCloudTypes(timeLabels, codeMap);
                    lineChart.setValueRange(maxRadius, minRadius, maxIr, minIr);
                    lineChart.setCloudTopAndBrightness(radiusMap, irMap);
                    lineChart.postDelayed(new TimeChartDeferredRender(this, lineChart), 200L);
                    lineChart.setClickListener(new TimeChartCloseCallback(this));
                    // The 320×280 dp popup is always created and stored in detailPopup, but it is
                    // shown centred on routeRootLayout only when profileLevel is 4.
                    // TimeChartCloseCallback dismisses it and clears the field.
                    fr.detailPopup = new PopupWindow(
                            popView, DisplayUtils.dpToPx(fr.activity, 320.0f),
                            DisplayUtils.dpToPx(fr.activity, 280.0f));
                    if (fr.profileLevel == 4) {
                        fr.detailPopup.showAtLocation(fr.routeRootLayout, Gravity.CENTER, 0, 0);
                    }
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                break;
            }

            case 101: {
                // H8 space-series popup
                try {
                    H8SpacePointData spaceData = (H8SpacePointData) msg.obj;
                    if (spaceData != null && spaceData.data != null) {
                        DataBean db = spaceData.data;
                        // Goes on only when latlngs and profiledatas are both non-empty.
                        // profiledatas is read with the same index as latlngs, so it must be at
                        // least as long. A shorter list throws, and the catch drops the popup.
                        if (db.latlngs != null && db.latlngs.size() != 0
                                && db.profiledatas != null && db.profiledatas.size() != 0
                                && db.profiledatas != null && db.profiledatas.size() != 0
                                && db.profiledatas != null && db.profiledatas.size() != 0) {
                            int latCount = db.latlngs.size();
                            db.profiledatas.size();
                            View popView2 = View.inflate(fr.activity, R.layout.pop_h8_space_ch, null);
                            LineChartSpaceCHH8 spaceChart = (LineChartSpaceCHH8) popView2.findViewById(R.id.chartview);
                            List<String> xLabels = new ArrayList<String>();
                            List<String> yLabels = new ArrayList<String>();
                            Map<String, Integer> radiusMap2 = new HashMap<String, Integer>();
                            Map<String, Integer> irMap2 = new HashMap<String, Integer>();
                            Map<String, String> codeMap2 = new HashMap<String, String>();
                            int maxRadius2 = -999999, minRadius2 = 999999;
                            int maxIr2 = -999999, minIr2 = 999999;
                            for (int idx = 0; idx < latCount; idx++) {
                                // Each entry is split on commas, and a point is skipped unless
                                // both of its first two parts are numeric, which keeps the x and y
                                // labels paired. The maps are keyed by the latitude label alone,
                                // so points with the same formatted latitude share one entry.
                                String[] coords = db.latlngs.get(idx).split(",");
                                if (coords.length >= 2 && NumberChecker.isNumeric(coords[0])) {
                                    String xLabel = CoordinateFormat.formatLatitude(Double.parseDouble(coords[0]));
                                    if (NumberChecker.isNumeric(coords[1])) {
                                        String yLabel = CoordinateFormat.formatLongitude(Double.parseDouble(coords[1]));
                                        xLabels.add(xLabel);
                                        yLabels.add(yLabel);
                                        ProfiledatasBean pd = db.profiledatas.get(idx);
                                        // A null profile entry is handled as in the time chart:
                                        // cloud top is stored as -999999, the code as null, and no
                                        // brightness entry is added.
                                        if (pd == null) {
                                            radiusMap2.put(xLabel, -999999);
                                            codeMap2.put(xLabel, null);
                                        } else {
                                            if (pd.CH != -999999.0) {
                                                int radVal = (int) Math.round(pd.CH * 1000.0);
                                                if (maxRadius2 <= radVal) maxRadius2 = radVal;
                                                if (minRadius2 >= radVal) minRadius2 = radVal;
                                                radiusMap2.put(xLabel, radVal);
                                            } else {
                                                radiusMap2.put(xLabel, -999999);
                                            }
                                            if (pd.CT != -999999.0) {
                                                int irVal2 = (int) Math.round(pd.CT - 273.15);
                                                if (maxIr2 <= irVal2) maxIr2 = irVal2;
                                                if (minIr2 >= irVal2) minIr2 = irVal2;
                                                irMap2.put(xLabel, irVal2);
                                            } else {
                                                irMap2.put(xLabel, -999999);
                                            }
                                            codeMap2.put(xLabel, WeatherText.getWeatherText(pd.CP));
                                        }
                                    }
                                }
                            }
                            String spaceTimeStr = spaceData.time;
                            // Only a time exactly twelve characters long is parsed into a title
                            // with day, hour and minute. Any other length falls back to
                            // productName alone.
                            if (spaceTimeStr.length() == 12) {
                                DateTime spaceDt = DateUtils.parseDateTime(spaceTimeStr);
                                spaceChart.setTitle(fr.productName + "("
                                        + spaceDt.toString("dd") + "日"
                                        + spaceDt.toString("HH") + "时"
                                        + spaceDt.toString("mm") + "分)");
                            } else {
                                spaceChart.setTitle(fr.productName);
                            }
                            spaceChart.setLabels(xLabels, yLabels, codeMap2);
                            spaceChart.setValueRange(maxRadius2, minRadius2, maxIr2, minIr2);
                            spaceChart.setValues(radiusMap2, irMap2);
                            spaceChart.postDelayed(new SpaceChartDeferredRender(this, spaceChart), 200L);
                            spaceChart.setTapListener(new SpaceChartCloseCallback(this));
                            // Shown only when profileLevel is 4. SpaceChartCloseCallback dismisses
                            // this popup and hides the cross-section panel.
                            fr.routeInfoPopup = new PopupWindow(
                                    popView2, DisplayUtils.dpToPx(fr.activity, 320.0f),
                                    DisplayUtils.dpToPx(fr.activity, 280.0f));
                            if (fr.profileLevel == 4) {
                                fr.routeInfoPopup.showAtLocation(fr.routeRootLayout, Gravity.CENTER, 0, 0);
                            }
                        }
                    }
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
                break;
            }

            // Reverts profileGroup to profileMode1 when the group exists, then shows a toast that
            // there is no cloud product information.
            case 104: {
                // No cloud product data
                if (fr.profileGroup != null) {
                    fr.profileGroup.check(fr.profileMode1);
                }
                ToastUtils.showToast(fr.getActivity(), "暂时没有云产品信息");
                break;
            }

            // Turns the map's scroll and zoom gestures back on.
            case 123: {
                // Re-enable map gestures
                fr.aMap.getUiSettings().setScrollGesturesEnabled(true);
                fr.aMap.getUiSettings().setZoomGesturesEnabled(true);
                break;
            }

            default:
                break;
        }
    }
}
