/*
 * Reads this app's own version name and code from the PackageManager entry for the context's
 * package.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersion
{
    /**
     * Returns the empty string when the package is not found or has no version name, so callers
     * never get null.
     */
    public static String versionName(Context context)
    {
        PackageManager packageManager = context.getPackageManager();
        String name = "";
        try
        {
            name = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            return name;
        }
        if (name == null)
            name = "";
        return name;
    }

    /**
     * Returns -1 when the package lookup fails.
     */
    public static int versionCode(Context context)
    {
        PackageManager packageManager = context.getPackageManager();
        int code = -1;
        try
        {
            code = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return code;
    }
}
