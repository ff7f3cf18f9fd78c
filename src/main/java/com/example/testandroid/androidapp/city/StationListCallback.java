/*
 * Handles the station search response for the add/edit screen. It parses the result into the
 * activity's station list and turns each entry into a label for display. When nothing parses, it
 * clears the shown items and sends code 0 to the activity's handler, which redraws the list.
 */
package com.example.testandroid.androidapp.city;

import android.os.Message;

import com.example.testandroid.androidapp.data.CityStationInfo;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.ArrayList;
import java.util.List;

final class StationListCallback implements StringResultListener {
   StationListCallback(CityAddEdit activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(String result) {
      // Kept on the activity because the item click listener later reads the entry at the tapped
      // position from this list.
      activity.stationInfos = ResponseParser.parseStations(result);
      if ( activity.stationInfos != null && activity.stationInfos.size() != 0 ) {
         List<String> newCityMsgs = new ArrayList<>();

         for(int i = 0; i < activity.stationInfos.size(); ++i) {
            CityStationInfo stationInfo = activity.stationInfos.get(i);
            // Each label is the station's city name followed by its latitude and longitude in
            // parentheses.
            newCityMsgs.add(stationInfo.getCityName() + "(" + stationInfo.getLatitude() + ", " + stationInfo.getLongitude() + ")");
         }
         CityAddEdit.showSearchResults(activity, newCityMsgs);
      } else {
         activity.items.clear();
         Message msg = new Message();
         msg.what = 0;
         activity.handler.sendMessage(msg);
      }
   }

   @Override
   public final void onFailure() {
   }

   final CityAddEdit activity;
}
