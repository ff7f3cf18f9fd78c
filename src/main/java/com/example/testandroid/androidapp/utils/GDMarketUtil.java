/*
 * Static helpers around one store app: marketInfo's lookup backs both checks, and the two
 * launchers open a package's detail page either in that store alone or through AppMarketUtils.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The GD app store: whether it is on the device and enabled, and its detail page for a package.
 */
public final class GDMarketUtil {
    /** The store app's package name (a placeholder: the real one isn't known here). */
    static final String MARKET_PACKAGE = "com.gd.market";

    private GDMarketUtil() {
    }

    /**
     * A package that isn't installed throws NameNotFoundException, which becomes null.
     */
    private static ApplicationInfo marketInfo(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(MARKET_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean hasGDMarket(Context context) {
        // True even when the store is disabled; isMarketOFF tells that case apart.
        return marketInfo(context) != null;
    }

    /** The store is installed but switched off. */
    public static boolean isMarketOFF(Context context) {
        ApplicationInfo info = marketInfo(context);
        return info != null && !info.enabled;
    }

    /** Opens the package's page in the store app itself. */
    public static void launchAppDetailSDK(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // setPackage limits the intent to the store, so if the store is missing, startActivity
        // throws ActivityNotFoundException instead of offering other apps.
        intent.setPackage(MARKET_PACKAGE);
        // NEW_TASK lets a context that isn't an Activity start this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the package's page in whichever store handles it. */
    public static void launchAppDetail(Context context, String packageName) {
        AppMarketUtils.openAppMarket(context, packageName);
    }
}
