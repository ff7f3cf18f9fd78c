/*
 * Handles the wave watch profile reply by storing the parsed onceanSinglePointWatchDataBean in
 * OceanDataRequester.watchData and forwarding it to the listener's onWatchData. Failure toasts use
 * the context passed to the constructor, while no-data toasts use the static context that
 * requestWaveWatchProfile set.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.util.Log;

import com.example.testandroid.androidapp.data.onceanSinglePointWatchDataBean;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.ToastUtils;

final class WaveWatchProfileCallback implements TypedCallback {

    final Context context;

    WaveWatchProfileCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtils.showToast(context, "数据下载失败");
    }

    @Override
    public void onSuccess(Object data) {
        String dataJson = (String)data;
        if (dataJson == null) {
            ToastUtils.showToast(OceanDataRequester.context, "暂无数据");
        } else {
            OceanDataRequester.watchData = DataParser.fromJson2(onceanSinglePointWatchDataBean.class, dataJson);
            // When parsing yields null, the listener still receives null before the no-data toast,
            // so onWatchData implementations must accept null.
            if(OceanDataRequester.watchData == null){
                OceanDataRequester.listener.onWatchData(OceanDataRequester.watchData);

                ToastUtils.showToast(OceanDataRequester.context, "暂无数据");
            }else {
                OceanDataRequester.listener.onWatchData(OceanDataRequester.watchData);
            }

        }
        Log.e("taghome", "wavewatch3eonSuccess: " + dataJson);
    }
}
