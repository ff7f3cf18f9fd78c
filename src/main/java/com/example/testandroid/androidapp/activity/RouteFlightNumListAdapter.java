/*
 * Adapter for the flight-name history, showing up to five entries. Each row view is inflated from
 * list_flight_item only when no recycled view is available. Its TextView is cached in a
 * RouteFlightNumViewHolder set as the tag, and its text is refilled from the Flight object's
 * flight number list on every getView call.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

final class RouteFlightNumListAdapter extends BaseAdapter {
    final RouteSerchActivity activity;

    RouteFlightNumListAdapter(RouteSerchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Six saved names give a count of 5, so only the first five are shown; these are the most
        // recently added, since additions go to index 0.
        if (activity.flightNumbers.size() < 5)
            return activity.flightNumbers.size();
        else
            return 5;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        RouteFlightNumViewHolder viewHolder;
        // Recycled views already carry their holder in the tag, so only new views need inflating
        // and lookup.
        if (convertView == null) {
            viewHolder = new RouteFlightNumViewHolder(activity);
            convertView = View.inflate(activity, R.layout.list_flight_item, null);
            // 从当前的view中，查找指定id的子控件
            viewHolder.flightNumView = (TextView) convertView.findViewById(R.id.tv_flight);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RouteFlightNumViewHolder) convertView.getTag();
        }
        viewHolder.flightNumView.setText(activity.flight.getFlightNum().get(i));
        return convertView;
    }

}
