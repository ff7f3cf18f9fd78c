/*
 * Binds the multi-point fragment's history groups to its history list, showing at most five rows.
 * A group with one point shows its formatted coordinates in a single text view. Any other group
 * shows a start/end pair instead. Rows are recycled through a HistoryViewHolder kept as the view
 * tag.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.utils.CoordinateFormat;

import java.util.List;

/**
 * 历史点适配器
 */
final class HistoryAdapter extends BaseAdapter {

    private final MultiPointSearchFragment fragment;

    HistoryAdapter(MultiPointSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // historyGroups is read from the fragment on every call, so with 8 groups this returns 5
        // and with 3 it returns 3; the list must be non-null while the adapter is attached.
        return fragment.historyGroups.size() < 5 ? fragment.historyGroups.size() : 5;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not looked up through getItem or getItemId; HistoryItemClickListener reads the
        // fragment's list by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        // Child views are looked up only when a new row is inflated; a recycled row gets them back
        // from its tag.
        if (convertView == null) {
            holder = new HistoryViewHolder(fragment);
            convertView = View.inflate(fragment.getActivity(), R.layout.list_search_point_item, null);
            holder.singleText = (TextView) convertView.findViewById(R.id.tv_item_1);
            holder.pairLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_2);
            holder.startText = (TextView) convertView.findViewById(R.id.tv_city_start);
            holder.endText = (TextView) convertView.findViewById(R.id.tv_city_end);

            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        List<SearchPointInfo.DataBean> landingPointDataList = fragment.historyGroups.get(position);
        // An empty group takes the pair branch, and since neither loop runs both ends show "--".
        if (landingPointDataList.size() == 1) {
            holder.pairLayout.setVisibility(View.GONE);
            holder.singleText.setVisibility(View.VISIBLE);
            SearchPointInfo.DataBean dataBean = landingPointDataList.get(0);
            holder.singleText.setText(CoordinateFormat.formatCoordinates(dataBean.getLat(), dataBean.getLng()));
        } else {
            holder.pairLayout.setVisibility(View.VISIBLE);
            holder.singleText.setVisibility(View.GONE);
            SearchPointInfo.DataBean start = null;
            SearchPointInfo.DataBean end = null;
            int size = landingPointDataList.size();
            // The start is the first non-null entry before the last index, and the end is the last
            // non-null entry after index 0. For [null, A] the start loop only checks index 0 and
            // ends with null, so the row shows "--" and A. For [A, null] the end loop only checks
            // index 1, so it shows A and "--".
            for (int i = 0; i < size - 1; i++) {
                start = landingPointDataList.get(i);
                if (start != null)
                    break;
            }

            for (int i = size - 1; i > 0; i--) {
                end = landingPointDataList.get(i);
                if (end != null)
                    break;
            }

            if (start != null)
                holder.startText.setText(CoordinateFormat.formatCoordinates(start.getLat(), start.getLng()));
            else
                holder.startText.setText("--");
            if (end != null)
                holder.endText.setText(CoordinateFormat.formatCoordinates(end.getLat(), end.getLng()));
            else
                holder.endText.setText("--");
        }

        return convertView;
    }
}
