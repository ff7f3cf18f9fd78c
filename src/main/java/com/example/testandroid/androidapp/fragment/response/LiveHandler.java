/*
 * Dispatches series replies to the live charts. Cases 0–5 and 8 each show one chart with its data
 * when the map is non-empty and hide it otherwise. Case 6 sends the wind-direction request, and
 * case 7 draws the wind chart from the stored speeds plus the direction reply. After every
 * message, including case 6, it checks all eight charts and shows a toast when none is visible.
 * The fragment's Handler is built with this callback.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

/**
 * @see LiveFragment#handler 作为其handle method的实现。
 */

final class LiveHandler implements Handler.Callback {

    final LiveFragment fragment;

    LiveHandler(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int messageType = msg.what;
        // The cast happens before the switch: a null obj is handled by each case, but any
        // non-TreeMap object throws ClassCastException, even for case 6, which ignores the map.
        TreeMap valueData = (TreeMap) msg.obj;
        switch (messageType) {
            case 0:
                if (valueData != null && valueData.size() > 0) {
                    // Visibility is only switched between GONE and VISIBLE; a chart left INVISIBLE
                    // is neither shown nor hidden by these checks.
                    if (fragment.pressureChart.getVisibility() == View.GONE) {
                        fragment.pressureChart.setVisibility(View.VISIBLE);
                    }
                    fragment.pressureChart.setData(valueData, fragment.airport, "气压：百帕", 0xff7fd9ff);
                } else {
                    if (fragment.pressureChart.getVisibility() == View.VISIBLE) {
                        fragment.pressureChart.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                if (valueData != null && valueData.size() > 0) {
                    if (fragment.tempChart.getVisibility() == View.GONE) {
                        fragment.tempChart.setVisibility(View.VISIBLE);
                    }
                    fragment.tempChart.setData(valueData, fragment.airport, "温度：℃", 0xfffdbb3c);
                } else {
                    if (fragment.tempChart.getVisibility() == View.VISIBLE) {
                        fragment.tempChart.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                if (valueData != null && valueData.size() > 0) {
                    if (fragment.humidityChart.getVisibility() == View.GONE) {
                        fragment.humidityChart.setVisibility(View.VISIBLE);
                    }
                    // Humidity and total cloud use setDataWithCount, which takes an extra count
                    // and element code besides the label and colour.
                    fragment.humidityChart.setDataWithCount(valueData, fragment.airport, "湿度：%", 0xff90fc95, 100, "RH");
                } else {
                    if (fragment.humidityChart.getVisibility() == View.VISIBLE) {
                        fragment.humidityChart.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                if (valueData != null && valueData.size() > 0) {
                    if (fragment.visibilityChart.getVisibility() == View.GONE) {
                        fragment.visibilityChart.setVisibility(View.VISIBLE);
                    }
                    // Visibility values are rebuilt into a new map with the same keys, each value
                    // parsed as a float and divided by 1000.
                    Set keySet = valueData.keySet();
                    Iterator keyIter = keySet.iterator();
                    TreeMap visibility_map = new TreeMap<>();
                    while (keyIter.hasNext()) {
                        String key = (String) keyIter.next();
                        // A non-numeric value throws NumberFormatException, which is not caught
                        // and ends this message before the toast check.
                        float originValue = Float.parseFloat((String) valueData.get(key));
                        // Float division keeps fractions: "2500" becomes "2.5" and "800" becomes
                        // "0.8".
                        String newValue = originValue / 1000 + "";
                        visibility_map.put(key, newValue);
                    }
                    fragment.visibilityChart.setData(visibility_map, fragment.airport, "能见度：千米", 0xff999999);
                } else {
                    if (fragment.visibilityChart.getVisibility() == View.VISIBLE) {
                        fragment.visibilityChart.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                if (valueData != null && valueData.size() > 0) {
                    if (fragment.cloudHeightChart.getVisibility() == View.GONE) {
                        fragment.cloudHeightChart.setVisibility(View.VISIBLE);
                    }
                    fragment.cloudHeightChart.setData(valueData, fragment.airport, "云底高：米", 0xff999999);
                } else {
                    if (fragment.cloudHeightChart.getVisibility() == View.VISIBLE) {
                        fragment.cloudHeightChart.setVisibility(View.GONE);
                    }
                }
                break;
            case 5:
                if (valueData != null && valueData.size() > 0) {
                    if (fragment.cloudCoverChart.getVisibility() == View.GONE) {
                        fragment.cloudCoverChart.setVisibility(View.VISIBLE);
                    }
                    fragment.cloudCoverChart.setDataWithCount(valueData, fragment.airport, "总云量：成", 0xff999999, 10, "CN");
                } else {
                    if (fragment.cloudCoverChart.getVisibility() == View.VISIBLE) {
                        fragment.cloudCoverChart.setVisibility(View.GONE);
                    }
                }
                break;
            case 6:
                // Uses the station code and series URL stored by loadData; the reply returns
                // through LiveWindCallback as message 7.
                HashMap<String, String> key_valueW = new HashMap<>();
                key_valueW.put("code", fragment.stationCode);
                key_valueW.put("elem", "WD");

                HttpUtils.postForm(fragment.seriesUrl, key_valueW, new LiveWindCallback(fragment));
                break;
            case 7:
                // Both the stored windSpeedData and the incoming series must be non-empty. If
                // either is missing, the wind chart is hidden.
                if (fragment.windSpeedData != null && fragment.windSpeedData.size() > 0
                        && valueData != null && valueData.size() > 0) {
                    if (fragment.windChart.getVisibility() == View.GONE) {
                        fragment.windChart.setVisibility(View.VISIBLE);
                    }
                    // Speeds come from the fragment and directions from this message; the two maps
                    // are passed in that order.
                    fragment.windChart.setDataWithWind(fragment.windSpeedData, valueData, fragment.airport, "风速：米/秒", "WS");
                } else {
                    if (fragment.windChart.getVisibility() == View.VISIBLE) {
                        fragment.windChart.setVisibility(View.GONE);
                    }
                }
                break;
            case 8:
                if (valueData != null && valueData.size() > 0) {
                    if (fragment.rainChart.getVisibility() == View.GONE) {
                        fragment.rainChart.setVisibility(View.VISIBLE);
                    }
                    fragment.rainChart.setData(valueData, fragment.airport, "降雨：毫米");
                } else {
                    if (fragment.rainChart.getVisibility() == View.VISIBLE) {
                        fragment.rainChart.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
        // The toast appears only when all eight charts are GONE; because this check runs after
        // every message, it can appear more than once while replies keep arriving empty.
        if (fragment.pressureChart.getVisibility() == View.GONE) {
            if (fragment.tempChart.getVisibility() == View.GONE) {
                if (fragment.humidityChart.getVisibility() == View.GONE) {
                    if (fragment.rainChart.getVisibility() == View.GONE) {
                        if (fragment.windChart.getVisibility() == View.GONE) {
                            if (fragment.visibilityChart.getVisibility() == View.GONE) {
                                if (fragment.cloudHeightChart.getVisibility() == View.GONE) {
                                    if (fragment.cloudCoverChart.getVisibility() == View.GONE) {
                                        ToastUtils.showToast(fragment.getActivity(), "暂时没有该区域的实况趋势");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returning false means the Handler also runs its own handleMessage after this callback.
        return false;
    }
}
