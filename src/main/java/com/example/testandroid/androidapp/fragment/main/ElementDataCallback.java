/*
 * Parses a daily forecast response and stores it on the forecast fragment as two parallel lists,
 * day keys and day data, sorted by day, then sends message 2 to its refresh handler. A null parse
 * clears both lists and still sends message 2. A missing or empty day map leaves the lists as they
 * were and sends nothing. Failures are ignored.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.data.CityDayForecastData;
import com.example.testandroid.androidapp.data.CityDayForecastListData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

/**
 * 要素预报天气解析
 */
final class ElementDataCallback implements StringResultListener {

    final ForecastFragment fragment;

    ElementDataCallback(ForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String dayForecastResponse) {
        CityDayForecastListData dayForecastData = ResponseParser.parseCityDayForecastList(dayForecastResponse);
        if (dayForecastData != null) {
            String timeString = dayForecastData.getTime();
            // A non-empty time string needs digits at indexes 8 and 9, which are read as the hour;
            // e.g. "08" there gives 8.
            if (!timeString.equals("")) {
                fragment.dayForecastHour = Integer.valueOf(timeString.substring(8, 10));
            }

            HashMap<Integer, CityDayForecastData> dayForecastMap = dayForecastData.getElemDataMap();//当前的每日数据
            if (dayForecastMap != null && dayForecastMap.size() != 0) {
                synchronized (ForecastFragment.class) {
                    //将MAP转换为 List
                    Set keySet = dayForecastMap.keySet();
                    Integer[] keyArray = new Integer[keySet.size()];
                    keySet.toArray(keyArray);
                    // Keys are sorted ascending so that index i of dayKeys and dayForecastList
                    // refers to the same day; e.g. keys 3, 1, 2 give dayKeys "1", "2", "3" with
                    // matching data.
                    Arrays.sort(keyArray);

                    fragment.dayKeys = new ArrayList<>(keySet.size());
                    fragment.dayForecastList = new ArrayList<>(keySet.size());//天气预报详细数据

                    for (int i = 0; i < keySet.size(); i++) {
                        Integer day = keyArray[i];
                        fragment.dayKeys.add(String.valueOf(keyArray[i]));
                        fragment.dayForecastList.add(dayForecastMap.get(day));
                    }

                    Message msg = new Message();
                    msg.what = 2;
                    fragment.refreshHandler.sendMessage(msg);
                }
            }

        } else {
            // The lists are set to null, not only emptied, because the handler hides the day chart
            // only when a list is null.
            if (fragment.dayKeys != null) {
                fragment.dayKeys.clear();
                fragment.dayKeys = null;
            }
            if (fragment.dayForecastList != null) {
                fragment.dayForecastList.clear();
                fragment.dayForecastList = null;
            }

            Message msg = new Message();
            msg.what = 2;
            fragment.refreshHandler.sendMessage(msg);
        }
    }

    @Override
    public final void onFailure() {
    }
}
