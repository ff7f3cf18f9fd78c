/*
 * Sets up process-wide state at startup: a bitmap cache limited by bytes, a flag for showing the
 * guide, and activity lifecycle callbacks. getInstance and bitmapCache stay null until onCreate
 * runs. uploadClientInfo adds the stored coordinates to the app details and posts them as a form.
 */
package com.example.testandroid.androidapp;

import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;
import android.util.LruCache;

import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.AppVersion;
import com.example.testandroid.androidapp.utils.PrefsHelper;

import java.util.HashMap;

public class MyApplication extends MultiDexApplication {
    /**
     * Sized to one eighth of the VM's maximum heap in bytes, because BitmapCache counts bitmap
     * bytes.
     */
    public static LruCache<String, Bitmap> bitmapCache = null;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }
    int activityCount = 0;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //这里使用了LruCache（最近最少使用）算法。
        bitmapCache = new BitmapCache(this, (int) (Runtime.getRuntime().maxMemory() / 8));
        //判断当前版本是否需要跳转到引导页
        int versionCode = AppVersion.versionCode(this);
        // The stored code defaults to 0, so a first install with a positive version code shows the
        // guide. An upgrade from 3 to 4 shows it too, but running the same version again does not.
        if (versionCode > PrefsHelper.getInt(this, "versioncode", 0)) {
            PrefsHelper.putBoolean2(this, "isShowGuide", true);
            PrefsHelper.putInt2(this, "versioncode", versionCode);
        }
        registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
    }

    /**
     * 上传点客信息
     */
    public final void uploadClientInfo(final String pid, String operatetype) {
        String latitude = PrefsHelper.getString(this, "lat", "");
        String longitude = PrefsHelper.getString(this, "lng", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pid", pid);
        hashMap.put("type", "Android");
        hashMap.put("version", AppVersion.versionName(this));
        hashMap.put("operatetype", operatetype);
        // Coordinates are sent only when both are non-empty, so a location with only one value
        // stored is left out.
        if (!"".equals(latitude) && !"".equals(longitude)) {
            hashMap.put("lat", latitude);
            hashMap.put("lng", longitude);
        }
        HttpUtils.postForm("http://service.example/security/clientinfo", hashMap, new ClientInfoCallback(this));
    }
}
