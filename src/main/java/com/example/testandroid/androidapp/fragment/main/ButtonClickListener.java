/*
 * Sends each click on the route fragment's buttons to the matching action, keyed by the clicked
 * view's id. Most ids call a static FragmentRoute method that takes the fragment and flips one map
 * layer or panel. A few call instance methods on the fragment, and a few start other activities.
 * The only state kept is the fragment reference. The level cases also write route.forecastTime
 * before handing the chosen view to selectLevel. Ids with no case are ignored.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.content.Intent;
import android.view.View;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.AirportQueryActivity;
import com.example.testandroid.androidapp.activity.FaxmapActivity;
import com.example.testandroid.androidapp.activity.RouteSerchActivity;
import com.example.testandroid.androidapp.data.AirportMessageDealData;
import com.example.testandroid.androidapp.utils.AirportMessageCache;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.List;

/**
 * Handles the button clicks of FragmentRoute.
 */
final class ButtonClickListener implements android.view.View.OnClickListener {

    /**
     * Fragment whose views, fields and static helpers every case uses; it is set once in the
     * constructor and never replaced.
     */
    final FragmentRoute route;

    ButtonClickListener(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Every case ends the method, by either break or return, because nothing follows the
        // switch; the two keywords act the same here.
        switch (v.getId()) {
            case R.id.iv_dangerous_airport:
                route.showAirportStatus();
                return;
            // Uses the fragment's own startActivityForResult, so the chosen route returns to the
            // fragment's onActivityResult with request code 1, not to the activity.
            case R.id.ll_route:
                final Intent intent = new Intent(route.getActivity(), RouteSerchActivity.class);
                route.startActivityForResult(intent, 1);
                return;
            case R.id.iv_TwoPoint:
                route.toggleTwoPointMode();
                return;
            // Opens the airport list only when layerController, its airportDrawer and the returned
            // list are all non-null. If any of them is null, the click silently does nothing.
            case R.id.btn_airport_query:
                if (route.layerController != null) {
                    final List<AirportMessageDealData> airportMessages = route.layerController.airportDrawer != null
                            ? route.layerController.airportDrawer.getAllAirports() : null;
                    if (airportMessages != null) {
                        final Intent airportIntent = new Intent(route.getActivity(), AirportQueryActivity.class);
                        // The list goes to the next screen through a static field, not an Intent
                        // extra. It must be stored before startActivity so AirportQueryActivity
                        // can read it when it starts.
                        AirportMessageCache.airportMessages = airportMessages;
                        route.getActivity().startActivity(airportIntent);
                        break;
                    }
                }
                return;
            // Both numerical-map buttons open the same FaxmapActivity. The "data" extra,
            // "ecmwfmap" here or "faxmap" below, picks which set of charts it shows, and a toast
            // names the chart first.
            case R.id.iv_ecmwfmap:
                ToastUtils.showRepeatedToast(route.getActivity(), "欧洲中心数值预报图");
                Intent intent2 = new Intent(route.getActivity(), FaxmapActivity.class);
                intent2.putExtra("data", "ecmwfmap");
                route.startActivity(intent2);
                break;
            case R.id.iv_faxmap:
                ToastUtils.showRepeatedToast(route.getActivity(), "日本数值预报传真图");
                Intent intent1 = new Intent(route.getActivity(), FaxmapActivity.class);
                intent1.putExtra("data", "faxmap");
                route.startActivity(intent1);
                break;
            // Two different views toggle the same drawer, so either one opens or closes it.
            case R.id.iv_drawer:
            case R.id.iv_handle_drawer:
                FragmentRoute.toggleHandleDrawer(route);
                return;
            // Playback and the two step buttons act on the fragment's time position. Stepping goes
            // through static helpers, while play and pause goes through an instance method.
            case R.id.playTime:
                route.togglePlay();
                return;
            case R.id.btn_time_right:
                FragmentRoute.stepForward(route);
                return;
            case R.id.btn_time_left:
                FragmentRoute.stepBackward(route);
                return;
            // Each layer button from here on flips its own overlay through a dedicated static
            // FragmentRoute helper. Adding a layer means adding a view id case and a helper with
            // the same pattern.
            case R.id.iv_himawari8:
                FragmentRoute.showHimawari8(route);
                return;
            case R.id.iv_barb:
                FragmentRoute.toggleWindBarb(route);
                return;
            case R.id.iv_barb_10:
                FragmentRoute.toggleWindBarb10(route);
                return;
            case R.id.btn_screen_shot:
                route.takeScreenshot();
                return;
            case R.id.change_map:
                FragmentRoute.switchMapType(route);
                return;
            case R.id.controlMain:
                FragmentRoute.toggleControls(route);
                return;
            case R.id.iv_radar:
                FragmentRoute.toggleRadarMosaic(route);
                return;
            case R.id.iv_radar_distribution:
                FragmentRoute.toggleSingleStationRadar(route);
                return;
            case R.id.iv_single_radar:
                FragmentRoute.toggleSinglePointRadar(route);
                return;
            case R.id.iv_satellite_cloud:
                FragmentRoute.toggleSatelliteCloud(route);
                return;
            case R.id.iv_sea_level_pr:
                FragmentRoute.toggleSeaLevelPressure(route);
                return;
            case R.id.iv_sea_level_tt:
                FragmentRoute.toggleTemperature2m(route);
                return;
            case R.id.iv_show_isoline_text:
                FragmentRoute.toggleIsolineText(route);
                return;
            case R.id.iv_sea_level_rn:
                FragmentRoute.toggleRainForecast(route);
                return;
            case R.id.iv_rn12:
                FragmentRoute.toggleRainLive6h(route);
                return;
            case R.id.iv_rn24:
                FragmentRoute.toggleRainLive24h(route);
                return;
            case R.id.isolineHH:
                FragmentRoute.toggleGeopotentialHeight(route);
                return;
            case R.id.isolineTT:
                FragmentRoute.toggleAirTemperature(route);
                return;
            case R.id.isolineRH:
                FragmentRoute.toggleHumidity(route);
                return;
            case R.id.isolineWIND:
                FragmentRoute.toggleWindSpeed(route);
                return;
            case R.id.areaCB:
                FragmentRoute.toggleCumulonimbus(route);
                return;
            case R.id.areaTURB:
                FragmentRoute.toggleTurbulence(route);
                return;
            case R.id.areaCAT:
                FragmentRoute.toggleClearAirTurbulence(route);
                return;
            case R.id.areaICE:
                FragmentRoute.toggleIcing(route);
                return;
            case R.id.areaTS:
                FragmentRoute.toggleThunderstorm(route);
                return;
            case R.id.areaWSI:
                FragmentRoute.toggleDownburst(route);
                return;
            case R.id.areaVS:
                FragmentRoute.toggleVisibility(route);
                return;
            case R.id.areaCTH:
                FragmentRoute.toggleCloudTop(route);
                return;
            case R.id.areaCBH:
                FragmentRoute.toggleCloudBase(route);
                return;
            case R.id.areaVWS:
                FragmentRoute.toggleVerticalWindShear(route);
                return;
            // Wind, typhoon and volcano use instance methods rather than static helpers.
            // AreaCloseCallback resets the areaCS icon and typhoonPanelOpen when that panel
            // closes.
            case R.id.areaCS:
                route.toggleWind();
                return;
            case R.id.areaTYPH:
                route.toggleTyphoon();
                return;
            case R.id.areaVOLCANO:
                route.toggleVolcano();
                return;
            case R.id.areaLegend:
                FragmentRoute.openLegend(route);
                return;
            case R.id.areaOnClick:
                FragmentRoute.togglePointForecast(route);
                return;
            // Clears the planned route through the fragment and leaves the layer toggles as they
            // are.
            case R.id.clearRoute:
                route.resetRoute();
                return;
            case R.id.iv_live_info:
                FragmentRoute.toggleLiveInfo(route);
                return;
            case R.id.iv_aqi_level:
                FragmentRoute.toggleAqiLive(route);
                return;
            case R.id.iv_fog:
                FragmentRoute.toggleAqiForecast(route);
                return;
            // Each level sets forecastTime first, so anything selectLevel reads already holds the
            // new value. Values are zero-padded to four digits, e.g. 200 becomes "0200".
            case R.id.level_200:
                route.forecastTime = "0200";
                FragmentRoute.selectLevel(route, route.level200);
                break;
            case R.id.level_300:
                route.forecastTime = "0300";
                FragmentRoute.selectLevel(route, route.level300);
                break;
            case R.id.level_500:
                route.forecastTime = "0500";
                FragmentRoute.selectLevel(route, route.level500);
                break;
            case R.id.level_600:
                route.forecastTime = "0600";
                FragmentRoute.selectLevel(route, route.level600);
                break;
            case R.id.level_700:
                route.forecastTime = "0700";
                FragmentRoute.selectLevel(route, route.level700);
                break;
            case R.id.level_800:
                route.forecastTime = "0800";
                FragmentRoute.selectLevel(route, route.level800);
                break;
            case R.id.level_850:
                route.forecastTime = "0850";
                FragmentRoute.selectLevel(route, route.level850);
                break;
            case R.id.level_900:
                route.forecastTime = "0900";
                FragmentRoute.selectLevel(route, route.level900);
                break;
            case R.id.level_925:
                route.forecastTime = "0925";
                FragmentRoute.selectLevel(route, route.level925);
                break;
            // Ids with no matching case, such as views that share this listener but need no
            // action, fall here and are ignored.
            default:
                return;
        }
    }
}
