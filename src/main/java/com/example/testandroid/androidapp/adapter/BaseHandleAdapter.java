/*
 * Shows a list of image rows. Each row draws the resource ID at its position and colors its
 * container one way for the selected index and another way for every other row. Rows are recycled
 * through a ViewHolder kept in the view tag.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.testandroid.androidapp.R;

import java.util.List;

public final class BaseHandleAdapter extends ArrayAdapter<Integer> {
    private LayoutInflater inflater;
    /**
     * Drawable resource IDs, one per row; getCount reads the size of this list, so it must not be
     * null.
     */
    private List<Integer> items;
    private int selectedColor;
    /**
     * Position whose row gets selectedColor; every other row gets normalColor.
     */
    private int selectedIndex;
    private int normalColor;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.list_bh_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background because a recycled row may still carry the other color.
        if (this.selectedIndex == position) {
            holder.llItem.setBackgroundColor(this.selectedColor);
        } else {
            holder.llItem.setBackgroundColor(this.normalColor);
        }
        holder.ivItem.setImageResource(this.items.get(position).intValue());
        return convertView;
    }

    /**
     * ArrayAdapter gets resource 0, which getView and getCount don't use; rows are inflated from
     * the context and counted from items.
     */
    protected BaseHandleAdapter(Context context, List<Integer> items) {
        super(context, 0);
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /** Cached views of one list_bh_item row, kept as the row view's tag. */
    static final class ViewHolder {
        final LinearLayout llItem;
        final ImageView ivItem;

        ViewHolder(View view) {
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            ivItem = (ImageView) view.findViewById(R.id.iv_item);
        }
    }
}
