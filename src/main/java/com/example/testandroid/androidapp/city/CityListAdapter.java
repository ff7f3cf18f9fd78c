/*
 * Binds city items to list rows and starts a weather request for each row that needs one. Each
 * bound row clears its icon and temperature and tags both views with its position. A type 1 row
 * with a code posts that code to the station endpoint, and any other nonzero type posts it to the
 * airport endpoint. The callback replies through this adapter's weather handler, which fills the
 * row only if its tags still match.
 */
package com.example.testandroid.androidapp.city;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.network.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CityListAdapter extends ArrayAdapter<CityItem> {
   public CityListAdapter(Context context, List<CityItem> objects) {
      super(context, R.layout.listview_item, objects);
      // Created here, so it is bound to the thread that builds the adapter, and the weather
      // updates run there.
      this.weatherHandler = new WeatherIconHandler(this);
      this.itemLayout = R.layout.listview_item;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // A position past the item count returns a null view instead of reading outside the list.
      if ( position >= this.getCount() ) {
         convertView = null;
      } else {
         final CityItem city = this.getItem(position);

         ViewHolder viewHolder;
         if ( convertView == null ) {
            // A row is inflated once and its child views are cached in a ViewHolder stored as the
            // tag; recycled rows reuse that holder.
            convertView = LayoutInflater.from(this.getContext()).inflate(this.itemLayout, null);
            viewHolder = new ViewHolder(this);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.list_text_cname);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.list_text_code);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.list_image);
            viewHolder.tempView = (TextView) convertView.findViewById(R.id.list_textTT);
            convertView.setTag(viewHolder);
         } else {
            viewHolder = (ViewHolder)convertView.getTag();
         }

         viewHolder.nameView.setText(city.getName());
         viewHolder.codeView.setText(city.getCode());
         // The tags record which position the views now show, so a late response for an earlier
         // position is ignored.
         viewHolder.icon.setTag(String.valueOf(position));
         viewHolder.tempView.setTag(String.valueOf(position));
         // Reset before each request so a recycled row does not keep the previous city's icon or
         // temperature.
         viewHolder.icon.setImageBitmap(null);
         viewHolder.icon.setVisibility(View.VISIBLE);
         viewHolder.tempView.setText("");
         if ( city.getType() == 0 ) {
            viewHolder.icon.setVisibility(View.GONE);
            viewHolder.tempView.setText("");
         } else if ( city.getType() == 1 ) {
            String code = city.getCode();
            if ( code != null ) {
               // Every bind sends a new request, including rebinding the same row while scrolling.
               Map<String, String> postParams = new HashMap<>();
               postParams.put("code", code);
               HttpUtils.postForm("http://weather1.example/stationdata_surf/datafromcode", postParams,
                                  new StationWeatherCallback(this, viewHolder, position));
            }
         } else {
            String code = city.getCode();
            if ( code != null ) {
               Map<String, String> postParams = new HashMap<>();
               postParams.put("code", code);
               HttpUtils.postForm("http://weather1.example/airportdata_surf/datafromcode", postParams,
                                  new AirportWeatherCallback(this, viewHolder, position));
            }
         }
      }
      return convertView;
   }

   private int itemLayout;
   Handler weatherHandler;
}
