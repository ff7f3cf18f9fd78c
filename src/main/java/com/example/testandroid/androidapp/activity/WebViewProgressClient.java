/*
 * Chrome client that mirrors page-load progress in the activity's horizontal progress bar. Any
 * value other than 100 shows the bar and sets its progress; exactly 100 hides it with GONE, which
 * also frees its layout space.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewProgressClient extends WebChromeClient {

    final WebViewActicity activity;

    WebViewProgressClient(WebViewActicity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.pbHorizon.setVisibility(View.GONE);
        } else {
            activity.pbHorizon.setVisibility(View.VISIBLE);
            activity.pbHorizon.setProgress(newProgress);
        }
    }
}
