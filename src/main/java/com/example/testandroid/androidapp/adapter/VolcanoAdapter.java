/*
 * BaseAdapter that shows each entry of a VolcaData list as one text row. It reads the list
 * directly, so its size and order are always the current ones.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.VolcaData;

/**
 * Volcanic ash list rows: the volcano id and its area.
 */
public class VolcanoAdapter extends BaseAdapter {
    private final Context context;
    private final VolcaData volcaData;

    public VolcanoAdapter(Context context, VolcaData volcaData) {
        this.context = context;
        this.volcaData = volcaData;
    }

    @Override
    public int getCount() {
        return volcaData.data.size();
    }

    @Override
    public Object getItem(int position) {
        return volcaData.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its text is rewritten below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_volcano_list, null);
        }
        VolcaData.Data data = volcaData.data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_volcano_item)).setText(data.id + " " + data.area);
        return convertView;
    }
}
