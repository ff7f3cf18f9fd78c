/*
 * Turns a station lookup response into the city fragment's station fields and notifies its
 * timerHandler. A parsed station is copied field by field and followed by message 0. A failed
 * request or a null parse sends message 14 instead. The parsed result itself is kept in station2.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class CityInfoCallback implements StringResultListener {
    final FragmentCity city;

    CityInfoCallback(FragmentCity city) {
        this.city = city;
    }

    @Override
    public final void onFailure() {
        this.city.timerHandler.sendEmptyMessage(14);
    }

    @Override
    public final void onSuccess(String string) {
        // station2 is overwritten on every response, so a null parse also sets it back to null.
        this.city.station2 = ResponseParser.parseStation(string);
        if (this.city.station2 != null) {
            this.city.station.cityName = this.city.station2.getCityName();
            this.city.station.time = this.city.station2.getTime();
            // A null or empty time is replaced by a fixed placeholder text, so station.time is
            // never left null or empty after a successful parse.
            if (this.city.station.time == null || "".equals(this.city.station.time)) {
                this.city.station.time = "暂无数据";
            }
            this.city.station.lat = this.city.station2.getLat();
            this.city.station.lng = this.city.station2.getLon();
            this.city.station.TTValue = this.city.station2.getValueTT();
            this.city.station.WTHValue = "" + this.city.station2.getValueWTH();
            Message message = new Message();
            message.what = 0;
            this.city.timerHandler.sendMessage(message);
        } else {
            this.city.timerHandler.sendEmptyMessage(14);
        }
    }
}
