/*
 * Parses a wind reply into IconDataLoader.windData and passes it to the listener captured when the
 * request was made. A reply without data shows a toast through the stored context instead.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;

import com.example.testandroid.androidapp.data.IconeWdwsData;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.ToastUtils;

final class WindDataCallback implements TypedCallback {
    /** The listener when the request was made, so each requester gets its own answers. */
    final DataListener listener = IconDataLoader.listener;
    final Context context;

    WindDataCallback(Context context1) {
        this.context = context1;
    }

    @Override
    public final void onSuccess(Object response) {
        IconDataLoader.windData = DataParser.fromJson2(IconeWdwsData.class, (String) response);
        // Both the bean and its data must be non-null before the listener is called.
        if (IconDataLoader.windData != null && IconDataLoader.windData.getData() != null) {
            listener.onWindData(IconDataLoader.windData);
        } else {
            ToastUtils.showToast(context, "暂无风向数据");
        }
    }

    /**
     * A failed request gives neither a toast nor a listener call, unlike an empty reply.
     */
    @Override
    public final void onFailure(Exception ex) {
    }
}
