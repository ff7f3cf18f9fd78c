/*
 * Takes the raw response of a space-profile request, parses it with ResponseParser2 and reports
 * the outcome to the fragment's handler. A parsed ProfileForSpaceData goes out as message 22 with
 * the object attached. A request failure or a null parse both become the empty message 24, which
 * shows a no-data toast.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;
import android.util.Log;

import com.example.testandroid.androidapp.data.ProfileForSpaceData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class ProfileFetchCallback implements StringResultListener {
    final FragmentRoute fragment;
    ProfileFetchCallback(FragmentRoute owner) {
        this.fragment = owner;
    }

    @Override
    public final void onFailure() {
        fragment.handler.sendEmptyMessage(24);
        Log.i("FragmentCity:::", "时间剖面图获取解析数据失败!!!");
    }

    @Override
    public final void onSuccess(String data) {
        ProfileForSpaceData parsed = ResponseParser2.parseProfileForSpace(data);
        if (parsed != null) {
            Message m = Message.obtain();
            m.what = 22;
            m.obj = parsed;
            fragment.handler.sendMessage(m);
        } else {
            fragment.handler.sendEmptyMessage(24);
        }
    }
}
