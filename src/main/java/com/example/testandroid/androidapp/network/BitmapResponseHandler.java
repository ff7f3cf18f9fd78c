/*
 * Bridges the OkHttpUtils BitmapCallback to an ImageResultListener: a decoded Bitmap reaches
 * onSuccess, an error reaches onFailure with the Call, exception and id dropped, and a null
 * listener turns both callbacks into no-ops.
 */
package com.example.testandroid.androidapp.network;

import android.graphics.Bitmap;

import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

final class BitmapResponseHandler extends BitmapCallback {

    final ImageResultListener listener;
    BitmapResponseHandler(ImageResultListener listener){
        this.listener = listener;
    }
    @Override
    public final void onError(Call call, Exception e, int id) {
         if(this.listener != null){
             this.listener.onFailure();
         }
    }

    @Override
    public final void onResponse(Bitmap response, int id) {
          if(this.listener != null){
              this.listener.onSuccess(response);
          }
    }
}
