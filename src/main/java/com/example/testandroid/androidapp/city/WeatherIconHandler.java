/*
 * Applies a weather result sent by the station and airport callbacks to a list row, on the thread
 * this handler belongs to. Message code 1 carries the row's holder, its position and a bundle with
 * the code, description and temperature. Other codes are ignored, and the views change only while
 * their tags still show that position.
 */
package com.example.testandroid.androidapp.city;

import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class WeatherIconHandler extends Handler {
   WeatherIconHandler(CityListAdapter adapter) {
      super();
      this.adapter = adapter;
   }

   @Override
   public final void handleMessage(Message msg) {
      switch (msg.what) {
         case 1:
            ViewHolder holder = null;
            holder = (ViewHolder)msg.obj;
            Bundle data = msg.getData();
            final int position = msg.arg1;
            String weather_des = data.getString("weather_des");
            final int weather_code = data.getInt("weather_code");
            String weather_temp = data.getString("weather_temp");
            // A tag different from the request position means the row was recycled, so the icon is
            // left as it is.
            if (holder.icon.getTag().equals(String.valueOf(position))) {
               // Codes 0–3 are resolved by description and all others by number, including the
               // 9999 default sent when parsing fails. A lookup result of -1 clears the icon.
               if (weather_code < 0 || weather_code > 3) {
                  int resource = WeatherIconUtils.getIconResId(weather_code);
                  if (resource != -1) {
                     holder.icon.setImageResource(resource);
                  } else {
                     holder.icon.setImageBitmap(null);
                  }
               } else {
                  int resource = WeatherIconUtils.getIconResId(weather_des);
                  if (resource != -1) {
                     holder.icon.setImageResource(resource);
                  } else {
                     holder.icon.setImageBitmap(null);
                  }
               }
            }
            // A non-empty temperature gets "℃" appended, e.g. "21" becomes "21℃". An empty value
            // shows nothing; a mismatched tag leaves the text as it is.
            if (holder.tempView.getTag().equals(String.valueOf(position))) {
               // The callbacks turn a missing temperature into "--", which is shown as "--℃"; only
               // a null or empty value clears the text.
               if (weather_temp != null && !weather_temp.equals("")) {
                  holder.tempView.setText(weather_temp + "℃");
               } else {
                  holder.tempView.setText("");
               }
            }
            break;
         default:
            break;
      }
   }
   final CityListAdapter adapter;
}
