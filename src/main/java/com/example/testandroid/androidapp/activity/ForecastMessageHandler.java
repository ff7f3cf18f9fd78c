/*
 * Dispatches on msg.what to update the forecast screen of ActivityForecast, whose fields hold all
 * the state it reads and writes. Code 1 sets the city label, works out how many 3-hour steps lie
 * between the forecast hour and the hour in activity.calendar, drops entries from the front of the
 * chart lists by that count, and hands the rest to the rain chart or the hour chart. Code 110
 * shows the weather scene for the city name in msg.obj, or the default scene when that name is
 * empty. Code 111 always shows the default scene.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Calendar;
import java.util.Iterator;

final class ForecastMessageHandler extends Handler {
    final ActivityForecast activity;

    ForecastMessageHandler(ActivityForecast forecast) {
        this.activity = forecast;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    this.activity.currentCityText.setText(this.activity.station.cityName);
                    // This block handles the ww lists only while wind is off; the wd block below
                    // needs showWind set, so at most one of the two runs per message.
                    if (!this.activity.showWind && this.activity.wwKeys != null && this.activity.wwValues != null) {
                        // forecastHour and forecastDay hold the forecast's hour and day, parsed by
                        // ForecastActivityListener.
                        this.activity.currentHour = this.activity.calendar.get(Calendar.HOUR_OF_DAY);
                        this.activity.currentDay = this.activity.calendar.get(Calendar.DAY_OF_MONTH);
                        // The current hour is shifted by 24 only when today's day-of-month
                        // differs from the forecast's day. For example, a forecast at hour 20 read
                        // at 02:00 the next day, also on the 1st of the next month, gives 26, so
                        // (26-20)/3 = 2.
                        if (this.activity.currentDay != this.activity.forecastDay) {
                            this.activity.currentHour += 24;
                        }
                        // Integer division truncates, so 5 hours gives 1 step. A calendar hour
                        // behind the forecast hour on the same day gives a negative count, and any
                        // day other than forecastDay counts as exactly one day later.
                        int maxTimeInterval = (this.activity.currentHour - this.activity.forecastHour) / 3;
                        if (maxTimeInterval > 1) {
                            Iterator keys = this.activity.wwKeys.iterator();
                            Iterator values = this.activity.wwValues.iterator();
                            // Removes count−1 entries from the front of each list, so 2 steps drop
                            // one key and its value and 4 steps drop three; each loop stops early
                            // if its list runs out. The lists belong to the activity, so every
                            // handled message trims again from what is left.
                            int removeCount = Math.abs(maxTimeInterval - 1);
                            for (int i = 0; keys.hasNext() && i < removeCount; i++) {
                                keys.next();
                                keys.remove();
                            }
                            for (int i2 = 0; values.hasNext() && i2 < removeCount; i2++) {
                                values.next();
                                values.remove();
                            }
                        }
                        // With showRain set, the rain chart gets the ww data and the hour chart is
                        // hidden. Otherwise the hour chart draws the ww data with showWind false
                        // and the rain chart is hidden.
                        if (this.activity.showRain) {
                            // Only one of the two charts is left showing.
                            if (this.activity.hourChart.getVisibility() == View.VISIBLE) {
                                this.activity.hourChart.setVisibility(View.INVISIBLE);
                            }
                            this.activity.rnChart.setWeatherData(this.activity.forecastHour, maxTimeInterval, this.activity.wwKeys, this.activity.wwValues);
                            this.activity.rnChart.invalidate();
                        } else {
                            if (this.activity.rnChart.getVisibility() == View.VISIBLE) {
                                this.activity.rnChart.setVisibility(View.INVISIBLE);
                            }
                            this.activity.hourChart.setWindData(this.activity.showWind, this.activity.forecastHour, maxTimeInterval, this.activity.wwKeys, this.activity.wwValues);
                            this.activity.hourChart.invalidate();
                        }
                    }
                    // Wind mode repeats the same step count and trimming on the wd lists and
                    // always draws on the hour chart.
                    if (this.activity.showWind && this.activity.wdKeys != null && this.activity.wdValues != null) {
                        this.activity.currentHour = this.activity.calendar.get(Calendar.HOUR_OF_DAY);
                        this.activity.currentDay = this.activity.calendar.get(Calendar.DAY_OF_MONTH);
                        if (this.activity.currentDay != this.activity.forecastDay) {
                            this.activity.currentHour += 24;
                        }
                        int timeInterval = (this.activity.currentHour - this.activity.forecastHour) / 3;
                        if (timeInterval > 1) {
                            Iterator wdKeyIterator = this.activity.wdKeys.iterator();
                            Iterator wdValueIterator = this.activity.wdValues.iterator();
                            int removeCount1 = Math.abs(timeInterval - 1);
                            for (int i3 = 0; wdKeyIterator.hasNext() && i3 < removeCount1; i3++) {
                                wdKeyIterator.next();
                                wdKeyIterator.remove();
                            }
                            for (int i4 = 0; wdValueIterator.hasNext() && i4 < removeCount1; i4++) {
                                wdValueIterator.next();
                                wdValueIterator.remove();
                            }
                        }
                        this.activity.hourChart.setWindData(this.activity.showWind, this.activity.forecastHour, timeInterval, this.activity.wdKeys, this.activity.wdValues);
                        this.activity.hourChart.invalidate();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 110:
                // msg.obj must be a String or null here; null or empty clears cityName and shows
                // the default scene.
                String cityName = (String) msg.obj;
                if (cityName == null || cityName.equals("")) {
                    this.activity.cityName = null;
                    this.activity.showDefaultScene();
                    return;
                }
                this.activity.cityName = cityName;
                this.activity.showWeatherScene(this.activity.cityName);
                return;
            case 111:
                this.activity.cityName = null;
                this.activity.showDefaultScene();
                return;
            default:
                return;
        }
    }
}
