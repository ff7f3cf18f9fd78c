/*
 * Back-button listener that steps the WebView back through its history when it can. It finishes
 * the activity when the WebView is null or has no earlier page.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

final class WebViewBackClickListener implements View.OnClickListener {

    final WebViewActicity activity;

    WebViewBackClickListener(WebViewActicity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.webview != null && activity.webview.canGoBack()) {
            activity.webview.goBack();
        } else {
            activity.finish();
        }
    }
}
