/*
 * Feeds a ListView with plain strings, one text row per entry, from a private copy of the caller's
 * list. updateData replaces that copy's contents in place and then asks the list to redraw.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

import java.util.ArrayList;
import java.util.List;

public final class AirportQueryAdapter extends BaseAdapter {

    List<String> items;

    Context context;

    public AirportQueryAdapter( final Context context, final List<String> items ) {
        this.context = context;
        // Copying leaves the caller's list untouched when updateData later clears and refills this
        // one.
        List<String> itemObj = new ArrayList<>();
        itemObj.addAll( items );
        this.items = itemObj;
    }

    public void updateData( final List<String> items ) {
        this.items.clear();
        this.items.addAll( items );
        // Without this call the ListView keeps drawing the old rows and the old count.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem( final int position ) {
        return this.items.get( position );
    }

    @Override
    public long getItemId( final int position ) {
        return position;
    }

    @Override
    public View getView( final int position, final View convertView, final ViewGroup parent ) {
        View view = convertView;
        if ( view == null ) {
            // A recycled row is reused as it is and only a fresh row is inflated, but its text
            // view is looked up again on every call.
            view = View.inflate( context, R.layout.lv_airport_query_item, null );
        }
        TextView textView = ( TextView ) view.findViewById( R.id.tv_item );
        textView.setText( this.items.get( position ) );
        return view;
    }
}
