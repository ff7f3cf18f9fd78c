/*
 * Fills ActivityForecast from an hourly-forecast response by writing parsed results straight into
 * the activity's fields. When parsing succeeds it sets the forecast time, day and hour, the
 * station's name and coordinates, and on a first load of a non-airport station it takes the
 * station code and calls loadWeatherData. When parsing gives null it empties the chart lists and
 * posts redraw messages. Both outcomes end in loadSelectedElements.
 */
package com.example.testandroid.androidapp.activity;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class ForecastActivityListener implements StringResultListener {
    /**
     * Activity whose fields this listener reads and writes; no state is kept here.
     */
    final ActivityForecast activity;

    ForecastActivityListener(ActivityForecast activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        this.activity.hourData = ResponseParser.parseHourForecast(result);
        if (this.activity.hourData != null) {
            this.activity.timeLabel = this.activity.hourData.getForecastTime();
            if (!this.activity.timeLabel.equals("")) {
                // Characters 8–9 of the label are the hour and 6–7 the day, so a label with "02"
                // at 6–7 and "14" at 8–9 gives forecastDay 2 and forecastHour 14. An empty label
                // leaves the previous hour and day in place.
                String cTime = this.activity.timeLabel.substring(8, 10);
                this.activity.forecastHour = Integer.parseInt(cTime);
                this.activity.forecastDay = Integer.parseInt(this.activity.timeLabel.substring(6, 8));
            }
            if (!this.activity.station.isAirport) {
                // Non-airport stations take the parsed city name, or a fixed fallback name when it
                // is null or empty; airport stations keep the name they have.
                if (this.activity.hourData.getCityName() == null || this.activity.hourData.getCityName().equals("")) {
                    this.activity.station.cityName = "无名气象站";
                } else {
                    this.activity.station.cityName = this.activity.hourData.getCityName();
                }
            }
            this.activity.station.lat = this.activity.hourData.lat;
            this.activity.station.lng = this.activity.hourData.lng;
            // firstLoad is cleared before the fetch, so later successes skip this branch unless
            // firstLoad is set again; airport stations never enter it.
            if (this.activity.firstLoad && !this.activity.station.isAirport) {
                this.activity.firstLoad = false;
                if (!this.activity.station.isAirport) {
                    if (!(this.activity.hourData.getCityName() == null || this.activity.hourData.getCityName().equals(""))) {
                        this.activity.station.cityName = this.activity.hourData.getCityName();
                    }
                }
                this.activity.station.stationCode = this.activity.hourData.station_code;
                this.activity.loadWeatherData();
            }
        } else {
            // With nothing parsed, each existing list is emptied, then what 1 goes to textHandler
            // and what 0 to chartHandler so the views redraw without stale values.
            if (this.activity.wwKeys != null) {
                this.activity.wwKeys.clear();
                this.activity.textHandler.sendEmptyMessage(1);
            }
            if (this.activity.wwValues != null) {
                this.activity.wwValues.clear();
                this.activity.textHandler.sendEmptyMessage(1);
            }
            if (this.activity.timeKeys != null) {
                this.activity.timeKeys.clear();
                this.activity.chartHandler.sendEmptyMessage(0);
            }
            if (this.activity.valueList != null) {
                this.activity.valueList.clear();
                this.activity.chartHandler.sendEmptyMessage(0);
            }
        }
        this.activity.loadSelectedElements();
    }

    /**
     * A failed request leaves every activity field as it was.
     */
    @Override
    public final void onFailure() {
    }
}
