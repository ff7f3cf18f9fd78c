/*
 * Turns a code-0 message with time-keyed cell data into a chart shown in a centered popup. It
 * walks the TreeMap in key order and builds HH:MM labels. For each label it stores CH scaled by
 * 1000, CT shifted by 273.15, and the weather text for CP, while tracking the min and max of both
 * values. Labels, ranges and values go to the chart, then a delayed task scrolls it and a click
 * listener dismisses the popup. The PopupWindow is stored on the owning panel so that listener can
 * reach it.
 */
package com.example.testandroid.androidapp.route;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.H8TimePointData;
import com.example.testandroid.androidapp.data.Himawari8SPData;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.WeatherText;
import com.example.testandroid.androidapp.view.LineChartTimeCHH8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class TimePointPopupHandler extends Handler {
    final WeatherInfoPanel owner;

    TimePointPopupHandler(WeatherInfoPanel owner) { this.owner = owner; }

    @Override
    public final void handleMessage(Message msg) {
        // Messages with any other code are ignored.
        if (msg.what != 0) return;
        H8TimePointData data = (H8TimePointData) msg.obj;
        TreeMap<String, Himawari8SPData> timeData = data.data;
        timeData.size();

        View popView = android.view.View.inflate(owner.context, R.layout.pop_h8_time_ch, null);
        LineChartTimeCHH8 chart = (LineChartTimeCHH8) popView.findViewById(R.id.chartview);

        List<String> labels = new ArrayList<>();
        Map<String, Integer> chValues = new HashMap<>();
        Map<String, Integer> ctValues = new HashMap<>();
        Map<String, String> weatherTexts = new HashMap<>();

        // -999999 marks a missing value
        int ctMax = -999999, ctMin = 999999;
        // Max starts low and min starts high, so the first real value replaces both. If no real
        // value appears, the ranges keep these extremes.
        int chMax = -999999, chMin = 999999;

        for (Map.Entry<String, Himawari8SPData> entry : timeData.entrySet()) {
            String timeKey = entry.getKey();
            Himawari8SPData cellData = entry.getValue();

            // Keys shorter than 6 characters get no label and no values. Longer keys use
            // characters 2–5, so "081230" becomes "12:30".
            if (timeKey.length() < 6) continue;
            String label = timeKey.substring(2, 4) + ":" + timeKey.substring(4, 6);
            labels.add(label);

            if (cellData != null) {
                // The sentinel is matched by exact double equality; a matching value is stored as
                // the int sentinel and does not widen the range.
                if (cellData.CH != -999999.0) {
                    // Math.round returns a long, which is then cast to int. For example, 1.2345
                    // scales to 1234.5 and rounds to 1235.
                    int chInt = (int) (Math.round(cellData.CH * 1000.0));
                    // Using <= and >= means ties simply reassign the same value.
                    if (chMax <= chInt) chMax = chInt;
                    if (chMin >= chInt) chMin = chInt;
                    chValues.put(label, chInt);
                } else {
                    chValues.put(label, -999999);
                }

                if (cellData.CT != -999999.0) {
                    // 273.15 is the kelvin-to-Celsius offset. For example, 250.0 gives -23.15,
                    // which rounds to -23.
                    int ctCelsius = (int) Math.round(cellData.CT - 273.15);
                    if (ctMax <= ctCelsius) ctMax = ctCelsius;
                    if (ctMin >= ctCelsius) ctMin = ctCelsius;
                    ctValues.put(label, ctCelsius);
                } else {
                    ctValues.put(label, -999999);
                }

                weatherTexts.put(label, WeatherText.getWeatherText(cellData.CP));
            } else {
                chValues.put(label, -999999);
                weatherTexts.put(label, null);
            }
        }

        chart.setLabelsAndCloudTypes(labels, weatherTexts);
        chart.setValueRange(chMax, chMin, ctMax, ctMin);
        chart.setCloudTopAndBrightness(chValues, ctValues);

        // The scroll runs 200 ms later, after the chart has received its data.
        chart.postDelayed(new ChartRefreshTask(this, chart), 200);
        chart.setClickListener(new PopupDismissListener(this));

        // The 320×280 dp size is converted to pixels for the current display.
        owner.popupWindow = new PopupWindow(popView,
                DisplayUtils.dpToPx(owner.context, 320.0f),
                DisplayUtils.dpToPx(owner.context, 280.0f));
        // Setting a background lets the outside-touchable flag dismiss the popup on outside
        // touches.
        owner.popupWindow.setBackgroundDrawable(new ColorDrawable());
        owner.popupWindow.setOutsideTouchable(true);
        owner.popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }
}
