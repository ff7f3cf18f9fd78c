package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.data.CityAirport;

final class SelectCityItemClickListener implements AdapterView.OnItemClickListener {
  final SelectCityActivity activity;

  SelectCityItemClickListener(SelectCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position must index the list the adapter is currently showing.
    CityAirport airport = (CityAirport) activity.filteredAirports.get(position);
    // Letter header rows carry a first letter and are not selectable
    if (airport.first_letter == null) {
      Intent intent = new Intent(activity.context, RouteSerchActivity.class);
      intent.putExtra("cityName", airport.c_name);
      intent.putExtra("cao4", airport.icao_c4);
      // The caller has to read these extras without requiring RESULT_OK.
      activity.setResult(Activity.RESULT_CANCELED, intent);
      activity.finish();
    }
  }
}
