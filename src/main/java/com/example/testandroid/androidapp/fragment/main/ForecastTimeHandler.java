/*
 * Sets the hourly title from the forecast time and unit label. On message 0 it shows either the
 * rain bar chart or the line chart and feeds it the hourly values with past points trimmed. When
 * either list is null, both charts are hidden.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Calendar;
import java.util.Iterator;

/**
 * 预报标题设置的Handler
 */
final class ForecastTimeHandler extends Handler {

    final ForecastFragment fragment;

    ForecastTimeHandler(ForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        // lastLocation is split into year at 0-3, month at 4-5, day at 6-7 and hour at 8-9; when
        // it is null, the previous title parts are kept.
        if (fragment.lastLocation != null) {
            fragment.emptyTempText = fragment.lastLocation.substring(0, 4);
            fragment.emptyValueText = fragment.lastLocation.substring(4, 6);
            fragment.emptyWindText = fragment.lastLocation.substring(6, 8);
            fragment.emptyHumidityText = fragment.lastLocation.substring(8, 10);
        }

        // An empty unit label defaults to degrees Celsius.
        if ("".equals(fragment.cityLabel)) {
            fragment.cityLabel = "℃";
        }

        // 设置标题
        fragment.hourTitle.setText("发布时间" + fragment.emptyTempText + "年" + fragment.emptyValueText + "月" + fragment.emptyWindText + "日 " + fragment.emptyHumidityText + "时（数据单位：" + fragment.cityLabel + "）");

        // The title is set before this switch, so every message refreshes it, while only what 0
        // touches the charts.
        switch (msg.what) {
            case 0://更新逐时曲线

                if (fragment.yValues != null && fragment.timeLabels != null) {
                    // Exactly one chart is left visible: the bar chart for rain, the line chart
                    // otherwise.
                    if (fragment.showRain) {//显示降水
                        if (fragment.rainBarChart.getVisibility() == View.INVISIBLE) {
                            fragment.rainBarChart.setVisibility(View.VISIBLE);
                        }
                        if (fragment.hourChart.getVisibility() == View.VISIBLE) {
                            fragment.hourChart.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        if (fragment.rainBarChart.getVisibility() == View.VISIBLE) {
                            fragment.rainBarChart.setVisibility(View.INVISIBLE);
                        }
                        if (fragment.hourChart.getVisibility() == View.INVISIBLE) {
                            fragment.hourChart.setVisibility(View.VISIBLE);
                        }
                    }

                    fragment.currentHour = fragment.calendar.get(Calendar.HOUR_OF_DAY);
                    fragment.currentDay = fragment.calendar.get(Calendar.DAY_OF_MONTH);
                    // A different day of month, including the first day of the next month, means
                    // now is past midnight of the start day, so 24 is added to keep hours
                    // comparable; only one day of rollover is covered.
                    if (fragment.currentDay != fragment.forecastStartDay) {
                        fragment.currentHour += 24;
                    }

                    // Points are three hours apart; e.g. start hour 14 and now hour 19 on the same
                    // day give (19 - 14) / 3 = 1, so nothing is trimmed and isCurrentTime stays
                    // true.
                    int finalPoint = (fragment.currentHour - fragment.forecastStartHour) / 3;//当前时间与数据时间的点数间隔

                    boolean isCurrentTime = true;//当前时间与数据时间小于3小时
                    // Past one step, finalPoint - 1 leading entries are removed in place from both
                    // lists; e.g. finalPoint 3 drops two labels and two values, and the chart is
                    // told the data is not current.
                    if (finalPoint > 1) {
                        isCurrentTime = false;
                        Iterator<String> iterX = fragment.timeLabels.iterator();
                        Iterator<Double> iterY = fragment.yValues.iterator();
                        int number_of_not_now_point = Math.abs(finalPoint - 1);
                        for (int i = 0; iterX.hasNext() && i < number_of_not_now_point; i++) {
                            iterX.next();
                            iterX.remove();
                        }
                        for (int j = 0; iterY.hasNext() && j < number_of_not_now_point; j++) {
                            iterY.next();
                            iterY.remove();
                        }
                    }

                    // The wind axis bounds are widened from the data range; e.g. max 10 and min 2
                    // give ceil(24) = 24 and floor(-1) = -1.
                    if (fragment.showWind) {
                        fragment.hourChart.setForecastData(fragment.showUnused, isCurrentTime, fragment.hourForecastData,
                                fragment.forecastStartHour, finalPoint, fragment.yValues, fragment.timeLabels,
                                (int) Math.ceil(fragment.maxValue * 1.8 + 6),
                                (int) Math.floor(fragment.minValue - 3));

                    } else if (fragment.showRain) {
                        // The rain bar chart gets the raw maximum with no added margin.
                        fragment.rainBarChart.setData(fragment.showUnused, isCurrentTime, fragment.hourForecastData,
                                fragment.forecastStartHour, finalPoint, fragment.yValues, fragment.timeLabels, fragment.maxValue);

                    } else {
                        // The default line chart uses a smaller margin; e.g. max 10 and min 2 give
                        // ceil(20) = 20 and floor(0) = 0.
                        fragment.hourChart.setForecastData(fragment.showUnused, isCurrentTime, fragment.hourForecastData,
                                fragment.forecastStartHour, finalPoint, fragment.yValues, fragment.timeLabels,
                                (int) Math.ceil(fragment.maxValue * 1.5 + 5),
                                (int) Math.floor(fragment.minValue - 2));
                    }
                } else {
                    if (fragment.hourChart.getVisibility() == View.VISIBLE) {
                        fragment.hourChart.setVisibility(View.INVISIBLE);
                    }

                    if (fragment.rainBarChart.getVisibility() == View.VISIBLE) {
                        fragment.rainBarChart.setVisibility(View.INVISIBLE);
                    }
                }
                break;

            default:
                break;
        }//end of switch
    }
}
