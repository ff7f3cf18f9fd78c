/*
 * Loads every requested URL into the same WebView and returns true to report it handled, so a
 * tapped link opens in this view.
 */
package com.example.testandroid.androidapp.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a page in the activity's own WebView.
 */
final class WebViewClientImpl extends WebViewClient {
    final WebViewActicity activity;

    WebViewClientImpl(WebViewActicity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
