/*
 * Caches a list row's name, code, icon and temperature views so a recycled row skips repeated view
 * lookups.
 */
package com.example.testandroid.androidapp.city;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
   ViewHolder(CityListAdapter adapter) {
      this.adapter = adapter;
   }

   TextView nameView;
   TextView codeView;
   ImageView icon;
   TextView tempView;
   final CityListAdapter adapter;
}
