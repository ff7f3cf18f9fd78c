/*
 * Applies colour-ramp data to SignActivity's legend views on the thread that owns the handler.
 * Each colour callback parses a server response and posts it here with a what code that names the
 * layer: 0 pressure, 1 temperature, 3, 4 and 5 for the 200, 500 and 850 hPa heights, and 6 wind
 * speed. When the data is complete, the view gets the parsed colours and a range taken from the
 * first and last value. When anything is missing, the pressure view is hidden and each other view
 * gets a built-in ramp with fixed bounds.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.testandroid.androidapp.data.ColorData;
import com.example.testandroid.androidapp.utils.WeatherColors;

/**
 * 色带数据消息处理器
 */
final class ColorDataHandler implements Handler.Callback {
    final SignActivity activity;
    
    ColorDataHandler(SignActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean handleMessage(Message msg) {
        // The cast does not depend on what; a null obj is allowed and leads into the fallback
        // branch of each case.
        ColorData colorData = (ColorData) msg.obj;
        // A what value other than 0, 1, 3, 4, 5 or 6 passes through the switch unhandled.
        switch (msg.what) {
            case 0: // 海平面气压
                // All four parts must be present; a missing colour list is treated the same as a
                // missing response.
                if (colorData == null || colorData.getData() == null || colorData.getData().getVals() == null || colorData.getData().getColors() == null) {
                    activity.prView.setVisibility(View.INVISIBLE);
                } else {
                    // The range runs from the first to the last entry of vals, so vals [960, 980,
                    // 1000] gives a bar spanning 960 to 1000.
                    activity.prView.setData(WeatherColors.getColorsFromData(colorData), "海平面气压(百帕)", colorData.getData().getVals().get(0), colorData.getData().getVals().get(colorData.getData().getVals().size() - 1), true, 2);
                }
                break;
            
            case 1: // 温度
                if (colorData == null || colorData.getData() == null || colorData.getData().getVals() == null || colorData.getData().getColors() == null) {
                    // Fallback ramp from -40 to 40 °C; the same bounds are passed as the legend
                    // range, so the bar and its labels agree.
                    activity.ttView.setData(WeatherColors.getColorRamp("TT", null, -40, 40, 10), "等温线(°C)", -40.0F, 40.0F, true, 0);
                } else {
                    activity.ttView.setData(WeatherColors.getColorsFromData(colorData), "等温线(°C)", colorData.getData().getVals().get(0), colorData.getData().getVals().get(colorData.getData().getVals().size() - 1), true, 2);
                }
                break;
            
            case 3: // 200hPa
                if (colorData == null || colorData.getData() == null || colorData.getData().getVals() == null || colorData.getData().getColors() == null) {
                    activity.hh200View.setData(WeatherColors.getColorRamp("HH", "0200", 10000, 13160, 39), "200百帕等高线(位势米)", 10000.0F, 13160.0F, true, 0);
                } else {
                    activity.hh200View.setData(WeatherColors.getColorsFromData(colorData), "200百帕等高线(位势米)", colorData.getData().getVals().get(0), colorData.getData().getVals().get(colorData.getData().getVals().size() - 1), true, 2);
                }
                break;
            
            case 4: // 500hPa
                if (colorData == null || colorData.getData() == null || colorData.getData().getVals() == null || colorData.getData().getColors() == null) {
                    activity.hh500View.setData(WeatherColors.getColorRamp("HH", "0500", 4800, 6000, 30), "500百帕等高线(位势米)", 4800.0F, 6000.0F, true, 0);
                } else {
                    activity.hh500View.setData(WeatherColors.getColorsFromData(colorData), "500百帕等高线(位势米)", colorData.getData().getVals().get(0), colorData.getData().getVals().get(colorData.getData().getVals().size() - 1), true, 2);
                }
                break;
            
            case 5: // 850hPa
                if (colorData == null || colorData.getData() == null || colorData.getData().getVals() == null || colorData.getData().getColors() == null) {
                    activity.hh850View.setData(WeatherColors.getColorRamp("HH", "0850", 1000, 1980, 490), "850百帕等高线(位势米)", 1000.0F, 1980.0F, true, 0);
                } else {
                    activity.hh850View.setData(WeatherColors.getColorsFromData(colorData), "850百帕等高线(位势米)", colorData.getData().getVals().get(0), colorData.getData().getVals().get(colorData.getData().getVals().size() - 1), true, 2);
                }
                break;
            
            case 6: // 风速
                if (colorData == null || colorData.getData() == null || colorData.getData().getVals() == null || colorData.getData().getColors() == null) {
                    activity.windView.setData(WeatherColors.getColorRamp("WS", null, 0, 72, 18), "等风速线(米/秒)", 0.0F, 72.0F, true, 0);
                } else {
                    activity.windView.setData(WeatherColors.getColorsFromData(colorData), "等风速线(米/秒)", colorData.getData().getVals().get(0), colorData.getData().getVals().get(colorData.getData().getVals().size() - 1), true, 2);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
