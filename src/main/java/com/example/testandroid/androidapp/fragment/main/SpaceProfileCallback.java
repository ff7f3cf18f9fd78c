/*
 * Receives the two-point space-profile response requested by SpaceProfileTouchListener and reaches
 * the route fragment's handler through that listener. Parsed ProfileForSpaceData travels in
 * message 22's obj rather than in a fragment field. A failed request or a null parse sends message
 * 24, and only the request failure is also logged.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;
import android.util.Log;

import com.example.testandroid.androidapp.data.ProfileForSpaceData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class SpaceProfileCallback implements StringResultListener {
    final SpaceProfileTouchListener touchListener;

    SpaceProfileCallback(SpaceProfileTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void onFailure() {
        this.touchListener.route.handler.sendEmptyMessage(24);
        Log.i("FragmentCity:::", "时间剖面图获取解析数据失败!!!");
    }

    @Override
    public final void onSuccess(String string) {
        ProfileForSpaceData data = ResponseParser2.parseProfileForSpace(string);
        if (data != null) {
            Message message = Message.obtain();
            message.what = 22;
            message.obj = data;
            this.touchListener.route.handler.sendMessage(message);
        } else {
            this.touchListener.route.handler.sendEmptyMessage(24);
        }
    }
}
