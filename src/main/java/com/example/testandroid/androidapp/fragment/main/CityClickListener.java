/*
 * Routes clicks from the city fragment's views to the matching action, chosen by view id. Most
 * cases call a static or instance method on FragmentCity. One case opens the web-view activity
 * with a title extra. Any id that is not listed falls through to the empty default, so the click
 * does nothing.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.content.Intent;
import android.view.View;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.WebViewActicity;

final class CityClickListener implements View.OnClickListener {
    final FragmentCity city;

    CityClickListener(FragmentCity cv) {
        city = cv;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_city:
                FragmentCity.openCitySearch(city);
                return;
            case R.id.iv_city_play:
                city.togglePlay();
                return;
            case R.id.iv_city_cloud:
                city.toggleSatellite();
                return;
            case R.id.iv_city_radar:
                city.toggleRadar();
                return;
            case R.id.iv_city_one:
                FragmentCity.openTrend(city);
                return;
            case R.id.iv_pm25_Trend:
                city.togglePm25();
                return;
            case R.id.iv_weatheranalysis:
                // The fragment's current activity is the Intent's context, and the title travels
                // to the web page as the "title" string extra.
                Intent intent = new Intent(city.getActivity(), WebViewActicity.class);
                intent.putExtra("title", "航空天气分析与展望");
                city.startActivity(intent);
                return;
            case R.id.search_airport:
                FragmentCity.selectAirport(city);
                return;
            case R.id.search_station:
                FragmentCity.selectStation(city);
                return;
            case R.id.fragement_city_location:
                FragmentCity.locate(city);
                return;
            case R.id.globe_location:
                FragmentCity.toggleGlobePoint(city);
                return;
            case R.id.fragement_city_refresh:
                FragmentCity.refreshStation(city);
                return;
            case R.id.weatherlabel:
                // Needs both a station and its code; otherwise the click is ignored. The loading
                // indicator is shown first. The load passes true here, whereas the handler's
                // message 2 passes false together with the nearest station's code.
                if (!(city.station == null || city.station.stationCode == null)) {
                    city.showLoading();
                    city.loadHighStationData(city.station.stationCode, true);
                    return;
                }
                return;
            default:
        }
    }
}
