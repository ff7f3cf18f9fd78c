/*
 * Shows one row per fax key from a FaxData and reuses inflated rows through a holder kept in the
 * view tag. The key and value lists are the data object's own lists, assigned rather than copied.
 * A row's text is always its key, and its value only decides how the row is drawn.
 */
package com.example.testandroid.androidapp.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.FaxData;

import java.util.ArrayList;
import java.util.List;

final class FaxListAdapter extends BaseAdapter {
    /**
     * The constructor replaces these empty lists, and the two must be equally long, because
     * getCount counts keyList while getView reads valueList at the same position.
     */
    List<String> keyList = new ArrayList<>();
    List<String> valueList = new ArrayList<>();
    final FaxmapActivity target;

    public FaxListAdapter(FaxmapActivity target, FaxData data) {
        this.target = target;
        this.keyList = data.keyList;
        this.valueList = data.valueList;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.keyList.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        FaxItemViewHolder holder;
        // list_fax_item is inflated only when no recycled row is supplied; a recycled row gives
        // its holder back through getTag.
        if (convertView == null) {
            holder = new FaxItemViewHolder();
            convertView = View.inflate(this.target, R.layout.list_fax_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_fax);
            convertView.setTag(holder);
        } else {
            holder = (FaxItemViewHolder) convertView.getTag();
        }
        String str = this.keyList.get(i);
        // An empty value marks a fax with no data. Such a row is drawn in gray with a
        // suffix, and other rows in opaque black.
        if ("".equals(this.valueList.get(i))) {
            holder.textView.setTextColor(Color.GRAY);
            holder.textView.setText(str + "(无数据)");
        } else {
            holder.textView.setTextColor(Color.BLACK);
            holder.textView.setText(str);
        }
        return convertView;
    }
}
