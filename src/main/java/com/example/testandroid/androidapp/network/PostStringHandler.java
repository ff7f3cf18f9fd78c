/*
 * Adapts an OkHttpUtils StringCallback to a StringResultListener, passing the response text to
 * onSuccess and reducing any error to onFailure; with a null listener both callbacks do nothing.
 */
package com.example.testandroid.androidapp.network;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class PostStringHandler extends StringCallback {
    final StringResultListener listener;

    PostStringHandler(StringResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
         if(this.listener != null){
             this.listener.onFailure();
         }
    }

    @Override
    public final void onResponse(String response, int id) {
         if(this.listener != null){
             this.listener.onSuccess(response);
         }
    }
}
