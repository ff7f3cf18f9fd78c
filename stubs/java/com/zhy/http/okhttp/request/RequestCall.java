// Stand-in for okhttputils 2.6 (com.zhy.http.okhttp, not served here), handing on to OkHttp 3.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Runs a request on OkHttp's threads and reports the parsed result on the main thread. */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public <T> void execute(final Callback<T> callback) {
        // Always 0 here; the library passes the id set with the builder's id method.
        final int id = 0;
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler().post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("request failed, response code: " + r.code());
                    final T result = callback.parseNetworkResponse(r, id);
                    mainHandler().post(() -> callback.onResponse(result, id));
                } catch (final Exception e) {
                    mainHandler().post(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
