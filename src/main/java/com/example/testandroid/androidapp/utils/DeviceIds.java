/*
 * Supplies device identifiers in two ways: read from the telephony service, or as a random UUID
 * persisted under the "device_id" preference so later calls return the same string.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备相关
 */

public final class DeviceIds {
    /**
     * 获取设备唯一标识---需要加入权限
     */
    public static String getDeviceId2(Context con) {
        TelephonyManager tm = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
        // The value is returned as read, with no caching or storage.
        String deviceId = tm.getDeviceId();
        return deviceId;
    }

    /**
     * 获取设备唯一id----存储在sp中---如果没有则新建存入--有的话则直接获取
     */
    public static String getOrCreateDeviceId(Context mContext) {
        // A missing or empty stored value triggers a new UUID, which is saved before it is
        // returned. Every later call then reads that saved value back.
        String deviceId = PrefsHelper.getString(mContext, "device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            PrefsHelper.putString2(mContext, "device_id", deviceId);
        }
        return deviceId;
    }
}
