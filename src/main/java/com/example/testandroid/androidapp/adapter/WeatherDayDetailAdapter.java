/*
 * Binds a list of daily forecasts to cards in a RecyclerView, one card per DayForecastData.
 * onCreateViewHolder inflates the card into a DayDetailViewHolder, and onBindViewHolder fills its
 * fields. These are the weekday and date, two weather icons, a combined weather text, and lines
 * for temperature, humidity, cloud, wind, rainfall, sunrise and sunset. Numeric fields holding
 * 9999 are shown as "--" instead of a number, and several empty or null text fields are shown the
 * same way.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import com.example.testandroid.androidapp.data.DayForecastData;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.NumberFormats;

import java.util.List;

public final class WeatherDayDetailAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;

    List<DayForecastData> dayForecasts;

    public WeatherDayDetailAdapter(final Context context, final List<DayForecastData> dayForecasts) {
        inflater = LayoutInflater.from(context);
        this.dayForecasts = dayForecasts;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards.
        return dayForecasts != null ? dayForecasts.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayDetailViewHolder viewHolder = (DayDetailViewHolder) holder;
        // Any exception thrown while binding is caught and dropped, so binding stops at the
        // failing step and the remaining views keep the values the recycled holder had.
        try {
            // A null list or a null entry leaves the card showing whatever the recycled holder
            // showed before.
            if (dayForecasts == null) return;
            DayForecastData dayForecast = dayForecasts.get(position);
            if (dayForecast == null) return;
            viewHolder.tvWeek.setText(DateUtils.getWeekText(2, dayForecast.week));
            viewHolder.tvDay.setText(dayForecast.day);
            viewHolder.titleForecast.setText(dayForecast.desc);

            // An empty first weather code clears the icon instead of looking one up.
            if (!"".equals(dayForecast.WW12)) {
                viewHolder.imageWeather.setImageResource(WeatherIconUtils.getIconResId(dayForecast.WW12));
            } else {
                viewHolder.imageWeather.setImageBitmap(null);
            }
            if (!"".equals(dayForecast.WW24)) {

                // These three WW24 values get dedicated drawables; every other value goes through
                // WeatherIconUtils.
                if ("晴".equals(dayForecast.WW24)) {
                    viewHolder.imageWeatherNext.setImageResource(R.drawable.wqingye);
                } else if ("多云".equals(dayForecast.WW24)) {
                    viewHolder.imageWeatherNext.setImageResource(R.drawable.wduoyunye);
                } else if ("阵雨".equals(dayForecast.WW24)) {
                    viewHolder.imageWeatherNext.setImageResource(R.drawable.wzhenyuye);
                } else {
                    viewHolder.imageWeatherNext.setImageResource(WeatherIconUtils.getIconResId(dayForecast.WW24));
                }
            } else {
                // An empty second code clears the second icon in the same way.
                viewHolder.imageWeatherNext.setImageBitmap(null);
            }

            // Equal codes are shown once and different ones are joined with 转, so WW12 多云 and WW24
            // 晴 give 多云转晴.
            if (dayForecast.WW12.equals(dayForecast.WW24)) {
                viewHolder.weatherText.setText(dayForecast.WW12);
            } else {
                viewHolder.weatherText.setText(dayForecast.WW12 + "转" + dayForecast.WW24);
            }

            //最高气温
            if (dayForecast.MXTValue != 9999.0) {
                // Math.round rounds half up to a whole degree, so 23.5 gives 24℃ and -3.5 gives
                // -3℃.
                viewHolder.MXTValue.setText("最高气温:" + Math.round(dayForecast.MXTValue) + "℃");
            } else {
                viewHolder.MXTValue.setText("最高气温:--");
            }
            //最低气温
            if (dayForecast.MITValue != 9999.0) {
                viewHolder.MITValue.setText("最低气温:" + Math.round(dayForecast.MITValue) + "℃");
            } else {
                viewHolder.MITValue.setText("最低气温:--");
            }
            //最大湿度
            if (dayForecast.MXRHValue != 9999.0) {
                viewHolder.MXRHValue.setText("最大湿度:" + Math.round(dayForecast.MXRHValue) + "%");
            } else {
                viewHolder.MXRHValue.setText("最大湿度:--");
            }
            //最小湿度
            if (dayForecast.MIRHValue != 9999.0) {
                viewHolder.MIRHValue.setText("最小湿度:" + Math.round(dayForecast.MIRHValue) + "%");
            } else {
                viewHolder.MIRHValue.setText("最小湿度:--");
            }
            //总云量
            if (dayForecast.CN12Value != 9999.0) {
                // The value is divided by 10 before rounding, so 85 becomes 8.5 and is shown as
                // 9成.
                viewHolder.CN12Value.setText("总云量:" + Math.round(dayForecast.CN12Value / 10) + "成");
            } else {
                viewHolder.CN12Value.setText("总云量:--");
            }
            //低云量
            if (dayForecast.CNL12Value != 9999.0) {
                viewHolder.CNL12Value.setText("低云量:" + Math.round(dayForecast.CNL12Value / 10) + "成");
            } else {
                viewHolder.CNL12Value.setText("低云量:--");
            }

            //风向
            if (!"".equals(dayForecast.WD24)) {
                viewHolder.WD12Value.setText("风向:" + dayForecast.WD24);
            } else {
                viewHolder.WD12Value.setText("风向:--");
            }
            //风速
            if (dayForecast.WS24 == null || "".equals(dayForecast.WS24)) {
                viewHolder.WS12Value.setText("风速:--");
            } else {
                viewHolder.WS12Value.setText("风速:" + dayForecast.WS24 + "米/秒");
            }


            //24H降水量
            if (dayForecast.RN24Value != 9999.0) {
                // An exact zero is written as 0 rather than passed to the one-decimal formatter.
                if (dayForecast.RN24Value == 0) {
                    viewHolder.RN24Value.setText("24H降水量:0毫米");
                } else {
                    viewHolder.RN24Value.setText("24H降水量:" + NumberFormats.formatOneDecimal(dayForecast.RN24Value) + "毫米");
                }
            } else {
                viewHolder.RN24Value.setText("24H降水量:--");
            }

            //12H降水量
            if (dayForecast.RN12Value != 9999.0) {
                if (dayForecast.RN12Value == 0) {
                    viewHolder.RN12Value.setText("12H降水量:0毫米");
                } else {
                    viewHolder.RN12Value.setText("12H降水量:" + NumberFormats.formatOneDecimal(dayForecast.RN12Value) + "毫米");
                }
            } else {
                viewHolder.RN12Value.setText("12H降水量:--");
            }


            // Sunset and sunrise are checked only for null, so an empty string prints the label
            // with nothing after it.
            if (dayForecast.sunset != null) {
                viewHolder.sunset.setText("日落：" + dayForecast.sunset);
            } else {
                viewHolder.sunset.setText("日落：--");
            }
            if (dayForecast.sunrise != null) {
                viewHolder.sunrise.setText("日出：" + dayForecast.sunrise);
            } else {
                viewHolder.sunrise.setText("日出：--");
            }
        } catch (Exception e) {
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the card take its layout parameters from the
        // RecyclerView without being added to it here; the RecyclerView adds it itself.
        View itemView = inflater.inflate(R.layout.card_weather_day_item, parent, false);
        DayDetailViewHolder viewHolder = new DayDetailViewHolder(itemView);
        return viewHolder;
    }


}
