/*
 * Handles the result of one isoline request made by IsolineOverlay. The overlay's requestUrl is
 * read in the constructor, so the callback must be built after refresh has set the URL for that
 * request. A failure removes the lines and markers and shows a toast with the label and the
 * no-data text. A success goes on to loadData.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.text.TextUtils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.utils.ToastUtils;

final class DataCallback implements TypedCallback {
    final IsolineOverlay owner;

    private final String requestUrl;

    DataCallback(IsolineOverlay overlay) {
        super();
        this.owner = overlay;
        this.requestUrl = overlay.requestUrl;
    }

    @Override
    public final void onFailure(Exception error) {
        this.owner.clearOverlays();
        ToastUtils.showToast(this.owner.context, this.owner.label + this.owner.context.getString(R.string.nodata));
    }

    @Override
    public final void onSuccess(Object data) {
        // An answer to an earlier request is dropped, so loadData never stores it under the
        // current request's key.
        if (TextUtils.equals(requestUrl, this.owner.requestUrl)) {
            // The result is cast to String, so the request must deliver the raw response body.
            this.owner.loadData(((String) data));
        }
    }
}
