/*
 * Requests a single battery-saving location fix from AMap and routes the outcome through
 * LocationChangeListener to the ContextFragment callback. Call startLocation after construction;
 * each call creates a fresh client, and the listener destroys that client once the first result
 * arrives.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.testandroid.androidapp.fragment.ContextFragment;

//初始化定位
public final class LocationHelper {
    public LocationHelper(Context context, ContextFragment callback) {
        this.context = context;
        this.callback = callback;
    }
    private Context context;
    ContextFragment callback;
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption clientOption = null;


    /**
     * Created during field initialisation with this; the listener reads callback and
     * locationClient only when a fix arrives, and by then the constructor and startLocation have
     * set both.
     */
    public AMapLocationListener locationListener = new LocationChangeListener(this);

    public final void startLocation() {
        this.locationClient = new AMapLocationClient(this.context);
        this.locationClient.setLocationListener(this.locationListener);
        this.clientOption = new AMapLocationClientOption();
        this.clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        this.clientOption.setOnceLocation(true);
        this.clientOption.setHttpTimeOut(2000L);
        this.clientOption.setInterval(1500L);
        this.locationClient.setLocationOption(this.clientOption);
        this.locationClient.startLocation();
    }
}
