/*
 * Click handler that opens AQIActivity with the city fragment's aqiData under the "data" extra.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.content.Intent;
import android.view.View;

import com.example.testandroid.androidapp.activity.AQIActivity;

final class AqiOpenClickListener implements View.OnClickListener
{
    AqiOpenClickListener(FragmentCity city)
    {
        this.city = city;
    }

    @Override
    public final void onClick(View view)
    {
      // Clicks that arrive before aqiData is loaded are ignored, so the activity never starts
      // without data.
      if(city.aqiData != null){
      Intent intent = new Intent(city.getActivity(),AQIActivity.class);
      intent.putExtra("data",city.aqiData);
      city.startActivity(intent);
      }
    }

    final FragmentCity city;
}
