/*
 * Handler that redraws ActivityForecast's hourly chart. Every message first rebuilds the
 * release-time title from timeLabel and the unit text. For message 0 with value and time-key lists
 * present, it shows rnChart for rain or hourChart for any other element. It then removes leading
 * entries based on how many 3-hour steps have passed since forecastHour, and passes the lists with
 * axis bounds to the visible chart. Without data it hides both charts. Any exception is caught and
 * printed, so a short label or a failing chart call can leave the screen partly updated instead of
 * crashing.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Calendar;
import java.util.Iterator;

final class ForecastChartHandler extends Handler {

    final ActivityForecast activity;

    ForecastChartHandler(ActivityForecast activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            // Set to true only when coverage is 1 or less, which means the trimming step is
            // skipped. The chart receives this flag.
            boolean notTrimmed = false;

            // timeLabel is cut into year (0–3), month (4–5), day (6–7) and hour (8–9). A label
            // shorter than 10 characters throws, and the catch below skips the rest. A null label
            // reuses the previous pieces.
            if (activity.timeLabel != null) {
                activity.emptyTextLong = activity.timeLabel.substring(0, 4);
                activity.emptyTextShort = activity.timeLabel.substring(4, 6);
                activity.emptyTextA = activity.timeLabel.substring(6, 8);
                activity.emptyTextB = activity.timeLabel.substring(8, 10);
            }
            // currentCity holds the unit shown in the title, which ForecastUnitSwitchListener
            // sets; an empty value falls back to ℃.
            if ("".equals(activity.currentCity)) {
                activity.currentCity = "℃";
            }
            // getAmPm receives the two-character hour piece.
            activity.hourTitle.setText("发布时间" + activity.emptyTextLong + "年" + activity.emptyTextShort + "月" + activity.emptyTextA
                    + "日 " + ActivityForecast.getAmPm(activity.emptyTextB) + "（数据单位：" + activity.currentCity + "）");
            switch (msg.what) {
                case 0:
                    // Both lists must be non-null to draw; otherwise control drops to the hiding
                    // steps below.
                    if (activity.valueList != null && activity.timeKeys != null) {
                        // Rain shows rnChart and hides hourChart; every other element does the
                        // reverse. Each visibility change is made only when the current state
                        // differs.
                        if (activity.showRain) {
                            if (activity.rnChart.getVisibility() == View.INVISIBLE) {
                                activity.rnChart.setVisibility(View.VISIBLE);
                            }
                            if (activity.hourChart.getVisibility() == View.VISIBLE) {
                                activity.hourChart.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            if (activity.rnChart.getVisibility() == View.VISIBLE) {
                                activity.rnChart.setVisibility(View.INVISIBLE);
                            }
                            if (activity.hourChart.getVisibility() == View.INVISIBLE) {
                                activity.hourChart.setVisibility(View.VISIBLE);
                            }
                        }
                        // If today's day of month differs from forecastDay (also on the 1st of
                        // the next month), 24 is added to the hour, so hours count across one day
                        // boundary.
                        activity.currentHour = activity.calendar.get(Calendar.HOUR_OF_DAY);
                        activity.currentDay = activity.calendar.get(Calendar.DAY_OF_MONTH);
                        if (activity.currentDay != activity.forecastDay) {
                            activity.currentHour = activity.currentHour + 24;
                        }
                        // This is integer division. For example, hour 14 with forecastHour 8
                        // gives 2, and hour 10 with forecastHour 8 gives 0.
                        int coverage = (activity.currentHour - activity.forecastHour) / 3;
                        // When coverage is 2 or more, coverage−1 entries are removed from the
                        // front of both lists; for example, coverage 3 removes 2 keys and 2
                        // values. Coverage of 1 or less, including negative values, removes
                        // nothing.
                        if (coverage > 1) {
                            Iterator<String> tmpKeyIt = activity.timeKeys.iterator();
                            Iterator<Double> tmpFloatIt = activity.valueList.iterator();
                            int revise = Math.abs(coverage - 1);
                            int h = 0;
                            // Keys and values are trimmed by the same count in separate loops, so
                            // lists of equal length stay index-aligned. Each loop stops at the end
                            // of its list.
                            while (tmpKeyIt.hasNext() && h < revise) {
                                tmpKeyIt.next();
                                // Iterator.remove changes the activity's own lists, so a later
                                // message 0 trims again from the already shortened lists using a
                                // freshly computed coverage.
                                tmpKeyIt.remove();
                                h++;
                            }
                            int j = 0;
                            while (tmpFloatIt.hasNext() && j < revise) {
                                tmpFloatIt.next();
                                tmpFloatIt.remove();
                                j++;
                            }
                        } else {
                            notTrimmed = true;
                        }
                        // Wind is checked before rain. Its bounds are ceil(max×1.8+6) and
                        // floor(min−3); for example, max 10 and min 2 give 24 and −1.
                        if (activity.showWind) {
                            activity.hourChart.setForecastData(activity.showExtra, notTrimmed, activity.hourData, activity.forecastHour, coverage,
                                    activity.valueList, activity.timeKeys, (int) Math.ceil(activity.maxValue * 1.8 + 6.0), (int) Math.floor(activity.minValue - 3.0));
                            return;
                        }
                        if (activity.showRain) {
                            // rnChart takes the raw maxValue and no lower bound.
                            activity.rnChart.setData(activity.showExtra, notTrimmed, activity.hourData, activity.forecastHour, coverage,
                                    activity.valueList, activity.timeKeys, activity.maxValue);
                            return;
                        } else {
                            // Other elements use ceil(max×1.5+5) and floor(min−2); for example,
                            // max 30 and min 18 give 50 and 16.
                            activity.hourChart.setForecastData(activity.showExtra, notTrimmed, activity.hourData, activity.forecastHour, coverage,
                                    activity.valueList, activity.timeKeys, (int) Math.ceil(activity.maxValue * 1.5 + 5.0), (int) Math.floor(activity.minValue - 2.0));
                            return;
                        }
                    }
                    // No data: both charts are hidden, and each one is changed only if it is
                    // visible.
                    if (activity.hourChart.getVisibility() == View.VISIBLE) {
                        activity.hourChart.setVisibility(View.INVISIBLE);
                    }
                    if (activity.rnChart.getVisibility() == View.VISIBLE) {
                        activity.rnChart.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                // Other message codes only refresh the title above.
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
