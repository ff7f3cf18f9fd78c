/*
 * Refreshes the hourly charts from data the forecast fragment already holds, and switches the
 * fragment between its error and no-data scenes. Message 1 trims past points from the front of
 * either the weather lists or the wind-direction lists, then hands what is left to the rain bar
 * chart or the line chart. Messages 110 and 111 update the stored error text and the scene shown.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Calendar;
import java.util.Iterator;

/**
 * 曲线刷新的Handler
 */
final class ChartRefreshHandler extends Handler {

    final ForecastFragment fragment;

    ChartRefreshHandler(ForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        String errorString;

        // Case 1 runs at most one of its two branches, because the first needs showWind false and
        // the second needs it true; the city label is set either way.
        switch (msg.what) {
            case 1:
                fragment.currentCityText.setText(fragment.station.cityName);
                if (!fragment.showWind && fragment.weatherKeys != null && fragment.weatherValues != null) {
                    //更新非风向数据

                    fragment.currentHour = fragment.calendar.get(Calendar.HOUR_OF_DAY);
                    fragment.currentDay = fragment.calendar.get(Calendar.DAY_OF_MONTH);
                    // The day check adds 24 hours once when today differs from the start day; e.g.
                    // start hour 20 and now hour 2 on the next day give a current hour of 26.
                    if (fragment.currentDay != fragment.forecastStartDay) {
                        fragment.currentHour += 24;
                    }
                    // Points are three hours apart, so integer division counts whole steps since
                    // the start; continuing the example, (26 - 20) / 3 = 2.
                    int finalPoint = (fragment.currentHour - fragment.forecastStartHour) / 3;//当前时间与数据时间的点数间隔

                    // Past one step, finalPoint - 1 entries are removed in place from the front of
                    // both lists, so the first kept point is the one just before now; finalPoint 2
                    // drops one key and one value. The hasNext checks stop early on a short list
                    // instead of throwing.
                    if (finalPoint > 1) {
                        Iterator<String> iterX = fragment.weatherKeys.iterator();
                        Iterator<String> iterY = fragment.weatherValues.iterator();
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

                    // Only one chart is shown at a time, so the other chart is hidden before this
                    // one gets its data; invalidate makes the view draw again with it.
                    if (fragment.showRain) {//刷新降水柱状图
                        if (fragment.hourChart.getVisibility() == View.VISIBLE) {
                            fragment.hourChart.setVisibility(View.INVISIBLE);
                        }

                        fragment.rainBarChart.setWeatherData(fragment.forecastStartHour, finalPoint,
                                fragment.weatherKeys, fragment.weatherValues);

                        fragment.rainBarChart.invalidate();

                    } else {//刷新折线图
                        if (fragment.rainBarChart.getVisibility() == View.VISIBLE) {
                            fragment.rainBarChart.setVisibility(View.INVISIBLE);
                        }

                        fragment.hourChart.setWindData(fragment.showWind, fragment.forecastStartHour,
                                finalPoint, fragment.weatherKeys, fragment.weatherValues);
                        fragment.hourChart.invalidate();
                    }
                }

                // The wind-direction lists are trimmed the same way and are always drawn on the
                // line chart.
                if (fragment.showWind && fragment.windDirKeys != null && fragment.windDirValues != null) {
                    //更新风向数据

                    fragment.currentHour = fragment.calendar.get(Calendar.HOUR_OF_DAY);
                    fragment.currentDay = fragment.calendar.get(Calendar.DAY_OF_MONTH);
                    if (fragment.currentDay != fragment.forecastStartDay) {
                        fragment.currentHour += 24;
                    }
                    int finalPoint = (fragment.currentHour - fragment.forecastStartHour) / 3;//当前时间与数据时间的点数间隔

                    if (finalPoint > 1) {
                        Iterator<String> iterX = fragment.windDirKeys.iterator();
                        Iterator<String> iterY = fragment.windDirValues.iterator();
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

                    //刷新风向折线图
                    fragment.hourChart.setWindData(fragment.showWind, fragment.forecastStartHour, finalPoint,
                            fragment.windDirKeys, fragment.windDirValues);
                    fragment.hourChart.invalidate();
                }
                break;

            // The error text travels in obj. Null or empty text clears errorText and shows the
            // no-data scene; any other text is stored and shown.
            case 110:
                errorString = (String) msg.obj;
                if (errorString == null || errorString.equals("")) {
                    fragment.errorText = null;
                    ForecastFragment.showNoDataScene(fragment);
                } else {
                    fragment.errorText = errorString;
                    ForecastFragment.updateScene(fragment, fragment.errorText);
                }
                break;
            // Clears the stored error and shows the no-data scene without reading obj.
            case 111:
                fragment.errorText = null;
                ForecastFragment.showNoDataScene(fragment);
                break;
            default:
                break;
        }//end of switch
    }//end of handleMessage


}
