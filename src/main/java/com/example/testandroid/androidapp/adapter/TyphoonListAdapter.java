/*
 * BaseAdapter over the entries of one Typhoon object. getView reuses or inflates a row, then sets
 * the check box, a label and the new mark's visibility. The new mark compares the update time from
 * infoMap with a string stored in preferences under the typhoon id. The list is read live from
 * typhoon.data, so changes need notifyDataSetChanged.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.Typhoon;
import com.example.testandroid.androidapp.utils.PrefsHelper;

import java.util.Map;

/**
 * Typhoon list rows: a check box showing whether the track is drawn (isShow), number and name,
 * optionally the issuing country, and a "new" mark when infoMap holds an update time later than
 * the time the typhoon was last viewed (pref under its id).
 */
public class TyphoonListAdapter extends BaseAdapter {
    private final Context context;
    private final Typhoon typhoon;
    private final Map<String, String> infoMap;
    private final boolean showCountry;
    private final boolean showNew;

    public TyphoonListAdapter(Context context, Typhoon typhoon, Map<String, String> infoMap, boolean showCountry, boolean showNew) {
        this.context = context;
        this.typhoon = typhoon;
        this.infoMap = infoMap;
        this.showCountry = showCountry;
        this.showNew = showNew;
    }

    @Override
    public int getCount() {
        return typhoon.data.size();
    }

    @Override
    public Object getItem(int position) {
        return typhoon.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_typhoon_list, null);
        }
        Typhoon.Data data = typhoon.data.get(position);
        ((CheckBox) convertView.findViewById(R.id.cb_typhoon)).setChecked(data.isShow);
        // The label is the text after the first dash of the id, then cname if it is non-null and
        // non-empty, else ename. For example, id "AB-12" with empty cname and ename "Test" gives
        // "12 Test". An id with no dash is kept whole, because indexOf returns -1.
        String name = data.id.substring(data.id.indexOf("-") + 1) + " " + (data.cname != null && !data.cname.isEmpty() ? data.cname : data.ename);
        ((TextView) convertView.findViewById(R.id.tv_typhoon_item_name)).setText(showCountry ? name + " " + data.ccc : name);
        // A null infoMap or a missing entry leaves update null, which hides the mark.
        String update = infoMap == null ? null : infoMap.get(data.id);
        // The comparison is lexicographic, which matches time order only when both strings share
        // one fixed-width format; for example, "1200" is greater than "0600". With no stored pref,
        // the "" default makes any non-empty update count as newer. Finished typhoons never get
        // the mark.
        boolean isNew = showNew && !data.isfinished && update != null
                && update.compareTo(PrefsHelper.getString(context, data.id, "")) > 0;
        // Visibility is set on every call, because a recycled row may still carry the previous
        // row's state.
        convertView.findViewById(R.id.tv_typhoon_item_new).setVisibility(isNew ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
