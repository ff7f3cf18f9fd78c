/*
 * Handles the airport search response for the add/edit screen. It parses the result into the
 * activity's airport list and turns each entry into a label for display. When nothing parses, it
 * clears the shown items and asks the activity's handler to refresh the list.
 */
package com.example.testandroid.androidapp.city;

import android.os.Message;

import com.example.testandroid.androidapp.data.AirportInfo;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.ArrayList;
import java.util.List;

final class AirportListCallback implements StringResultListener {
   AirportListCallback(CityAddEdit activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(String result) {
      // Kept on the activity because the item click listener later reads the entry at the tapped
      // position from this list.
      activity.airportInfos = ResponseParser.parseAirports(result);
      if ( activity.airportInfos != null && activity.airportInfos.size() != 0 ) {
         List<String> newCityMsgs = new ArrayList<>();

         for(int i = 0; i < activity.airportInfos.size(); ++i) {
            AirportInfo airportInfo = activity.airportInfos.get(i);
            // Each label is the airport name followed by its getIcao3 and getIcao4 values in
            // parentheses.
            newCityMsgs.add(airportInfo.getCname() + "(" + airportInfo.getIcao3() + ", " + airportInfo.getIcao4() + ")");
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
