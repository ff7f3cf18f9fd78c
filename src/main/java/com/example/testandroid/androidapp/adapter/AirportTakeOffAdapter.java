/*
 * Turns a list of take-off details into rows inflated from list_airport_take_off_item, keeping a
 * holder in each row's tag so recycled rows are rebound without new lookups; a null list yields
 * zero rows.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.AirportTakeOff;

import java.util.List;

public final class AirportTakeOffAdapter extends BaseAdapter {

    private Context context;

    private List<AirportTakeOff.AirportTakeOffDetail> details;

    public AirportTakeOffAdapter(Context context, List<AirportTakeOff.AirportTakeOffDetail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this indexes the list directly, so the list must not be null when this
        // is called.
        return details.get(i);
    }

    @Override
    public long getItemId(int i) {
        // IDs are plain positions.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AirportTakeOffViewHolder holder = null;
        // Each bind writes all five texts from the entry; a null entry leaves a recycled row
        // showing its previous values.
        if (view == null) {
            view = View.inflate(context, R.layout.list_airport_take_off_item, null);
            holder = new AirportTakeOffViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (AirportTakeOffViewHolder) view.getTag();
        }
        if (details != null) {
            AirportTakeOff.AirportTakeOffDetail detail = details.get(i);
            if (detail != null) {
                holder.tvRunWay.setText(detail.RW);
                holder.tvAcraftType.setText(detail.AT);
                holder.tvHirl.setText(detail.H);
                holder.tvHirlRcls.setText(detail.HR);
                holder.tvHirlRclsStop.setText(detail.HRS);
            }
        }
        return view;
    }
}
