/*
 * Adapter for the recent-route list, showing at most five start/end city pairs. getView inflates
 * list_city_item only when no row can be recycled. It caches the row's two TextViews in a
 * RouteCityViewHolder stored as the view tag, and refills them from the activity's Flight data on
 * every call.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

final class RouteCityListAdapter extends BaseAdapter {
    final RouteSerchActivity activity;

    RouteCityListAdapter(RouteSerchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count is capped at five. With 3 saved routes it shows 3; with 8 it shows only
        // the first 5, which are the newest because new routes are inserted at index 0.
        if (activity.flightStarts.size() < 5)
            return activity.flightStarts.size();
        else
            return 5;
    }

    @Override
    public Object getItem(int i) {
        // Items and ids are not used; rows are bound by position in getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        RouteCityViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new one is built and its
        // holder is attached with setTag.
        if (convertView == null) {
            viewHolder = new RouteCityViewHolder(activity);
            convertView = View.inflate(activity, R.layout.list_city_item, null);
            // 从当前的view中，查找指定id的子控件
            viewHolder.startCityView = (TextView) convertView.findViewById(R.id.tv_city_start);
            viewHolder.endCityView = (TextView) convertView.findViewById(R.id.tv_city_end);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RouteCityViewHolder) convertView.getTag();
        }
        viewHolder.startCityView.setText(activity.flight.getFlightStart().get(i).getCity());
        viewHolder.endCityView.setText(activity.flight.getFlightEnd().get(i).getCity());
        return convertView;
    }

}
