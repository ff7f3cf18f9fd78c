/*
 * Parses a statistics reply into IconDataLoader.pointData and passes it, with the table from the
 * request, to the listener captured when the request was made.
 */
package com.example.testandroid.androidapp.controller.ocean;

import com.example.testandroid.androidapp.data.OceansingleData;
import com.example.testandroid.androidapp.data.icoadsDataBean;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;

final class StatisticsDataCallback implements TypedCallback {
    /** The listener when the request was made, so each requester gets its own answers. */
    final DataListener listener = IconDataLoader.listener;
    final OceansingleData data;

    StatisticsDataCallback(OceansingleData singleData) {
        this.data = singleData;
    }

    @Override
    public final void onSuccess(Object response) {
        IconDataLoader.pointData = DataParser.fromJson2(icoadsDataBean.class, (String) response);
        // Unlike PointDataCallback2, only the bean and its data must be non-null. Empty replies
        // and failed requests are dropped without notice.
        if (IconDataLoader.pointData != null && IconDataLoader.pointData.getData() != null) {
            listener.onPointData(IconDataLoader.pointData, data.getTable());
        }
    }

    @Override
    public final void onFailure(Exception ex) {
    }
}
