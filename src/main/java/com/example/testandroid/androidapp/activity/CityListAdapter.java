/*
 * Fills the city-selection list from SelectCityActivity.filteredAirports and draws each row either
 * as a grey letter header or as a white airport row. The adapter holds no data of its own: the
 * count and every row come straight from the activity's list, so the activity has to call
 * notifyDataSetChanged after replacing or filtering that list. Rows are inflated once and then
 * reused through a CityViewHolder kept in the view's tag.
 */
package com.example.testandroid.androidapp.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.CityAirport;

/**
 * 城市列表适配器
 */
final class CityListAdapter extends BaseAdapter {
    final SelectCityActivity activity;

    CityListAdapter(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.filteredAirports.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Each call overwrites activity.selectedCity with the entry at this position, so after
        // drawing, that field holds whichever row was bound last.
        activity.selectedCity = activity.filteredAirports.get(position);
        // An entry with a first_letter is a section header (type 0, which takes the default branch
        // below); an entry without one is an airport (type 1).
        int type = activity.selectedCity.first_letter != null ? 0 : 1;

        CityViewHolder holder;
        // A recycled view already carries its holder in the tag, so findViewById runs only when a
        // fresh row is inflated.
        if (convertView == null) {
            holder = new CityViewHolder(activity);
            convertView = View.inflate(activity.context, R.layout.item_select_city, null);
            holder.airportNameView = convertView.findViewById(R.id.item_select_airport);
            holder.cityNameView = convertView.findViewById(R.id.item_select_city);
            holder.titleView = convertView.findViewById(R.id.item_select_title);
            holder.iconView = convertView.findViewById(R.id.item_select_iv);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        switch (type) {
            default:
                // title
                holder.airportNameView.setVisibility(View.GONE);
                holder.cityNameView.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.GONE);
                convertView.setBackgroundColor(Color.rgb(0XEF, 0XEE, 0XF3));
                holder.titleView.setText(activity.selectedCity.first_letter);
                // Rows are reused across both kinds, so each branch must set enabled, background
                // and all four visibilities itself; otherwise a header row could keep an airport
                // row's state, or the reverse.
                convertView.setEnabled(false);
                break;
            case 1:
                // airport
                holder.airportNameView.setVisibility(View.VISIBLE);
                holder.cityNameView.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.titleView.setVisibility(View.GONE);
                convertView.setBackgroundColor(Color.rgb(255, 255, 255));
                convertView.setEnabled(true);
                holder.airportNameView.setText(activity.selectedCity.c_name + "(" + activity.selectedCity.e_name + ")");
                holder.cityNameView.setText(activity.selectedCity.a_name + "(" + activity.selectedCity.icao_c3 + "/" + activity.selectedCity.icao_c4 + ")");
                break;
        }

        return convertView;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

}
