/*
 * Shows flight rows in a ListView, each row built from one map whose String values are read under
 * fixed keys. getView inflates a row layout only when no recycled row is offered. It caches that
 * row's views in a FlightNumViewHolder stored as the row's tag, then writes the map's values into
 * those cached views. The adapter keeps a reference to the caller's list rather than a copy, so
 * changes to that list appear once the list is told to redraw.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

import java.util.List;
import java.util.Map;

public  final class FlightNumAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<Map<String, Object>> data;

    public FlightNumAdapter(Context context,List<Map<String, Object>> data)
    {
        this.context=context;
        this.data = data;   // 把map的数据传过来
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        FlightNumViewHolder viewHolder = null;
        if (rowView == null) {
            viewHolder = new FlightNumViewHolder(this);
            // 使用布局来显示每条记录
            rowView = inflater.inflate(R.layout.flightnumlist, null);
            viewHolder.routeNum = (TextView)rowView.findViewById(R.id.routeNum);
            viewHolder.startTime=(TextView) rowView.findViewById(R.id.custom_list_item_starttime);
            viewHolder.endTime=(TextView) rowView.findViewById(R.id.custom_list_item_endtime);
            viewHolder.startAirport= (TextView) rowView.findViewById(R.id.custom_list_item_startairport);
            viewHolder.endAirport=(TextView) rowView.findViewById(R.id.custom_list_item_endairport);
            viewHolder.to=(TextView) rowView.findViewById(R.id.custom_list_item_to);
            viewHolder.imageView = (ImageView) rowView.findViewById(R.id.custom_list_item_imageView);
            viewHolder.space =(TextView) rowView.findViewById(R.id.space);
            // The else branch reads this tag back, so a recycled row must have been built here
            // first.
            rowView.setTag(viewHolder);
        } else {
            // 避免重复初始化控件，并提升性能。ListView不用每次去加载布局再初始化控件，只需重新赋值就可以  
            viewHolder = (FlightNumViewHolder) rowView.getTag();
        }
        // Each value is cast to String, so the map must hold a String or null under each key; the
        // keys are used exactly as spelled here, such as "sarttime" and "statairport", and a
        // missing key gives null.
        viewHolder.routeNum.setText((String) data.get(position).get("routenum"));
        viewHolder.startTime.setText((String) data.get(position).get("sarttime"));
        viewHolder.endTime.setText((String) data.get(position).get("endtime"));
        viewHolder.startAirport.setText((String) data.get(position).get("statairport"));
        viewHolder.endAirport.setText((String) data.get(position).get("endairport"));
        viewHolder.space.setText((String) data.get(position).get("space") );
        return rowView;
    }




}
