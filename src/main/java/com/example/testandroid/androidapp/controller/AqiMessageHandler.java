/*
 * Turns the codes posted by AqiDataCallback and AqiOtherCallback into UI actions on the handler's
 * thread. Code 2 opens AQIActivity with the AQIData as the "data" extra, 0 hands the station list
 * to showDistribData, and 3 and 1 show two different no-data toasts; other codes are ignored.
 */
package com.example.testandroid.androidapp.controller;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.activity.AQIActivity;
import com.example.testandroid.androidapp.data.AQIData;
import com.example.testandroid.androidapp.data.AQIOtherData;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.List;

final class AqiMessageHandler implements Handler.Callback {
    final AqiMarkerDrawer presenter;

    AqiMessageHandler(AqiMarkerDrawer apply) {
        presenter = apply;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                AQIData data = (AQIData) msg.obj;
                Intent intent = new Intent(presenter.context, AQIActivity.class);
                intent.putExtra("data", data);
                presenter.context.startActivity(intent);
                break;
            case 3:
                ToastUtils.showToast(presenter.context, "暂时没有数据");
                break;
            case 1:
                ToastUtils.showToast(presenter.context, "暂无数据");
                break;
            case 0:
                // The unchecked cast relies on AqiOtherCallback, the sender of what 0, storing the
                // parsed list in obj.
                List<AQIOtherData> other = (List<AQIOtherData>) msg.obj;
                AqiMarkerDrawer.showDistribData(presenter, other);
                break;
        }
        // Returning false tells Handler the message was not consumed, so the Handler's own
        // handleMessage also runs.
        return false;
    }
}
