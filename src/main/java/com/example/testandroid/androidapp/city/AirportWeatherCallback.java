/*
 * Turns one airport weather response into a message for the list adapter's weather handler. The
 * message carries the weather code, temperature and description, along with the row's view holder
 * and position. Defaults are used when parsing returns null, so the handler always receives all
 * three bundle keys.
 */
package com.example.testandroid.androidapp.city;

import android.os.Bundle;
import android.os.Message;

import com.example.testandroid.androidapp.data.Ariport;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class AirportWeatherCallback implements StringResultListener {
   AirportWeatherCallback(CityListAdapter adapter, ViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onSuccess(String result) {
      final Ariport airport = ResponseParser.parseAirport(result);
      // Defaults for an unparsed response: code 9999 lies outside 0–3, so the icon handler looks
      // the icon up by number, not by description.
      int weather_code = 9999;
      String weather_temp = "";
      String weather_des = "des";
      if ( airport != null ) {
         weather_code = airport.getWTH1();
         String tt = airport.getValueTT();
         if ( tt == null ) {
            tt = "--";
         }
         weather_temp = tt;
         weather_des = airport.getWTH1C();
      }
      //天气图标handler
      Message msg = new Message();
      msg.what = 1;
      Bundle data = new Bundle();
      data.putString("weather_des", weather_des);
      data.putInt("weather_code", weather_code);
      data.putString("weather_temp", weather_temp);
      msg.obj = this.holder;
      msg.setData(data);
      // The position travels with the holder so the handler can compare it with the row's tag and
      // skip rows that have since been recycled.
      msg.arg1 = this.position;
      adapter.weatherHandler.sendMessage(msg);
   }

   @Override
   public final void onFailure() {
   }

   final CityListAdapter adapter;
   final ViewHolder holder;
   final int position;
}
