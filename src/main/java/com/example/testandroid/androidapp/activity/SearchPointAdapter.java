/*
 * Fills the ocean search history list from the activity's historyGroups, one row per group of
 * points, showing at most the first five groups. Other code in this package inserts new groups at
 * index 0, so the newest groups come first. A one-point group shows its formatted coordinates in a
 * single text. Any other group shows a start and an end coordinate: the first and last non-null
 * points. Row views are recycled, and their child views are cached in a SearchPointViewHolder kept
 * in the view's tag.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.utils.CoordinateFormat;

import java.util.List;

final class SearchPointAdapter extends BaseAdapter {

    final OceanSearchActivity activity;

    @Override
    public int getCount()
    {
        // This caps the list at five rows: 8 groups show 5, and 3 groups show 3. historyGroups
        // must be non-null whenever the list asks for its count.
        return activity.historyGroups.size() >= 5 ? 5 : activity.historyGroups.size();
    }

    @Override
    public Object getItem(int i)
    {
        // Rows are read straight from historyGroups in getView, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        SearchPointViewHolder obj;
        // A view is inflated and its children looked up only when the list has no recycled view to
        // offer; afterwards the holder comes back from the tag.
        if(view == null)
        {
            obj = new SearchPointViewHolder(activity);
            view = View.inflate(activity, R.layout.list_search_point_item, null);
            obj.item1 = (TextView)view.findViewById(R.id.tv_item_1);
            obj.item2 = (RelativeLayout)view.findViewById(R.id.rl_item_2);
            obj.startCityName = (TextView)view.findViewById(R.id.tv_city_start);
            obj.endCityName = (TextView)view.findViewById(R.id.tv_city_end);
            view.setTag(obj);
        } else
        {
            obj = (SearchPointViewHolder)view.getTag();
        }
        // Because getCount is at most five, i only ever reaches the first five groups.
        List list = (List)activity.historyGroups.get(i);
        // An empty group takes the else branch, where neither loop runs and both texts become
        // "--".
        if(list.size() == 1)
        {
            // One-point groups use item1; all others use item2.
            obj.item2.setVisibility(View.GONE);
            obj.item1.setVisibility(View.VISIBLE);
            SearchPointInfo.DataBean point = (SearchPointInfo.DataBean)list.get(0);
            obj.item1.setText(CoordinateFormat.formatCoordinates(point.getLat(), point.getLng()));
        } else
        {
            obj.item2.setVisibility(View.VISIBLE);
            obj.item1.setVisibility(View.GONE);
            // Example traces: [A, null, B] gives start A and end B. [null, A] gives start "--",
            // because the last index is excluded from the first search, and end A. [A, null] gives
            // start A and end "--".
            int k = list.size();
            // l stays 0 to mean no end point, which works because the backward search never
            // examines index 0.
            int l = 0;
            SearchPointInfo.DataBean databean = null;
            SearchPointInfo.DataBean databean1;
            // first non-null point, searched from the start excluding the last entry
            for(int i1 = 0; i1 < k - 1; i1++)
            {
                databean1 = (SearchPointInfo.DataBean)list.get(i1);
                if(databean1 == null)
                    continue;
                databean = databean1;
                break;
            }

            // last non-null point, searched from the end excluding the first entry
            for(int j = k - 1; j > 0; j--)
            {
                databean1 = (SearchPointInfo.DataBean)list.get(j);
                if(databean1 == null)
                    continue;
                l = j;
                break;
            }

            if(databean == null)
                obj.startCityName.setText("--");
            else
                obj.startCityName.setText(CoordinateFormat.formatCoordinates(databean.getLat(), databean.getLng()));
            // This also means a group whose only non-null point is at index 0 shows no end
            // coordinate.
            if(l == 0)
            {
                obj.endCityName.setText("--");
            } else
            {
                TextView textview = obj.endCityName;
                SearchPointInfo.DataBean databean2 = (SearchPointInfo.DataBean)list.get(l);
                textview.setText(CoordinateFormat.formatCoordinates(databean2.getLat(), databean2.getLng()));
            }
        }
        return view;
    }

    SearchPointAdapter(OceanSearchActivity oceansearchactivity)
    {
        activity = oceansearchactivity;
    }
}
