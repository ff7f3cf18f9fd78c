/*
 * Forwards OkHttpUtils string results to a StringResultListener: the body text goes to onSuccess,
 * and an error calls onFailure with the Call and exception dropped; the id argument is ignored in
 * both.
 */
package com.example.testandroid.androidapp.network;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
  一个转换请求的帮助器类
  因为 OkHttp有自己的一套返回数据的方式，我们作为应用程序，需要的数据并不是它提供的
  所以需要把它给我们的包装一下
*/

final class StringResponseHandler extends StringCallback{
    final StringResultListener listener;

    StringResponseHandler(StringResultListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
       // With a null listener the request runs but its outcome is discarded.
       if( this.listener != null ){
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
