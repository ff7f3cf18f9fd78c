/*
 * Runs SplashActivity's runtime-permission flow for location and external storage. Each request
 * method continues at once when the permissions are already held. Otherwise it asks the system
 * with request code 2 for location or 3 for storage, and the activity's result callback must pass
 * those codes to handlePermissionResult to continue. Before asking for location, the helper may
 * show a rationale dialog whose buttons act through PermissionRequestCallback.
 */
package com.example.testandroid.androidapp.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.NormalDialogBuilder;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 权限请求工具类
 */
final class PermissionHelper {

    /**
     * Package-visible because PermissionRequestCallback requests the same pair with the same code
     * 2.
     */
    static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求外部存储权限（Android 6.0以后为Dangerous Permission）
     */
    static void requestStoragePermission(final SplashActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.unzipMapData();
        } else {
            // Code 3 routes the answer to the storage case of handlePermissionResult.
            ActivityCompat.requestPermissions(activity, storagePermissions, 3);
        }
    }
    /**
     * Android 6.0 动态请求权限监听方法
     */
    static void handlePermissionResult(final SplashActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // verifyPermissions is false if any entry in grantResults is not granted, so a
                // single denial counts as a refusal.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startDelayedNavigation();
                } else {
                    // A true rationale means the user refused but may still be asked. False after
                    // a denial usually means the user chose not to be asked again, so the only
                    // dialog left has a single button that finishes SplashActivity.
                    boolean showReason = PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions);
                    if (showReason) {
                        activity.showPermissionDialog();
                    } else {
                        NormalDialogBuilder normalDialogBuilder = new NormalDialogBuilder(activity);
                        normalDialogBuilder.setTitle(activity.getString(R.string.permission_hint));
                        String tip = activity.getString(R.string.permission_ask_prefix)
                                + activity.getString(R.string.permission_location)
                                + activity.getString(R.string.permission_ask_suffix);
                        normalDialogBuilder.setMessage(tip);
                        normalDialogBuilder.setPositiveButton(activity.getString(R.string.permission_know), new PermissionKnowListener(activity));
                        normalDialogBuilder.create().show();
                    }
                }
                break;
            case 3:
                // A refused storage permission leads to no further action, so unzipMapData is not
                // reached on that path.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.unzipMapData();
                }
                break;
        }
    }

    /**
     * 请求地理位置权限（Android 6.0以后为Dangerous Permission）
     */
    static void requestLocationPermission(final SplashActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
            activity.startDelayedNavigation();
        } else {
            // When a rationale is due, the user first sees an explanation whose buttons go on with
            // or cancel the request through PermissionRequestCallback; otherwise the system prompt
            // appears directly.
            boolean showReason = PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions);
            if (showReason) {
                PermissionRequest readyCallback = new PermissionRequestCallback(activity);
                NormalDialogBuilder normalDialogBuilder = new NormalDialogBuilder(activity);
                normalDialogBuilder.setTitle(activity.getString(R.string.permission_hint));
                normalDialogBuilder.setMessage(activity.getString(R.string.permission_need) + activity.getString(R.string.permission_location));
                normalDialogBuilder.setPositiveButton(activity.getString(R.string.permission_open), new PermissionOpenListener(activity, readyCallback));
                normalDialogBuilder.setNegativeButton(activity.getString(R.string.permission_close), new PermissionCloseListener(activity, readyCallback));
                normalDialogBuilder.create().show();
            } else {
                ActivityCompat.requestPermissions(activity, locationPermissions, 2);
            }
        }
    }

}
