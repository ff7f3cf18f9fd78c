/*
 * Handler that fills WeatherActivity's forecast sections by message code: 0 builds the hourly
 * list, 1 shows the hourly no-data state, 2 builds the day cards, and 3 shows the daily no-data
 * state. For 0 it turns each element map of hourForecast into activity fields, passes them with
 * hours and updateTime to a new WeatherHourAdapter, and writes the release time. For 2 it pairs
 * alternating entries of dayForecastList into DayForecastData, with dates, weekdays and
 * sunrise/sunset times computed from the station's position, then shows them and wires the detail
 * click. The handler reads and writes activity fields directly, so those fields must be set before
 * the message is sent.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.testandroid.androidapp.adapter.WeatherHourAdapter;
import com.example.testandroid.androidapp.city.SunriseSunsetCalculator;
import com.example.testandroid.androidapp.data.CityDayForecastData;
import com.example.testandroid.androidapp.data.DayForecastData;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

final class WeatherMessageHandler extends Handler {
    /**
     * DayDetailClickListener reaches the activity through this field to start the detail screen.
     */
    final WeatherActivity activity;

    WeatherMessageHandler(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 0 with a null hourForecast changes nothing, leaving the previous section
            // state on screen.
            case 0:
                //小时天气
                if (activity.hourForecast != null) {
                    activity.hsvHourData.setVisibility(View.VISIBLE);
                    activity.tvNoHourData.setVisibility(View.GONE);

                    // The weather-text and wind-direction-text maps go through sortHourValues; the
                    // numeric maps go through parseHourValues with a tag string.
                    activity.textValues = WeatherActivity.sortHourValues(activity, activity.hourForecast.getElemStringMapWW());
                    activity.windDirectionTexts = WeatherActivity.sortHourValues(activity, activity.hourForecast.getElemStringMapWDF());
                    activity.windDirections = WeatherActivity.parseHourValues(activity, activity.hourForecast.getElemStringMapWD(), "WD");
                    activity.windSpeeds = WeatherActivity.parseHourValues(activity, activity.hourForecast.getElemStringMapWS(), "WS");
                    activity.lowCloudCovers = WeatherActivity.parseHourValues(activity, activity.hourForecast.getElemStringMapCNL(), "CNL");
                    activity.temperatures = WeatherActivity.parseHourValues(activity, activity.hourForecast.getElemStringMapTT(), "WS");
                    activity.visibilities = WeatherActivity.parseHourValues(activity, activity.hourForecast.getElemStringMapVIS(), "WS");
                    activity.cloudCovers = WeatherActivity.parseHourValues(activity, activity.hourForecast.getElemStringMapCN(), "CNL");
                    activity.rainfalls = WeatherActivity.parseHourValues(activity, activity.hourForecast.getElemStringMapRN(), "RN");
                    activity.humidities = WeatherActivity.parseHourValues(activity, activity.hourForecast.getElemStringMapRH(), "RH");

                    // The adapter takes every list by position, so the argument order must match
                    // WeatherHourAdapter's constructor. A new adapter replaces the old one on each
                    // message 0.
                    WeatherHourAdapter adapter = new WeatherHourAdapter(activity, activity.hours, activity.textValues,
                            activity.windDirectionTexts, activity.windDirections, activity.windSpeeds,
                            activity.lowCloudCovers, activity.humidities, activity.temperatures,
                            activity.visibilities, activity.cloudCovers, activity.rainfalls,
                            activity.updateTime);
                    activity.rvWeatherHour.setAdapter(adapter);

                    // The update label is shown even when updateTime is null, in which case it
                    // gets the placeholder text.
                    activity.tvHourUpdate.setVisibility(View.VISIBLE);
                    if (activity.updateTime != null) {
                        // Built from Joda patterns for year, month and day, then getAmPm applied
                        // to the 24-hour "HH" value.
                        activity.tvHourUpdate.setText(
                                activity.updateTime.toString("yyyy")
                                        + "年" + activity.updateTime.toString("MM") + "月"
                                        + activity.updateTime.toString("dd") + "日 "
                                        + WeatherActivity.getAmPm(activity.updateTime.toString("HH"))
                                        + "发布");
                    } else {
                        activity.tvHourUpdate.setText("发布时间: --");
                    }
                }
                break;
            // Hides the hourly list and its update label and shows the no-data text.
            case 1:
                activity.hsvHourData.setVisibility(View.GONE);
                activity.tvNoHourData.setVisibility(View.VISIBLE);
                activity.tvHourUpdate.setVisibility(View.GONE);
                break;
            // All three of hourIndexList, dayForecastList and forecastDate must be non-null;
            // otherwise message 2 changes nothing.
            case 2:
                //天气趋势
                if (activity.hourIndexList != null && activity.dayForecastList != null && activity.forecastDate != null) {
                    activity.llDayData.setVisibility(View.VISIBLE);
                    activity.tvNoDayData.setVisibility(View.GONE);

                    //奇数项与偶数项分开存放
                    List<Integer> filteredHourIndexList = new ArrayList<Integer>();
                    List<CityDayForecastData> filteredDayList24 = new ArrayList<CityDayForecastData>();
                    List<CityDayForecastData> filteredNightList12 = new ArrayList<CityDayForecastData>();
                    List<DayForecastData> forecastDataList = new ArrayList<DayForecastData>();
                    // Odd indices supply the day entries and their hour indexes; even indices
                    // supply the night entries, so 0 pairs with 1, 2 with 3, and so on. With five
                    // entries there are two day items and three night items, and only the first
                    // two night items are used. dayForecastList must be at least as long as
                    // hourIndexList, because both are read by the same index with no catch.
                    for (int i = 0; i < activity.hourIndexList.size(); i++) {
                        if (i%2 == 1) {
                            filteredHourIndexList.add(activity.hourIndexList.get(i));
                            filteredDayList24.add(activity.dayForecastList.get(i));
                        } else {
                            filteredNightList12.add(activity.dayForecastList.get(i));
                        }
                    }

                    // One DayForecastData is built for each odd-index entry.
                    for (int i = 0; i < filteredHourIndexList.size(); i++) {
                        DayForecastData forecastData = new DayForecastData();
                        int index = filteredHourIndexList.get(i);
                        // When getHourOfDay() returns 8, the hour index is lowered by 24 before
                        // it is passed to plusHours(). For example, 36 becomes 12.
                        DateTime dateTime = activity.forecastDate.getHourOfDay() == 8
                                ? activity.forecastDate.plusHours(index - 24) : activity.forecastDate.plusHours(index);
                        // day is "MM/dd". week is Joda's ISO day of week, where 1 is Monday and 7
                        // is Sunday.
                        forecastData.day = dateTime.toString("MM") + "/" + dateTime.toString("dd");
                        forecastData.week = dateTime.getDayOfWeek();
                        forecastData.desc = activity.station.cityName + dateTime.toString("dd") + "日信息";
                        // The calculator gets the shifted date's year, month and day, then the
                        // station's lng followed by lat.
                        SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), activity.station.lng, activity.station.lat);
                        forecastData.sunrise = calculator.getRiseTime();
                        forecastData.sunset = calculator.getSetTime();

                        // WW12 comes from the night entry. Every other value comes from the day
                        // entry, including WW24, which is taken from the day's WW12.
                        CityDayForecastData night = filteredNightList12.get(i);
                        CityDayForecastData day = filteredDayList24.get(i);
                        forecastData.MXTValue = day.getMXTValue();
                        forecastData.MITValue = day.getMITValue();
                        forecastData.WW12 = night.getWW12();
                        forecastData.WW24 = day.getWW12();
                        forecastData.WD24 = day.getWD12();
                        forecastData.WS24 = day.getWS12();
                        forecastData.MXRHValue = day.getMXRHValue();
                        forecastData.MIRHValue = day.getMIRHValue();
                        forecastData.RN12Value = day.getRN12Value();
                        forecastData.RN24Value = day.getRN24Value();
                        forecastData.CNL12Value = day.getCNL12Value();
                        forecastData.CN12Value = day.getCN12Value();

                        forecastDataList.add(forecastData);
                    }

                    // The day cards are drawn from the same odd-index hour list and the data just
                    // built.
                    WeatherActivity.showDayForecasts(activity, filteredHourIndexList, forecastDataList);
                    activity.llDayDetail.setClickable(true);
                    // The listener keeps this handler and the built list, so a click opens the
                    // detail screen with these exact items.
                    activity.llDayDetail.setOnClickListener(new DayDetailClickListener(this, forecastDataList));
                    activity.tvDayUpdate.setVisibility(View.VISIBLE);
                    if (activity.forecastDate != null) {
                        // Same release-time format as the hourly label, here taken from
                        // forecastDate.
                        activity.tvDayUpdate.setText(
                                activity.forecastDate.toString("yyyy")
                                        + "年" + activity.forecastDate.toString("MM") + "月"
                                        + activity.forecastDate.toString("dd") + "日 "
                                        + WeatherActivity.getAmPm(activity.forecastDate.toString("HH"))
                                        + "发布");
                    } else {
                        activity.tvDayUpdate.setText("发布时间: --");
                    }
                }
                break;
            // Hides the daily section and makes llDayDetail unclickable, so the listener set by
            // message 2 no longer fires.
            case 3:
                activity.llDayData.setVisibility(View.GONE);
                activity.tvNoDayData.setVisibility(View.VISIBLE);
                activity.llDayDetail.setClickable(false);
                activity.tvDayUpdate.setVisibility(View.GONE);
                break;
        }
    }
}
