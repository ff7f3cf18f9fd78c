/*
 * Lists radar city names with at most one highlighted row. The selected index is only a field:
 * getView compares each position with it and paints the row yellow with black text, or transparent
 * with white text. A change of selection therefore shows only after the list redraws. Rows are
 * recycled through a RadarCityViewHolder kept as the row's tag.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

import java.util.List;

public final class RadarCityAdapter extends BaseAdapter {

    Context context;

    List<String> cities;

    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until one is
     * chosen.
     */
    private int selectedPosition = -1;

    public RadarCityAdapter( Context context, List<String> cities ) {
        this.context = context;
        this.cities = cities;
    }

    public void setSelectedPosition( int position ) {
        // No redraw is requested here; the caller must refresh the list, for example with
        // notifyDataSetChanged, for the highlight to move.
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem( int position ) {
        return null;
    }

    @Override
    public long getItemId( int position ) {
        return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        RadarCityViewHolder holder;
        if ( convertView == null ) {
            holder = new RadarCityViewHolder( this );
            convertView = View.inflate( context, R.layout.item_single_radar_city, null );
            holder.container = ( LinearLayout ) convertView.findViewById( R.id.ll_item_single_city );
            holder.nameView = ( TextView ) convertView.findViewById( R.id.tv_item_single_city );
            holder.lineView = ( View ) convertView.findViewById( R.id.v_line );
            convertView.setTag( holder );
        } else {
            holder = ( RadarCityViewHolder ) convertView.getTag();
        }
        holder.nameView.setText(cities.get(position));
        // Both branches set all three colours, because a recycled row may still carry the
        // highlight of the row it showed before.
        if(selectedPosition == position){
            holder.container.setBackgroundColor(Color.YELLOW);
            holder.nameView.setTextColor(Color.BLACK);
            holder.lineView.setBackgroundColor(0xFFE8E800);
        }else {
            // The row shows its parent's background.
            holder.container.setBackgroundColor(Color.TRANSPARENT);
            holder.nameView.setTextColor(Color.WHITE);
            holder.lineView.setBackgroundColor(Color.WHITE);
        }
        return convertView;
    }
}
