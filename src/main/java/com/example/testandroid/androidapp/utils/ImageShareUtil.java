/*
 * Builds a send intent for one image file and opens the system chooser for it.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import java.io.File;

/**
 * Hands a saved image file to the system share sheet.
 */
public final class ImageShareUtil {

    public static void shareImage(Context context, String path) {
        // file:// uris are passed on as they are, so the VM policy must not reject them
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type is always image/png, whatever the file holds.
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
