/*
 * Builds and immediately shows a centred, focusable popup describing one day's forecast. The
 * constructor does all the work in order: it inflates the layout, writes a date title from the
 * forecast time plus the index, picks the weather text and icons from two forecast records, fills
 * the numeric fields, and finally shows the window over parentView's window. Dismissal is handled
 * by PopupDismissListener, which reads the package-visible popupWindow field, so that field must
 * stay reachable from this package.
 */
package com.example.testandroid.androidapp.weatherChatView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import com.example.testandroid.androidapp.data.CityDayForecastData;

import java.util.Calendar;

public final class DayForecastPopup {
    private Context context = null;
    private View parentView = null;
    /**
     * Package-private so PopupDismissListener can read and dismiss it; it is assigned only at the
     * end of the constructor, just before the listener is installed.
     */
    PopupWindow popupWindow = null;
    /**
     * Chooses the title wording and which of the two records may get the alternate drawables for
     * three conditions.
     */
    private boolean useYeIcon = false;
    private int currentIndex = 0;
    private Calendar calendar = null;

    public DayForecastPopup(Context context, View parentViews, CityDayForecastData forecastDatas, CityDayForecastData afterForecastData, int index, boolean yeIcon) {
        this.context = context;
        this.parentView = parentViews;
        calendar = Calendar.getInstance();
        useYeIcon = yeIcon;
        currentIndex = index;
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.forecastdayweatherview, null);
        // The time string must begin with eight digits laid out as year (0-3), month (4-5) and day
        // (6-7); a shorter string makes substring throw, and non-digits make Integer.valueOf
        // throw.
        if (forecastDatas.getTime() != null && !forecastDatas.getTime().equals("")) {
            String time = forecastDatas.getTime();
            int year = Integer.valueOf(time.substring(0, 4));
            int month = Integer.valueOf(time.substring(4, 6));
            int day = Integer.valueOf(time.substring(6, 8));
            TextView textView = view.findViewById(R.id.titleForecast);
            // Calendar months are zero-based, hence month - 1; the hour and minute keep the
            // current clock values, which the day arithmetic below does not use.
            calendar.set(year, month - 1, day);
            // Adding DAY_OF_YEAR rolls over month and year ends: a base day at the end of a 30-day
            // month with index 1 gives firstday 1, and the next add gives secondday 2.
            calendar.add(Calendar.DAY_OF_YEAR, currentIndex);
            int firstday = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            int secondday = calendar.get(Calendar.DAY_OF_MONTH);
            // With useYeIcon the title spans two days (firstday and secondday); otherwise only
            // firstday is shown.
            if (useYeIcon) {
                textView.setText(firstday + "日夜里到" + secondday + "日白天预报");
            } else {
                textView.setText(firstday + "日白天到夜里预报");
            }
        }
        String previousString = "";
        String afterString = "";
        int previousid = -1;
        int afterid = -1;
        if (afterForecastData.getWW12() != null && !afterForecastData.getWW12().equals("")) {
            afterString = afterForecastData.getWW12();
            if (afterString.contains("-")) {
                // Only the text before the first '-' is kept, so a value like "x-y" is looked up
                // as "x".
                afterString = afterString.substring(0, afterString.indexOf("-"));
            }
            afterid = WeatherIconUtils.getIconResId(afterString);
            // In useYeIcon mode, "晴", "多云" and "阵雨" replace the looked-up icon with the alternate
            // drawables; other conditions keep the getIconResId result.
            if (useYeIcon) {
                if (afterString.equals("晴")) {
                    afterid = R.drawable.wqingye;
                }

                if (afterString.equals("多云")) {
                    afterid = R.drawable.wduoyunye;
                }

                if (afterString.equals("阵雨")) {
                    afterid = R.drawable.wzhenyuye;
                }
            }
        }
        if (forecastDatas.getWW12() != null && !forecastDatas.getWW12().equals("")) {
            previousString = forecastDatas.getWW12();
            if (previousString.contains("-")) {
                previousString = previousString.substring(0, previousString.indexOf("-"));
            }
            previousid = WeatherIconUtils.getIconResId(previousString);
            // Here the swap happens when useYeIcon is false, so in either mode exactly one of the
            // two records is eligible for the alternate drawables.
            if (!useYeIcon) {
                if (previousString.equals("晴")) {
                    previousid = R.drawable.wqingye;
                }

                if (previousString.equals("多云")) {
                    previousid = R.drawable.wduoyunye;
                }

                if (previousString.equals("阵雨")) {
                    previousid = R.drawable.wzhenyuye;
                }
            }
        }
        ImageView previousImage = view.findViewById(R.id.imageWeather);
        TextView weatherText = view.findViewById(R.id.weatherText);
        ImageView afterImage = view.findViewById(R.id.imageWeatherNext);

        // Text is afterString, then "转", then previousString; either side is empty when that
        // record had no WW12 value.
        weatherText.setText(afterString + "转" + previousString);
        // -1 means that record had no WW12, and the image is cleared with a null bitmap instead of
        // keeping whatever the layout defined.
        if (afterid != -1) {
            previousImage.setImageResource(afterid);
        } else {
            previousImage.setImageBitmap(null);
        }

        if (previousid != -1) {
            afterImage.setImageResource(previousid);
        } else {
            afterImage.setImageBitmap(null);
        }

        // A value of 9999 leaves the field with its layout text; otherwise it is rounded, e.g.
        // 23.6 becomes "24℃".
        if (forecastDatas.getMXTValue() != 9999) {
            ((TextView) view.findViewById(R.id.MXTValue)).setText(Math.round(forecastDatas.getMXTValue()) + "℃");
        }
        if (forecastDatas.getMITValue() != 9999) {
            ((TextView) view.findViewById(R.id.MITValue)).setText(Math.round(forecastDatas.getMITValue()) + "℃");
        }
        if (!forecastDatas.getWD12().equals("")) {
            ((TextView) view.findViewById(R.id.WD12Value)).setText(forecastDatas.getWD12());
        }
        if (!forecastDatas.getWS12().equals("")) {
            ((TextView) view.findViewById(R.id.WS12Value)).setText(forecastDatas.getWS12() + "米/秒");
        }
        // Cloud values are divided by 10 before rounding, e.g. 75 becomes 7.5 and then "8成".
        if (forecastDatas.getCN12Value() != 9999) {
            ((TextView) view.findViewById(R.id.CN12Value)).setText(Math.round(forecastDatas.getCN12Value() / 10.0) + "成");
        }
        if (forecastDatas.getCNL12Value() != 9999) {
            ((TextView) view.findViewById(R.id.CNL12Value)).setText(Math.round(forecastDatas.getCNL12Value() / 10.0) + "成");
        }

        if (forecastDatas.getRN12Value() != 9999) {
            ((TextView) view.findViewById(R.id.RN12Value)).setText(String.valueOf(forecastDatas.getRN12Value()) + "毫米");
        }

        if (forecastDatas.getRN24Value() != 9999) {
            ((TextView) view.findViewById(R.id.RN24Value)).setText(String.valueOf(forecastDatas.getRN24Value()) + "毫米");
        }

        if (forecastDatas.getMXRHValue() != 9999) {
            ((TextView) view.findViewById(R.id.MXRHValue)).setText(Math.round(forecastDatas.getMXRHValue()) + "%");
        }
        if (forecastDatas.getMIRHValue() != 9999) {
            ((TextView) view.findViewById(R.id.MIRHValue)).setText(Math.round(forecastDatas.getMIRHValue()) + "%");
        }

        // The last argument makes the window focusable; both dimensions wrap the inflated layout.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_animation_style);
        // A fully transparent drawable, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        // Every touch the popup receives goes first to PopupDismissListener, which closes the
        // window.
        popupWindow.setTouchInterceptor(new PopupDismissListener(this));
        // Centred both ways inside the window that holds parentView, with no offset.
        popupWindow.showAtLocation(this.parentView, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
    }
}
