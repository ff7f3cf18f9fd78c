/*
 * Receives the raw daily-forecast response, parses it with ResponseParser and stores the result on
 * the ActivityForecast. It sets visIndex from the response time and fills two parallel lists in
 * ascending key order: unusedNames holds the keys as strings and dayData holds the matching
 * forecast entries. On success with entries, and on a parse failure, it sends message what=2 to
 * the activity's emptyHandler, so the handler reads the lists only after they are set or nulled.
 * onFailure does nothing.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.CityDayForecastData;
import com.example.testandroid.androidapp.data.CityDayForecastListData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

final class ForecastCallback implements StringResultListener {
    final ActivityForecast forecast;

    ForecastCallback(final ActivityForecast forecast) {
        this.forecast = forecast;
    }

    @Override
    public final void onSuccess(String response) {
        CityDayForecastListData data = ResponseParser.parseCityDayForecastList(response);
        if(data != null) {
            String time = data.getTime();
            if(!time.equals("")) {
                // Characters 8 and 9 of the time become the day index: if they are "07",
                // Integer.valueOf gives visIndex 7. A time shorter than 10 characters throws here.
                String day = time.substring(8, 10);
                this.forecast.visIndex = Integer.valueOf(day);
            }

            HashMap<Integer, CityDayForecastData> elemDataMap = data.getElemDataMap();
            if(elemDataMap != null && elemDataMap.size() != 0) {
                // Locked on the activity so both lists are replaced together against other code
                // that synchronizes on it.
                synchronized(this.forecast) {
                    Set keySet = elemDataMap.keySet();
                    Integer[] keys = new Integer[keySet.size()];
                    keySet.toArray(keys);
                    // Sorting makes index i in both lists refer to the same key, smallest first:
                    // keys {3,1,2} give unusedNames ["1","2","3"] and dayData in that same order.
                    Arrays.sort(keys);
                    this.forecast.unusedNames = new ArrayList(keySet.size());
                    this.forecast.dayData = new ArrayList(keySet.size());

                    for(int i = 0; i < keySet.size(); ++i) {
                        int key = keys[i].intValue();
                        this.forecast.unusedNames.add(String.valueOf(keys[i].intValue()));
                        this.forecast.dayData.add(elemDataMap.get(Integer.valueOf(key)));
                    }

                    Message message = new Message();
                    message.what = 2;
                    this.forecast.emptyHandler.sendMessage(message);
                }
            }
        } else {
            // A null parse result drops both lists so the handler finds no data, and the handler
            // is still notified.
            if(this.forecast.unusedNames != null) {
                this.forecast.unusedNames.clear();
                this.forecast.unusedNames = null;
            }

            if(this.forecast.dayData != null) {
                this.forecast.dayData.clear();
                this.forecast.dayData = null;
            }

            Message message = new Message();
            message.what = 2;
            this.forecast.emptyHandler.sendMessage(message);
        }

    }

    @Override
    public final void onFailure() {
    }
}
