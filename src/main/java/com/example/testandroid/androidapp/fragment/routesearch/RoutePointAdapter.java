/*
 * Shows the saved route search history in a list, reading entries straight from the fragment's
 * historyGroups. The route callbacks insert new entries at index 0, so the list runs newest first.
 * Each row reuses its inflated view through a RoutePointViewHolder kept in the view's tag. An
 * entry of one point shows that point's name as a title. A longer entry shows start and end labels
 * taken from its points, with "--" where no point is found.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.SearchPointInfo.DataBean;

import java.util.List;

final class RoutePointAdapter extends BaseAdapter {
    final RoutePointFragment fragment;

    RoutePointAdapter(RoutePointFragment fragment) {
        this.fragment = fragment;
    }

    // At most the five latest history entries are listed
    @Override
    public int getCount() {
        // historyGroups must be non-null whenever this runs. With 2 entries the list shows 2 rows;
        // with 9 it shows the first 5.
        if (this.fragment.historyGroups.size() < 5) {
            return this.fragment.historyGroups.size();
        }
        return 5;
    }

    /**
     * Rows are looked up by position in historyGroups, so no item object or id is provided.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataBean dataBean;
        RoutePointViewHolder holder;
        // A new row inflates the item layout and caches its four views in a holder set as the tag.
        // A recycled row reads the holder back.
        if (convertView == null) {
            holder = new RoutePointViewHolder(this.fragment);
            convertView = View.inflate(this.fragment.getActivity(), R.layout.list_search_point_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_1);
            holder.cityRow = (RelativeLayout) convertView.findViewById(R.id.rl_item_2);
            holder.startView = (TextView) convertView.findViewById(R.id.tv_city_start);
            holder.endView = (TextView) convertView.findViewById(R.id.tv_city_end);
            convertView.setTag(holder);
        } else {
            holder = (RoutePointViewHolder) convertView.getTag();
        }
        List<DataBean> points = this.fragment.historyGroups.get(position);
        // Both branches set the visibility of the title and of the city row, because a recycled
        // row may last have shown the other kind of entry.
        if (points.size() == 1) {
            holder.cityRow.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
            dataBean = points.get(0);
            holder.titleView.setText(dataBean.getName());
        } else {
            holder.cityRow.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.GONE);
            DataBean start = null;
            DataBean end = null;
            int size = points.size();
            // First and last non-empty point of the entry
            for (int i = 0; i < size - 1; i++) {
                dataBean = points.get(i);
                if (dataBean != null) {
                    start = dataBean;
                    break;
                }
            }
            // The forward scan covers slots 0 to size-2 and this one covers size-1 down to 1. For
            // an entry with points only in slots 1 and 4 of 6, start is slot 1 and end is slot 4.
            for (int i = size - 1; i > 0; i--) {
                dataBean = points.get(i);
                if (dataBean != null) {
                    end = dataBean;
                    break;
                }
            }
            // An entry with no non-null point in either range shows "--" on both sides.
            if (start != null) {
                holder.startView.setText(start.getName());
            } else {
                holder.startView.setText("--");
            }
            if (end != null) {
                holder.endView.setText(end.getName());
            } else {
                holder.endView.setText("--");
            }
        }
        return convertView;
    }
}
