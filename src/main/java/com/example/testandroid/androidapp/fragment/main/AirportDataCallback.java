/*
 * Turns a string response into city.airport and tells city.timerHandler the outcome: 0 after a
 * successful parse and field exchange, 14 after a failed request or a parse that gives null.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class AirportDataCallback implements StringResultListener{
    final FragmentCity city;

    AirportDataCallback(FragmentCity cty){
        city = cty;
    }

    @Override
    public void onFailure() {
        city.timerHandler.sendEmptyMessage(14);
    }

    @Override
    public void onSuccess(String response){
        city.airport = ResponseParser.parseAirport(response);
        if (city.airport != null) {
            // Both directions need city.station to be set, and its name, code and coordinates go
            // into the airport record first.
            city.airport.setCityName(city.station.cityName);
            city.airport.setCode4(city.station.stationCode);
            city.airport.setLat(city.station.lat);
            city.airport.setLon(city.station.lng);
            // Then time, TT and WTH1 flow back onto the station as text, and isAirport is set to
            // true.
            city.station.time = city.airport.getTime();
            city.station.TTValue = String.valueOf(city.airport.getValueTT());
            city.station.WTHValue = city.airport.getWTH1() + "";
            city.station.isAirport = true;
            Message message = new Message();
            message.what = 0;
            city.timerHandler.sendMessage(message);

        } else {
            city.timerHandler.sendEmptyMessage(14);
        }
    }
}
