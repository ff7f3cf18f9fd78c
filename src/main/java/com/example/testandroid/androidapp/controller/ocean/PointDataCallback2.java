/*
 * Turns a point-data reply into an icoadsDataBean and stores it in IconDataLoader.pointData. The
 * bean is then passed, with the table from the request, to the listener captured when the request
 * was made.
 */
package com.example.testandroid.androidapp.controller.ocean;

import com.example.testandroid.androidapp.data.OceansingleData;
import com.example.testandroid.androidapp.data.icoadsDataBean;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;

final class PointDataCallback2 implements TypedCallback {
    /** The listener when the request was made, so each requester gets its own answers. */
    final DataListener listener = IconDataLoader.listener;
    final OceansingleData data;

    PointDataCallback2(OceansingleData singleData) {
        this.data = singleData;
    }

    @Override
    public final void onSuccess(Object response) {
        IconDataLoader.pointData = DataParser.fromJson2(icoadsDataBean.class, (String) response);
        // Forwarded only when the bean, its data and get_$2() are all non-null. Otherwise, and on
        // a failed request, the listener hears nothing.
        if (IconDataLoader.pointData != null&&IconDataLoader.pointData.getData()!=null&&IconDataLoader.pointData.getData().get_$2()!=null) {
            listener.onPointData(IconDataLoader.pointData, data.getTable());
        }
    }

    @Override
    public final void onFailure(Exception ex) {
    }
}
