/*
 * Returns the offlineMap folder inside an app folder on the external storage root, creating both
 * as needed, with a trailing slash. The result is empty when the storage state is not mounted.
 */
package com.example.testandroid.androidapp.utils;

import android.os.Environment;

import java.io.File;

public final class OfflineMapDir
{
    public static String offlineMapPath()
    {
        String path = "";
        if (Environment.getExternalStorageState().equals("mounted"))
        {
            File storageRoot = Environment.getExternalStorageDirectory();
            File appDir = new File(storageRoot, "acmesoft");
            if (!appDir.exists())
                appDir.mkdir();
            File mapDir = new File(appDir, "offlineMap");
            if (!mapDir.exists())
                mapDir.mkdir();
            path = mapDir.toString() + "/";
        }
        return path;
    }
}
