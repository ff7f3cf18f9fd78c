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

    final FragmentRoute route;

    ButtonClickListener(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Every branch ends the method, so break and return act the same here; an id not listed
        // falls to default and the click is ignored.
        switch (v.getId()) {
            case R.id.iv_dangerous_airport:
                route.onDangerousAirportClick();
                return;
            case R.id.ll_route:
                // Started from the fragment so the result comes back to the fragment's
                // onActivityResult with request code 1; change both together.
                final Intent intent = new Intent(route.getActivity(), RouteSerchActivity.class);
                route.startActivityForResult(intent, 1);
                return;
            case R.id.iv_TwoPoint:
                route.onTwoPointClick();
                return;
            case R.id.btn_airport_query:
                // Opens only when layerController, its airportMessageSource and the returned list
                // are all non-null; otherwise the click does nothing. An empty list still opens
                // the screen.
                if (route.layerController != null) {
                    final List<AirportMessageDealData> airportMessages = route.layerController.airportMessageSource != null
                            ? route.layerController.airportMessageSource.getAirportMessages() : null;
                    if (airportMessages != null) {
                        final Intent airportIntent = new Intent(route.getActivity(), AirportQueryActivity.class);
                        // The list goes through a static field instead of intent extras, so it
                        // must be set before startActivity and stays referenced after the screen
                        // closes.
                        AirportMessageCache.airportMessages = airportMessages;
                        route.getActivity().startActivity(airportIntent);
                        break;
                    }
                }
                return;
            case R.id.iv_ecmwfmap:
                ToastUtils.showRepeatedToast(route.getActivity(), "欧洲中心数值预报图");
                Intent intent2 = new Intent(route.getActivity(), FaxmapActivity.class);
                // The "data" extra picks which chart FaxmapActivity shows, "ecmwfmap" here and
                // "faxmap" below; the values must match what that activity reads.
                intent2.putExtra("data", "ecmwfmap");
                route.startActivity(intent2);
                break;
            case R.id.iv_faxmap:
                ToastUtils.showRepeatedToast(route.getActivity(), "日本数值预报传真图");
                Intent intent1 = new Intent(route.getActivity(), FaxmapActivity.class);
                intent1.putExtra("data", "faxmap");
                route.startActivity(intent1);
                break;
            // Both drawer icons share one action.
            case R.id.iv_drawer:
            case R.id.iv_handle_drawer:
                FragmentRoute.access$3400(route);
                return;
            case R.id.playTime:
                route.onPlayTimeClick();
                return;
            case R.id.btn_time_right:
                FragmentRoute.access$3600(route);
                return;
            case R.id.btn_time_left:
                FragmentRoute.access$3500(route);
                return;
            case R.id.iv_himawari8:
                FragmentRoute.access$3300(route);
                return;
            case R.id.iv_barb:
                FragmentRoute.access$3800(route);
                return;
            case R.id.iv_barb_10:
                FragmentRoute.access$3900(route);
                return;
            case R.id.btn_screen_shot:
                route.onScreenShotClick();
                return;
            case R.id.change_map:
                FragmentRoute.access$4000(route);
                return;
            case R.id.controlMain:
                FragmentRoute.access$4100(route);
                return;
            case R.id.iv_radar:
                FragmentRoute.access$4500(route);
                return;
            case R.id.iv_radar_distribution:
                FragmentRoute.access$4600(route);
                return;
            case R.id.iv_single_radar:
                FragmentRoute.access$4700(route);
                return;
            case R.id.iv_satellite_cloud:
                FragmentRoute.access$4800(route);
                return;
            case R.id.iv_sea_level_pr:
                FragmentRoute.access$4900(route);
                return;
            case R.id.iv_sea_level_tt:
                FragmentRoute.access$5000(route);
                return;
            case R.id.iv_show_isoline_text:
                FragmentRoute.access$5100(route);
                return;
            case R.id.iv_sea_level_rn:
                FragmentRoute.access$5200(route);
                return;
            case R.id.iv_rn12:
                FragmentRoute.access$5300(route);
                return;
            case R.id.iv_rn24:
                FragmentRoute.access$5400(route);
                return;
            case R.id.isolineHH:
                FragmentRoute.access$5500(route);
                return;
            case R.id.isolineTT:
                FragmentRoute.access$5600(route);
                return;
            case R.id.isolineRH:
                FragmentRoute.access$10000(route);
                return;
            case R.id.isolineWIND:
                FragmentRoute.access$10100(route);
                return;
            case R.id.areaCB:
                FragmentRoute.access$10200(route);
                return;
            case R.id.areaTURB:
                FragmentRoute.access$10300(route);
                return;
            case R.id.areaCAT:
                FragmentRoute.access$10400(route);
                return;
            case R.id.areaICE:
                FragmentRoute.access$10500(route);
                return;
            case R.id.areaTS:
                FragmentRoute.access$10600(route);
                return;
            case R.id.areaWSI:
                FragmentRoute.access$10700(route);
                return;
            case R.id.areaVS:
                FragmentRoute.access$10800(route);
                return;
            case R.id.areaCTH:
                FragmentRoute.access$10900(route);
                return;
            case R.id.areaCBH:
                FragmentRoute.access$11000(route);
                return;
            case R.id.areaVWS:
                FragmentRoute.access$11100(route);
                return;
            case R.id.areaCS:
                route.onAreaCsClick();
                return;
            case R.id.areaTYPH:
                route.onTyphoonClick();
                return;
            case R.id.areaVOLCANO:
                route.onVolcanoClick();
                return;
            case R.id.areaLegend:
                FragmentRoute.access$11400(route);
                return;
            case R.id.areaOnClick:
                FragmentRoute.access$11500(route);
                return;
            case R.id.clearRoute:
                route.onClearRouteClick();
                return;
            case R.id.iv_live_info:
                FragmentRoute.access$11600(route);
                return;
            case R.id.iv_aqi_level:
                FragmentRoute.access$11700(route);
                return;
            case R.id.iv_fog:
                FragmentRoute.access$11800(route);
                return;
            // Each level sets selectedLevel first, so anything access$7200 reads already holds the
            // new value. Values are zero-padded to four digits, e.g. 200 becomes "0200".
            case R.id.level_200:
                route.selectedLevel = "0200";
                FragmentRoute.access$7200(route, route.level200);
                break;
            case R.id.level_300:
                route.selectedLevel = "0300";
                FragmentRoute.access$7200(route, route.level300);
                break;
            case R.id.level_500:
                route.selectedLevel = "0500";
                FragmentRoute.access$7200(route, route.level500);
                break;
            case R.id.level_600:
                route.selectedLevel = "0600";
                FragmentRoute.access$7200(route, route.level600);
                break;
            case R.id.level_700:
                route.selectedLevel = "0700";
                FragmentRoute.access$7200(route, route.level700);
                break;
            case R.id.level_800:
                route.selectedLevel = "0800";
                FragmentRoute.access$7200(route, route.level800);
                break;
            case R.id.level_850:
                route.selectedLevel = "0850";
                FragmentRoute.access$7200(route, route.level850);
                break;
            case R.id.level_900:
                route.selectedLevel = "0900";
                FragmentRoute.access$7200(route, route.level900);
                break;
            case R.id.level_925:
                route.selectedLevel = "0925";
                FragmentRoute.access$7200(route, route.level925);
                break;
            default:
                return;
        }
    }
}
