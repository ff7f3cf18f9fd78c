/*
 * Turns a list of landing details into rows inflated from list_airport_land_item, keeping a holder
 * in each row's tag so recycled rows are rebound without new lookups; a null list shows no rows.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.AirportLand;

import java.util.List;

public final class AirportLandAdapter extends BaseAdapter {

    private Context context;

    private List<AirportLand.AirportLandDetail> details;

    public AirportLandAdapter(Context context, List<AirportLand.AirportLandDetail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int i) {
        return details.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs change when entries move.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AirportLandViewHolder holder = null;
        // A new row gets its holder stored as the tag; a recycled row reuses it, so each bind
        // overwrites all four texts. A null entry leaves a recycled row showing its old texts.
        if (view == null) {
            view = View.inflate(context, R.layout.list_airport_land_item, null);
            holder = new AirportLandViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (AirportLandViewHolder) view.getTag();
        }
        if (details != null) {
            AirportLand.AirportLandDetail detail = details.get(i);
            if (detail != null) {
                holder.tvRunWay.setText(detail.RW);
                holder.tvComeNearType.setText(detail.CNT);
                holder.tvComeNearNormal.setText(detail.CNN);
                holder.tvCKind.setText(detail.CK);
            }
        }
        return view;
    }

}
