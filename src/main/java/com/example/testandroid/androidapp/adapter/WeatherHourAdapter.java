/*
 * Fills an hourly forecast strip in a RecyclerView from parallel lists, one per quantity, all
 * indexed by the same position. The row count comes from hourTimes alone, and each row's time is a
 * base DateTime plus that row's hour offset. Every other list is read only if it is non-null, long
 * enough for the position and not holding 9999 there; otherwise its view shows "--" or is hidden
 * or cleared. onCreateViewHolder inflates the row into an ItemViewHoloder, which onBindViewHolder
 * then fills.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import com.example.testandroid.androidapp.utils.NumberFormats;
import com.example.testandroid.androidapp.utils.WindUtils2;

import org.joda.time.DateTime;

import java.util.List;

public final class WeatherHourAdapter extends RecyclerView.Adapter {


    private LayoutInflater inflater;
    private List<Integer> hourTimes;
    private List<String> weatherDescs;
    private List<Double> temperatures;
    private List<Double> visibilities;
    private List<Double> cloudValues;
    private List<Double> lowCloudValues;
    private List<Double> windDirections;
    private List<Double> windSpeeds;
    private List<Double> rainValues;
    private List<Double> humidities;
    private List<String> windDirectionTexts;

    Context context;

    /**
     * The base time that each row's hour offset is added to; plusHours returns a new DateTime, so
     * this value itself never changes.
     */
    DateTime timeFormatter;

    public WeatherHourAdapter( Context context
            , List<Integer> hourTimes
            , List<String> weatherDescs
            , List<String> windDirectionTexts
            , List<Double> windDirections
            , List<Double> windSpeeds
            , List<Double> lowCloudValues
            , List<Double> humidities
            , List<Double> temperatures
            , List<Double> visibilities
            , List<Double> cloudValues
            , List<Double> rainValues
            , DateTime timeFormatter ) {
        this.context = context;
        this.hourTimes = hourTimes;
        this.weatherDescs = weatherDescs;
        this.windDirectionTexts = windDirectionTexts;
        this.windDirections = windDirections;
        this.windSpeeds = windSpeeds;
        this.lowCloudValues = lowCloudValues;
        this.temperatures = temperatures;
        this.visibilities = visibilities;
        this.cloudValues = cloudValues;
        this.rainValues = rainValues;
        this.humidities = humidities;
        this.timeFormatter = timeFormatter;

        inflater = LayoutInflater.from( context );
    }

    @Override
    public int getItemCount() {
        // Only hourTimes sets the row count, so a shorter list for another quantity leaves its
        // later rows at "--".
        return hourTimes != null ? hourTimes.size() : 0;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        ItemViewHoloder item = ( ItemViewHoloder ) holder;
        // The time and icon are set only when hourTimes covers the position; the blocks below run
        // for every bound row regardless.
        if ( hourTimes != null && hourTimes.size() > position ) {
            // For example, a base at 08:00 with an offset of 15 gives 23:00 the same day, shown as
            // the day of month, a slash and 23.
            DateTime currentDate = timeFormatter
                    .plusHours( hourTimes.get( position ).intValue() );
            item.tvHourTime.setText( currentDate.toString("dd") + "/"
                    + currentDate.toString("HH") );
            if ( weatherDescs != null && weatherDescs.size() > position ) {
                String weatherIcon = weatherDescs.get( position );

                int currentHour = currentDate.getHourOfDay();

                // Hours 8 to 19 use the regular icon lookup. From 20 to 7, four descriptions get
                // night drawables and any other falls back to the same lookup, so 23:00 in the
                // example above takes the night branch.
                if (  currentHour >= 8 && currentHour < 20) {
                    item.ivWeatherIcon.setImageResource(WeatherIconUtils.getIconResId(weatherIcon));
                } else {
                    if (weatherIcon.equals("晴")) {
                        item.ivWeatherIcon.setImageResource(R.drawable.wqingye);
                    } else if (weatherIcon.equals("多云")) {
                        item.ivWeatherIcon.setImageResource(R.drawable.wduoyunye);
                    } else if (weatherIcon.equals("阵雨")) {
                        item.ivWeatherIcon.setImageResource(R.drawable.wzhenyuye);
                    } else if (weatherIcon.equals("阵雪")) {
                        item.ivWeatherIcon.setImageResource(R.drawable.wzhenxueye);
                    } else {
                        item.ivWeatherIcon.setImageResource(WeatherIconUtils.getIconResId(weatherIcon));
                    }
                }
            } else {
                item.ivWeatherIcon.setImageBitmap(null);
            }
        }

        if ( windDirections != null && windDirections.size() > position&& windDirections.get(position)!= 9999 ) {
            item.ivHourWd.setVisibility(View.VISIBLE);
            // setRotation takes degrees, so the arrow is turned clockwise about the view's pivot
            // by the stored direction value.
            item.ivHourWd.setRotation(windDirections.get( position ).floatValue());
        } else {
            item.ivHourWd.setVisibility(View.INVISIBLE);
        }

        // The text is whatever level WindUtils2.getBeaufortLevel returns for the speed, followed
        // by 级.
        if ( windSpeeds != null && windSpeeds.size() > position&& windSpeeds.get(position)!= 9999) {
            item.tvHourWs.setText(WindUtils2.getBeaufortLevel( windSpeeds.get( position ).doubleValue() )+"级");
        } else {
            item.tvHourWs.setText("--");
        }

        //降水量
        if ( rainValues != null && rainValues.size() > position&& rainValues.get(position)!= 9999) {
            double rainValue=rainValues.get( position ).doubleValue();
            // An exact zero is written as "0" rather than passed to the one-decimal formatter.
            if (rainValue == 0) {
                item.tvHourRn.setText( "0" );
            } else {
                item.tvHourRn.setText( "" + NumberFormats.formatOneDecimal(rainValue));
            }
        }else {
            item.tvHourRn.setText( "--" );
        }


        //低云量
        if ( lowCloudValues != null && lowCloudValues.size() > position&& lowCloudValues.get(position)!= 9999 ) {
            // The Double goes through its string form into a float, and Math.round(float) gives a
            // whole number, so 23.5 gives 24 and 23.4 gives 23.
            item.tvHourCnl.setText( Math.round( Float.parseFloat(lowCloudValues.get( position ).toString())) + "" );
        } else {
            item.tvHourCnl.setText( "--" );
        }
        //总云量
        if ( cloudValues != null && cloudValues.size() > position&& cloudValues.get(position)!= 9999 ) {
            item.tvHourCn.setText( Math.round( Float.parseFloat(cloudValues.get( position ).toString()) ) + "" );
        } else {
            item.tvHourCn.setText( "--" );
        }
        if ( temperatures != null && temperatures.size() > position&& temperatures.get(position)!= 9999 ) {
            // The same rounding gives whole degrees followed by ℃, so 18.6 shows 19℃.
            item.tvHourTt.setText( Math.round(Float.parseFloat( temperatures.get( position ).toString() ) ) + "℃" );
        } else {
            item.tvHourTt.setText( "--" );
        }


        if ( humidities != null && humidities.size() > position&& humidities.get(position)!= 9999 ) {
            // Humidity is rounded the same way and followed by %.
            item.tvHourRh.setText( Math.round( Float.parseFloat(humidities.get( position ).toString())) + "%" );
        } else {
            item.tvHourRh.setText( "--" );
        }

        //能见度
        if ( visibilities != null && visibilities.size() > position&& visibilities.get(position)!= 9999 ) {
            // Visibility is rounded to a whole number with no unit appended.
            item.tvHourVis.setText( Math.round( Float.parseFloat(visibilities.get( position ).toString())) + "" );
        } else {
            item.tvHourVis.setText( "--" );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        // attachToRoot false lets the row take its layout parameters from the RecyclerView, which
        // adds the row itself.
        View view = inflater.inflate( R.layout.rv_item_weather_hour, parent, false );
        ItemViewHoloder holder = new ItemViewHoloder( view );
        return holder;
    }


}
