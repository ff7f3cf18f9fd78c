/*
 * Handles the hy1Suo profile reply. A null body shows a no-data toast through the context stored
 * by requestHy1SuoProfile. Otherwise the text is parsed as onceanSinglePointDataBean, stored in
 * OceanDataRequester.hycomData and passed to the listener's onHycomData, the same field and method
 * HycomProfileCallback uses. Failures are only logged.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;

import com.example.testandroid.androidapp.data.onceanSinglePointDataBean;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.ToastUtils;

final class Hy1SuoProfileCallback implements TypedCallback {

    @Override
    public void onFailure(Exception e) {
        Log.e("taghome", "wavewatch3eonSuccess: ereror");
    }

    @Override
    public void onSuccess(Object data) {
        String dataJson = (String) data;
        if (dataJson == null) {
            ToastUtils.showToast(OceanDataRequester.context, "暂无数据");
        } else {
            OceanDataRequester.hycomData = DataParser.fromJson2(onceanSinglePointDataBean.class, dataJson);
            OceanDataRequester.listener.onHycomData( OceanDataRequester.hycomData);
        }
        Log.e("taghome", "hycomeonSuccess: " + dataJson);
    }
}
