/*
 * Lists years as rows from typhoon_year_item and highlights the row at selectedPosition;
 * setSelectedPosition stores the new position and calls notifyDataSetChanged so the visible rows
 * rebind with the new highlight.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.testandroid.androidapp.R;

import java.util.List;

public final class TyphoonYearAdapter extends BaseAdapter {

    private Context context;

    private List<Integer> years;

    /**
     * Defaults to 0, so the first row is highlighted until another position is set.
     */
    private int selectedPosition;

    public TyphoonYearAdapter(Context context, List<Integer> years) {
        this.context = context;
        this.years = years;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return years == null ? 0 : years.size();
    }

    @Override
    public Object getItem(int i) {
        // Indexes years directly; a null list is handled in getCount but not here.
        return years.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TyphoonYearViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.typhoon_year_item, null);
            holder = new TyphoonYearViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (TyphoonYearViewHolder) view.getTag();
        }
        holder.tvYear.setText(years.get(i).toString());
        // Both branches set a color because a recycled row may still carry the other one.
        if (selectedPosition == i) {
            holder.llRoot.setBackgroundColor(0xAAFFCE43);
        } else {
            holder.llRoot.setBackgroundColor(0xFFCE43);
        }
        return view;
    }
}
