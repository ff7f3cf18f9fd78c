/*
 * Binds a list of search points to list rows, showing each point's name and its route ident with
 * formatted coordinates.
 */
package com.example.testandroid.androidapp.route;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.utils.CoordinateFormat;

import java.util.List;

/**
 * 搜索结果ListView每一项的adapter
 */
final class SearchResultAdapter extends BaseAdapter {


    final AddSearchPointEdit activity;
    private List<SearchPointInfo.DataBean> items;

    /**
     * 设置数据项
     */
    public final void setItems(List<SearchPointInfo.DataBean> its) {
        // Keeps the given list itself; the caller must call notifyDataSetChanged afterwards, as
        // the handler does.
        items = its;
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Returns no item and a zero id, so click handling reads the activity's lists by position
        // instead of the adapter.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ResultViewHolder holder;
        // A new row is inflated only when there is no recycled view; its holder is stored as the
        // tag and reused for later rows.
        if (view == null) {
            holder = new ResultViewHolder(activity);
            view = View.inflate(activity, R.layout.list_point_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_point_name);
            holder.latLngView = (TextView) view.findViewById(R.id.tv_point_latlng);
            view.setTag(holder);
        } else {
            holder = (ResultViewHolder) view.getTag();
        }
        if (items != null) {
            SearchPointInfo.DataBean data = items.get(position);
            holder.nameView.setText(data.getName());
            // For example, ident A1 gives "(A1  " followed by the formatted coordinates and ")".
            holder.latLngView.setText("(" + data.getRouteident() + "  " + CoordinateFormat.formatCoordinates(data.getLat(), data.getLng()) + ")");
        }
        return view;
    }

    SearchResultAdapter(AddSearchPointEdit e) {
        activity = e;
    }
}
