/*
 * Stores the parsed string map in the activity's infoMap and sends message 1 only when the map has
 * entries, so the handler can compare it with saved values; a failed request does nothing.
 */
package com.example.testandroid.androidapp.activity;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

class FragmentControlListCallback implements StringResultListener {
    final FragmentControlActivity target;

    FragmentControlListCallback(FragmentControlActivity target) {
        this.target = target;
    }

    @Override // com.example.testandroid.androidapp.network.StringResultListener
    public void onFailure() {
    }

    @Override // com.example.testandroid.androidapp.network.StringResultListener
    public void onSuccess(String result) {
        // infoMap is assigned before the check, so a null or empty parse still replaces the
        // earlier map.
        this.target.infoMap = ResponseParser2.parseStringMap(result);
        if (this.target.infoMap != null && this.target.infoMap.size() > 0) {
            this.target.handler.sendEmptyMessage(1);
        }
    }
}
