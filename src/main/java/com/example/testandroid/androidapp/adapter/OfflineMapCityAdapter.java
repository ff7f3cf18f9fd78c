/*
 * Lists offline map cities in a ListView. The constructor turns each city name, in order, into an
 * OfflineMapCity through the map manager, once. getView binds the city at a position to an
 * OfflineCityItem, which is created only when no recycled row is offered and is kept in an
 * OfflineMapViewHolder set as the row's tag.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.example.testandroid.androidapp.customeAmap.OfflineCityItem;

import java.util.ArrayList;

public final class OfflineMapCityAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<OfflineMapCity> cities;

    private OfflineCityItem cityView;

    private OfflineMapManager mapManager;

    public OfflineMapCityAdapter( Context context,
                                  OfflineMapManager mapManager, String[] cities ) {
        this.context = context;
        this.mapManager = mapManager;
        // A null or empty name array leaves cities null, which getCount reports as zero rows.
        if ( cities != null && cities.length > 0 ) {
            this.cities = new ArrayList<OfflineMapCity>( cities.length );
            for ( int i = 0; i < cities.length; i++ ) {
                OfflineMapCity cityItem = mapManager.getItemByCityName( cities[i] );
                this.cities.add( cityItem );
            }
        }
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem( int position ) {
        return cities.get( position );
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        final OfflineMapViewHolder holder;
        if ( convertView != null ) {
            // 重复利用缓存的convertView
            holder = ( OfflineMapViewHolder ) convertView.getTag();
        } else {
            // 创建新的holder.cityView
            holder = new OfflineMapViewHolder( this );
            // This field only ever holds the most recently created item; each row uses the one
            // stored in its own holder.
            cityView = new OfflineCityItem( context, parent, mapManager );
            convertView = cityView.getView();
            holder.cityView = cityView;
            convertView.setTag( holder );
        }
        OfflineMapCity offlineMapCity = ( OfflineMapCity ) getItem( position );
        // Binding runs for recycled and fresh rows alike, so a reused item is rebound to the city
        // at its new position.
        holder.cityView.bind( offlineMapCity );
        return convertView;
    }
}
