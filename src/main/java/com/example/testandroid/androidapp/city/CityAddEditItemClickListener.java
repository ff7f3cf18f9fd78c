/*
 * Turns a tap on the add/edit list into an activity result. While searching, the tapped position
 * indexes the station or airport search results, chosen by the station-search flag, and the choice
 * is saved through the activity. Otherwise the data comes from the shown items and the matching
 * coordinate string. Both paths return name, code, latitude and longitude as a four-string list
 * under cityStationInfo, set RESULT_OK and finish the activity.
 */
package com.example.testandroid.androidapp.city;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.data.AirportInfo;
import com.example.testandroid.androidapp.data.CityStationInfo;
import com.example.testandroid.androidapp.fragment.main.FragmentCity;

import java.util.ArrayList;

final class CityAddEditItemClickListener implements AdapterView.OnItemClickListener {
   CityAddEditItemClickListener(CityAddEdit activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      String name;
      String code;
      String latitude;
      String longitude;
      if ( activity.isSearching ) {
         if ( activity.isStationSearch ) {
            name = activity.stationInfos.get(position).getCityName();
            code = activity.stationInfos.get(position).getStationCode();
            latitude = String.valueOf(activity.stationInfos.get(position).getLatitude());
            longitude = String.valueOf(activity.stationInfos.get(position).getLongitude());
            CityAddEdit.saveSelectedCity(activity, activity.stationInfos.get(position), null);
         } else {
            name = activity.airportInfos.get(position).getCname();
            // For airports, the getIcao4 value is what goes back as the code.
            code = activity.airportInfos.get(position).getIcao4();
            latitude = String.valueOf(activity.airportInfos.get(position).getLatitude());
            longitude = String.valueOf(activity.airportInfos.get(position).getLongitude());
            CityAddEdit.saveSelectedCity(activity, null, activity.airportInfos.get(position));
         }
         // Both branches build the list in the same order: name, code, latitude, longitude.
         ArrayList<String> cityStationInfo = new ArrayList<>(4);
         cityStationInfo.add(name);
         cityStationInfo.add(code);
         cityStationInfo.add(latitude);
         cityStationInfo.add(longitude);
         Intent intent = new Intent();
         intent.setClass(activity, FragmentCity.class);
         intent.putStringArrayListExtra("cityStationInfo", cityStationInfo);
         activity.setResult(Activity.RESULT_OK, intent);
         activity.finish();
      } else {
         ArrayList<String> cityStationInfo = new ArrayList<>(4);
         CityItem cityItem = activity.items.get(position);
         name = cityItem.getName();
         code = cityItem.getCode();
         // Coordinates are stored as "latitude,longitude" and split at the first comma, so
         // "31.2,121.5" gives "31.2" and "121.5". A string with no comma makes substring(0, -1)
         // throw.
         String loc = activity.coordinates.get(position);
         latitude = loc.substring(0, loc.indexOf(","));
         longitude = loc.substring(loc.indexOf(",") + 1);
         cityStationInfo.add(name);
         cityStationInfo.add(code);
         cityStationInfo.add(latitude);
         cityStationInfo.add(longitude);
         Intent intent = new Intent();
         intent.setClass(activity, FragmentCity.class);
         intent.putStringArrayListExtra("cityStationInfo", cityStationInfo);
         activity.setResult(Activity.RESULT_OK, intent);
         activity.finish();
      }
   }

   final CityAddEdit activity;
}
