/*
 * Radio-group listener that picks the element shown in ActivityForecast's hourly chart. It resets
 * the element flags, sets the flag for the checked button with its unit text (stored in
 * currentCity) and the showExtra flag, and rewrites the title. It then asks the activity to load
 * the selected element.
 */
package com.example.testandroid.androidapp.activity;

import android.widget.RadioGroup;

import com.example.testandroid.androidapp.R;

final class ForecastUnitSwitchListener implements RadioGroup.OnCheckedChangeListener {

    final ActivityForecast activity;

    ForecastUnitSwitchListener(ActivityForecast activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // resetElementFlags() runs first. The switch then sets one flag for each listed button id;
        // an unlisted id sets none but still reaches the title and reload below.
        activity.resetElementFlags();
        switch (checkedId) {
            case R.id.TTButton:
                activity.showTemp = true;
                activity.currentCity = "℃";
                activity.showExtra = false;
                break;
            case R.id.WSButton:
                activity.showWind = true;
                activity.currentCity = "米/秒";
                // showExtra is true only for wind and rain, the same two cases where
                // ForecastChartHandler draws without extra bounds logic or on rnChart.
                activity.showExtra = true;
                break;
            case R.id.VISButton:
                activity.showVisibility = true;
                activity.currentCity = "千米";
                activity.showExtra = false;
                break;
            case R.id.RNButton:
                activity.showRain = true;
                activity.currentCity = "毫米";
                activity.showExtra = true;
                break;
            // CNL and CN share the unit 成 but set different flags.
            case R.id.CNLButton:
                activity.showPrecipitation = true;
                activity.currentCity = "成";
                activity.showExtra = false;
                break;
            case R.id.CNButton:
                activity.showCloudCover = true;
                activity.currentCity = "成";
                activity.showExtra = false;
                break;
            case R.id.RHButton:
                activity.showHumidity = true;
                activity.currentCity = "%";
                activity.showExtra = false;
                break;
        }

        // The year, month, day and hour pieces come from the last timeLabel parse in
        // ForecastChartHandler; only the unit part changes here.
        activity.hourTitle.setText("发布时间" + activity.emptyTextLong + "年" + activity.emptyTextShort + "月" + activity.emptyTextA
                + "日 " + ActivityForecast.getAmPm(activity.emptyTextB) + "（数据单位：" + activity.currentCity + "）");

        // Runs last, after the flag and unit are set, so the load sees the new selection.
        activity.loadSelectedElements();
    }
}
