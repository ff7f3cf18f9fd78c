/*
 * Sends POST requests for data at one map point and hands the parsed replies to a DataListener.
 * Each load method sends lat, lng and table from the OceansingleData to the same path. Its
 * callback parses the reply into the shared static pointData or windData and forwards it to the
 * listener. Callbacks read the static listener when they are created, so an IconDataLoader must be
 * constructed before any load method is called.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.util.Log;

import com.example.testandroid.androidapp.data.IconeWdwsData;
import com.example.testandroid.androidapp.data.OceansingleData;
import com.example.testandroid.androidapp.data.icoadsDataBean;
import com.example.testandroid.androidapp.http.RequestBuilder;

public final class IconDataLoader {

    /**
     * These hold only the latest parsed reply; each completed request overwrites them, whichever
     * load method started it.
     */
    static icoadsDataBean pointData;
    static IconeWdwsData windData;
    public static DataListener listener;

    public IconDataLoader(DataListener dataListener) {
        // Sets the static listener shared by every instance, so the newest instance receives the
        // results of requests made after it.
        this.listener = dataListener;
    }

    /**
     * Also sends fourth=SW; the reply is forwarded only if the nested data that PointDataCallback2
     * checks is present.
     */
    public static void loadPointData(Context context, OceansingleData singleData) {
        RequestBuilder.create(context)
                .setPath("http://data.example//icoads/pointdata/")
                .addParam("lat", singleData.getLatLng().latitude)
                .addParam("lng", singleData.getLatLng().longitude)
                .addParam("table", singleData.getTable())
                .addParam("fourth", "SW")
                .post()
                .execute(new PointDataCallback2(singleData));
    }

    public static void loadStatistics(Context context, OceansingleData singleData) {
        Log.e("######", "StatisticsIconsData: " + singleData.getTable());
        RequestBuilder.create(context)
                .setPath("http://data.example//icoads/pointdata/")
                .addParam("lat", singleData.getLatLng().latitude)
                .addParam("lng", singleData.getLatLng().longitude)
                .addParam("table", singleData.getTable())
                .post()
                .execute(new StatisticsDataCallback(singleData));
    }

    /**
     * Adds the month to the request; the context goes to WindDataCallback so that an empty reply
     * can show a toast.
     */
    public static void loadWind(Context context, OceansingleData singleData) {
        RequestBuilder.create(context)
                .setPath("http://data.example//icoads/pointdata/")
                .addParam("lat", singleData.getLatLng().latitude)
                .addParam("lng", singleData.getLatLng().longitude)
                .addParam("month", singleData.getMouth())
                .addParam("table", singleData.getTable())
                .post()
                .execute(new WindDataCallback(context));
    }
}
