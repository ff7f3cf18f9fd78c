/*
 * Reports true only when the external storage state is exactly "mounted"; null or any other state,
 * read-only included, gives false.
 */
package com.example.testandroid.androidapp.utils;

import android.os.Environment;

public final class StorageUtil
{
    public static boolean isMounted()
    {
        boolean mounted = true;
        String state = Environment.getExternalStorageState();
        if ((state == null) || (!state.equals("mounted")))
            mounted = false;
        return mounted;
    }
}
