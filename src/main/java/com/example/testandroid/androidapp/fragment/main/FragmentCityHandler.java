/*
 * Acts as the city fragment's message hub. Network callbacks and listeners post numbered messages
 * to timerHandler, and handleMessage turns each one into a view update or the next load, on the
 * thread whose looper this handler was built with. Some codes chain further work: 8 reposts itself
 * every second to drive playback, 10 falls back to fixed coordinates and requests station info,
 * and 18 queues 9 to clear the loading state. Only code 7 reaches the tail that clears
 * highStation, cityData and indexData, and unknown codes do nothing.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import com.example.testandroid.androidapp.data.AQIData;
import com.example.testandroid.androidapp.data.WeatherDayData;
import com.example.testandroid.androidapp.utils.AqiHelper;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.List;

final class FragmentCityHandler extends Handler {
    final FragmentCity city;

    FragmentCityHandler(FragmentCity cv) {
        super();
        city = cv;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                FragmentCity.showSurfaceData(city);
                return;
            case 1:
                FragmentCity.loadNearestHighStation(city);
                return;
            case 2:
                // Uses the nearest station's code rather than the station's own code, and passes
                // false where the weather-label click passes true. The station must already be
                // set.
                city.loadHighStationData(city.station.nearStationCode, false);
                return;
            case 3:
                // A null or empty station code silently skips the time-profile load.
                if (city.station.stationCode != null && !city.station.stationCode.equals("")) {
                    city.loadTimeProfile(city.station.stationCode);
                    return;
                } else {
                    return;
                }
            case 4:
                // Only null is checked here, so an empty nearest code still triggers a load,
                // unlike case 3.
                if (city.station.nearStationCode != null) {
                    city.loadTimeProfile(city.station.nearStationCode);
                    return;
                } else {
                    return;
                }
            case 5:
                // With point data present, points show only when status_code is "0" and GFS data
                // exists; otherwise nothing changes. Without point data, showPointData is called
                // with false.
                if (city.cityPointData != null) {
                    if (city.cityPointData.status_code.equals("0") && city.cityPointData.data != null && city.cityPointData.data.GFS != null) {
                        FragmentCity.showPointData(city, true);
                    }
                    return;
                }
                FragmentCity.showPointData(city, false);
                return;
            case 6:
                ToastUtils.showToast(city.getActivity(), "获取数据失败，请检查网络");
                return;
            case 7:
                // The only case that breaks instead of returning, so it alone reaches the field
                // clearing after the switch.
                break;
            case 8:
                // Advances playback one step per message. Each step reposts message 8 after 1000
                // ms, giving one step per second. Example: with a max of 24 and playProgress at
                // 24, the increment gives 25 > 24, so togglePlay runs and no repost happens,
                // ending the loop.
                city.playProgress++;
                if (city.playProgress > city.timeSeekBar.getMax()) {
                    city.togglePlay();
                } else {
                    city.timeSeekBar.setProgress(city.playProgress);
                    city.timerHandler.sendEmptyMessageDelayed(8, 1000);
                }
                return;
            case 9:
                // Clears the loading state and also hides the progress bar.
                FragmentCity.clearLoading(city);
                city.progressBar.setVisibility(View.GONE);
                return;
            case 10:
                // fall back to default coordinates when no station is known
                if (city.station.stationCode == null || city.station.stationCode.equals("")) {
                    city.station.lat = 39.93;
                    city.station.lng = 116.28;
                    // The concatenation gives the plain double text, so 39.93 becomes "39.93".
                    city.latText = "" + city.station.lat;
                    city.lngText = "" + city.station.lng;
                    city.loadStationInfo();
                    return;
                }
                return;
            case 11:
                city.loadSurfData();
                return;
            case 12:
                // The data is stored before parsing, so it stays set even when the panel is hidden
                // just below.
                city.aqiData = (AQIData) msg.obj;
                if (city.aqiLayout.getVisibility() == View.GONE) {
                    city.aqiLayout.setVisibility(View.VISIBLE);
                }
                // Only the first list entry is used. An empty list or a non-numeric aqi hides the
                // panel.
                int aqi;
                try {
                    aqi = Integer.parseInt(city.aqiData.data.aqidatalist.get(0).aqi);
                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                    city.hideAqi();
                    return;
                }
                // The ranges map 0–50 to optimal, 51–100 to good, 101–150 to light, 151–200 to
                // moderate, 201–300 to high and above 300 to serious. Example: 120 misses the
                // first two ranges and lands on aqi_light_pollution. A negative value matches no
                // range and reaches -9999.
                city.aqiIcon.setImageResource((aqi < 0 || aqi > 50) ?
                        ((aqi < 51 || aqi > 100)
                                ? ((aqi < 101 || aqi > 150)
                                ? ((aqi < 151 || aqi > 200)
                                ? ((aqi < 201 || aqi > 300) ?
                                ((aqi > 300) ?
                                        R.drawable.aqi_serious_pollution
                                        : -9999)
                                : R.drawable.aqi_high_levels_of_pollution)
                                : R.drawable.aqi_moderate_pollution)
                                : R.drawable.aqi_light_pollution)
                                : R.drawable.aqi_good) : R.drawable.aqi_optimal);
                city.aqiValue.setText(String.valueOf(aqi));
                city.aqiDesc.setText(AqiHelper.describeAqi(aqi));
                return;
            case 13:
                city.hideAqi();
                return;
            case 14:
                // Resets the summary to a no-data state: placeholder texts, no weather icon, and
                // the wind views and forecast row hidden.
                city.cityNameText.setText("暂无数据");
                city.weatherIcon.setImageBitmap(null);
                city.windDirText.setVisibility(View.GONE);
                city.windSpeedText.setVisibility(View.GONE);
                city.windIcon.setVisibility(View.GONE);
                city.issueDateText.setText("无数据");
                city.weatherDataText.setText("--℃");
                if (city.llForecast.getVisibility() == View.VISIBLE) {
                    city.llForecast.setVisibility(View.GONE);
                    return;
                }
                return;
            case 15:
                // ForecastCallback posts a List<WeatherDayData> here. The first day fills the
                // "one" views and the second fills the "two" views. A list of any other size
                // leaves the row as it was.
                List<WeatherDayData> days = (List<WeatherDayData>) msg.obj;
                if (days != null && days.size() == 2) {
                    if (city.llForecast.getVisibility() == View.GONE) {
                        city.llForecast.setVisibility(View.VISIBLE);
                    }
                    WeatherDayData day = days.get(0);
                    city.tvDayOne.setText(day.dayDesc);
                    city.tvDayOneTt.setText(day.tt);
                    city.tvDayOneWw.setText(day.ww);
                    city.ivDayOneWw
                            .setImageResource(WeatherIconUtils.getIconResId(day.ww));
                    WeatherDayData day2 = days.get(1);
                    city.tvDayTwo.setText(day2.dayDesc);
                    city.tvDayTwoTt.setText(day2.tt);
                    city.tvDayTwoWw.setText(day2.ww);
                    city.ivDayTwoWw
                            .setImageResource(WeatherIconUtils.getIconResId(day2.ww));
                    return;
                }
                return;
            case 16:
                if (city.llForecast.getVisibility() == View.VISIBLE) {
                    city.llForecast.setVisibility(View.GONE);
                    return;
                }
                return;
            case 17:
                // The payload must be a String; a null payload is ignored.
                String weatherType = (String) msg.obj;
                if (weatherType != null) {
                    FragmentCity.loadHighIndex(city, weatherType);
                    return;
                }
                return;
            case 18:
                // Message 9 is only queued, so the weather label is shown before the loading state
                // is cleared.
                city.timerHandler.sendEmptyMessage(9);
                FragmentCity.showWeatherLabel(city);
                return;
            default:
                return;
        }

        // Reached only through case 7's break.
        city.highStation = null;
        city.cityData = null;
        city.indexData = null;
    }
}
