/*
 * Parses update information from a network response and hands it to FragmentSet's handler as
 * message 2, with the UpdateInfo as its object. Nothing is sent when parsing gives null.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.data.UpdateInfo;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class UpdateInfoCallback implements StringResultListener {
    final FragmentSet fragment;

    UpdateInfoCallback(FragmentSet fragmentset) {
        fragment = fragmentset;
    }

    /**
     * Failures send nothing, so the handler gets no message at all.
     */
    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String s) {
        UpdateInfo info = ResponseParser2.parseUpdateInfo(s);
        if (info != null) {
            // Message.obtain takes a pooled message instead of allocating a new one.
            Message message = Message.obtain();
            message.what = 2;
            message.obj = info;
            fragment.handler.sendMessage(message);
        }
    }
}
