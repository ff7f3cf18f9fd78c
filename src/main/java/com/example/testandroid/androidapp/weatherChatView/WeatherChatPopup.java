/*
 * Builds one text block for a single hour from the forecast maps of CityHourForecastData and shows
 * it at once in a centred, focusable PopupWindow; the constructor does all of the work. Each
 * element line goes through one of two append helpers, so an element with no value for that hour
 * is left out of the text.
 */
package com.example.testandroid.androidapp.weatherChatView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.testandroid.androidapp.data.CityHourForecastData;

import java.util.Map;

/**
 * Popup over an hourly chart with every element forecast for the tapped hour (its offset in hours
 * from the forecast time, the key of the data's maps).
 */
public final class WeatherChatPopup {
    PopupWindow popupWindow;

    public WeatherChatPopup(Context context, View parent, CityHourForecastData data, String time) {
        // time must parse as a number, or Double.valueOf throws NumberFormatException; the boxed
        // value is the map key, so "3" and "3.0" both look up 3.0.
        Double key = Double.valueOf(time);
        // The header rounds the offset: 2.5 shows as +3.
        StringBuilder text = new StringBuilder("+" + Math.round(key) + "小时");
        append(text, "\n天气：", data.getElemStringMapWW(), key, "");
        append(text, "\n气温：", data.getElemStringMapTT(), key, "℃");
        append(text, "\n风向：", data.getElemStringMapWDF(), key, "");
        append(text, "\n风速：", data.getElemStringMapWS(), key, "m/s");
        append(text, "\n相对湿度：", data.getElemStringMapRH(), key, "%");
        append(text, "\n能见度：", data.getElemStringMapVIS(), key, 1000, "千米");
        append(text, "\n总云量：", data.getElemStringMapCN(), key, 10, "成");
        append(text, "\n低云量：", data.getElemStringMapCNL(), key, 10, "成");
        append(text, "\n降水：", data.getElemStringMapRN(), key, "mm");
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xffffffff);
        view.setBackgroundColor(0xcc23242a);
        view.setPadding(30, 20, 30, 20);
        // The last argument makes the popup focusable, so it takes touches and key presses while
        // shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background, so only the TextView's own colour shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Shown at once, centred in the window of parent, which must already be attached to a
        // window.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private static void append(StringBuilder text, String label, Map<Double, String> map, Double key, String unit) {
        // Unlike the scaled helper, an empty string still adds the label with no value.
        if (map != null && map.get(key) != null) {
            text.append(label).append(map.get(key)).append(unit);
        }
    }

    /**
     * Visibility comes in metres and cloud in tenths; they are shown rounded in 千米 and 成, as the
     * app's other views show them.
     */
    private static void append(StringBuilder text, String label, Map<Double, String> map, Double key, int divisor, String unit) {
        // Empty values are skipped, because parseDouble cannot read them.
        if (map != null && map.get(key) != null && !"".equals(map.get(key))) {
            // Visibility 12500 / 1000 = 12.5 rounds to 13 千米, and cloud 7 / 10 = 0.7 rounds to 1
            // 成; a non-numeric value throws NumberFormatException.
            text.append(label).append(Math.round(Double.parseDouble(map.get(key)) / divisor)).append(unit);
        }
    }
}
