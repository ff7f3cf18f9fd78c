package com.example.testandroid.androidapp.controller.ocean;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.Typhoon;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.ToastUtils;
import org.afinal.simplecache.ACache;

/**
 * Handles the per-year response. A failure is only logged, so the previous tracks stay on screen.
 * A null parse toasts only when not visible and hides the frame. On success, the object is cached
 * under overlay.url. A response whose URL is no longer overlay.url (an earlier year) is dropped.
 */
final class TyphoonOriginalCallback implements TypedCallback {
    final TyphoonOverlay overlay;
    private final String requestUrl;

    TyphoonOriginalCallback(TyphoonOverlay overlay) {
        this.overlay = overlay;
        this.requestUrl = overlay.url;
    }

    @Override
    public final void onFailure(Exception error) {
        Log.e("OceanTyphoon", "onError: " + error.toString());
    }

    @Override
    public final void onSuccess(Object result) {
        String response = (String) result;
        Log.e("OceanTyphoon", "onSuccess: " + response);
        if (!TextUtils.equals(requestUrl, overlay.url)) {
            return;
        }
        overlay.typhoon = DataParser.fromJson2(Typhoon.class, response);

        if (overlay.typhoon == null) {
            if (!overlay.visible)
                ToastUtils.showToast(overlay.context,
                        overlay.context.getString(R.string.nodata));

            if (overlay.frame != null) {
                overlay.frame.setVisibility(View.GONE);
            }
        } else {
            ACache.get(overlay.context).put(overlay.url, overlay.typhoon, 3600);
            overlay.hide();
            try {
                overlay.showTyphoonList();
            } catch (Exception e) {
                Log.e("OceanTyphoon", "parseJson: \u53f0\u98ce\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
            }
        }
    }
}
