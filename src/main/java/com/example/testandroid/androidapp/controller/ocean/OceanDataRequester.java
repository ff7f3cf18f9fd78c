/*
 * Starts single-point data requests for the position in an OceansingleData and stamps each with
 * the current year, month, day and a bucketed hour. Each request names a callback class that
 * parses the reply into one of the static result fields and forwards it to the static listener.
 * All state is static and shared. The listener is whichever instance was constructed last, so one
 * must exist before results arrive. Callbacks use the context from the latest profile request for
 * their toasts.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.icu.util.Calendar;
import android.text.format.Time;

import com.example.testandroid.androidapp.data.OceansingleData;
import com.example.testandroid.androidapp.data.onceanSinglePointDataBean;
import com.example.testandroid.androidapp.data.onceanSinglePointWatchDataBean;
import com.example.testandroid.androidapp.data.singlePoinTtData;
import com.example.testandroid.androidapp.http.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 单点分析数据请求类
 */
public final class OceanDataRequester {

    // 回调接口
    static OceanDataListener listener;

    /**
     * The latest point time series, written by WaveWatchPointCallback.
     */
    static singlePoinTtData singlePointData;

    /**
     * The latest profile from either HYCOM or hy1Suo; both callbacks write this one field.
     */
    static onceanSinglePointDataBean hycomData;
    /**
     * The latest wave watch profile; it is null when parsing yields null.
     */
    static onceanSinglePointWatchDataBean watchData;
    /**
     * Set by the three profile requests but not by requestPointData, and read by the callbacks for
     * their toasts.
     */
    static Context context;

    /**
     * Replaces the listener for every request, including requests already in flight.
     */
    public OceanDataRequester(OceanDataListener listener) {
        OceanDataRequester.listener = listener;
    }


    /**
     * Formats the current time by flag: 1 gives the year (yyyy), 2 the month (MM), 3 the day (dd),
     * 4 the weekday name and 5 an hour bucket. Any other flag returns null.
     */
    @SuppressLint("NewApi")
    private static String formatTimeField(int flag) {

        Calendar calendar = Calendar.getInstance();
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));

        if (flag == 1) {
            return new SimpleDateFormat("yyyy").format(calendar.getTime());
        }
        if (flag == 2) {
            return new SimpleDateFormat("MM").format(calendar.getTime());
        }
        if (flag == 3) {
            return new SimpleDateFormat("dd").format(calendar.getTime());
        }
        if (flag == 4) {
            return new SimpleDateFormat("EEEE").format(calendar.getTime());
        }
        if (flag == 5) {
            Time t;
            String data = null;
            t = new Time();
            t.setToNow(); // 取得系统时间
            int hour = t.hour; // 0-23

            // Maps the hour to the latest of 02, 05, 08, 11, 14, 17, 20 and 23 that is not after
            // it; hours before 02 also give 02. For example, hour 13 gives 11, hour 1 gives 02 and
            // hour 23 gives 23.
            if (hour < 2) {

                data = "02";
                return data;

            } else if (hour < 5) {

                data = "02";
                return data;
            } else if (hour < 8) {


                data = "05";
                return data;
            } else if (hour < 11) {
                data = "08";
                return data;

            } else if (hour < 14) {
                data = "11";
                return data;

            } else if (hour < 17) {
                data = "14";
                return data;

            } else if (hour < 20) {
                data = "17";
                return data;
            } else if (hour < 23) {
                data = "20";
                return data;
            } else if (hour >= 23) {
                data = "23";
                return data;
            }
            return data;
        }

        return null;

    }


    /**
     * Posts the point, hour count, element and pressure together with the current time fields. The
     * reply goes through WaveWatchPointCallback to onPointData. Unlike the profile requests, this
     * one does not store context.
     */
    public static void requestPointData(Context context, OceansingleData message){
        RequestBuilder.create(context)
                .setPath("http://weather.forecast.example/gfs//pointtimeselemdata")
                .addParam("lat", message.getLatLng().latitude)
                .addParam("lng", message.getLatLng().longitude)
                .addParam("hournum", message.getHournum())
                .addParam("elem", message.getElem())
                .addParam("year", OceanDataRequester.formatTimeField(1))
                .addParam("month", OceanDataRequester.formatTimeField(2))
                .addParam("day", OceanDataRequester.formatTimeField(3))
                .addParam("hour", OceanDataRequester.formatTimeField(5))
                .addParam("press", message.getPress())
                .post()
                .execute(new WaveWatchPointCallback());
    }

    public static void requestHycomProfile(Context context, OceansingleData message) {
        // The stored context serves the HYCOM callback's no-data toast; the reply ends in
        // onHycomData.
        OceanDataRequester.context = context;
        RequestBuilder.create(context)
                .setPath("http://ocean.forecast.example//hycom/timeprofiledata/")
                .addParam("year", OceanDataRequester.formatTimeField(1))
                .addParam("month", OceanDataRequester.formatTimeField(2))
                .addParam("day", OceanDataRequester.formatTimeField(3))
                .addParam("hour", OceanDataRequester.formatTimeField(5))
                .addParam("lat", message.getLatLng().latitude)
                .addParam("lng", message.getLatLng().longitude)
                .post()
                .execute(new HycomProfileCallback());
    }

    public static void requestHy1SuoProfile(Context context, OceansingleData message) {
        // The hy1Suo reply goes to the same hycomData field and onHycomData method as the HYCOM
        // request.
        OceanDataRequester.context = context;
        RequestBuilder.create(context)
                .setPath("http://ocean.forecast.example/hy1Suo/timeprofiledata/")
                .addParam("year", OceanDataRequester.formatTimeField(1))
                .addParam("month", OceanDataRequester.formatTimeField(2))
                .addParam("day", OceanDataRequester.formatTimeField(3))
                .addParam("hour", OceanDataRequester.formatTimeField(5))
                .addParam("lat", message.getLatLng().latitude)
                .addParam("lng", message.getLatLng().longitude)
                .post()
                .execute(new Hy1SuoProfileCallback());
    }

    public static void requestWaveWatchProfile(Context context, OceansingleData message) {
        // The wave watch callback also keeps this context itself for its failure toast.
        OceanDataRequester.context = context;
        RequestBuilder.create(context)
                .setPath("http://ocean.forecast.example//wavewatch/timeprofiledata/")
                .addParam("year", OceanDataRequester.formatTimeField(1))
                .addParam("month", OceanDataRequester.formatTimeField(2))
                .addParam("day", OceanDataRequester.formatTimeField(3))
                .addParam("hour", OceanDataRequester.formatTimeField(5))
                .addParam("lat", message.getLatLng().latitude)
                .addParam("lng", message.getLatLng().longitude)
                .post()
                .execute(new WaveWatchProfileCallback(context));
    }
}
