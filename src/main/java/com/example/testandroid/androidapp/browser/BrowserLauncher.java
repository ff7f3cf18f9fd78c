/*
 * Wraps a view intent for the URL in a system chooser, so the user picks the app on every call,
 * even when a default is set.
 */
package com.example.testandroid.androidapp.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in a browser that the user picks, under the given chooser title.
 */
public final class BrowserLauncher {
    private BrowserLauncher() {
    }

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(Intent.createChooser(intent, title));
    }
}
