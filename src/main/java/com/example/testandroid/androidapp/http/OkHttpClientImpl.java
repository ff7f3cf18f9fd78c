/*
 * Sends every request through one shared OkHttpClient and enqueues it, so both methods return
 * before any response arrives. GET outcomes go to ResponseHandler as a string or a bitmap. POST
 * outcomes go to StringResponseCallback. Either path reports transport failures back through
 * notifyFailure as an ErrorTask. Each request is tagged with the caller's Context.
 */
package com.example.testandroid.androidapp.http;

import android.content.Context;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkHttpClientImpl implements HttpClient {
    public static OkHttpClient httpClient = new OkHttpClient();

    final void notifyFailure(ResponseCallback callback, Exception exception) {
        RequestBuilder.mainHandler.post(new ErrorTask(this, callback, exception));
    }

    @Override
    public final void post2(Context context, String url, Map<String, Object> p, ResponseCallback responseCallback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (p != null) {
            for (Map.Entry<String, Object> entrySet : p.entrySet()) {
                // Each value is sent as its toString(), so a null value throws
                // NullPointerException here before anything is sent.
                builder.add(entrySet.getKey(), entrySet.getValue().toString());
            }
        }
        FormBody body = builder.build();
        Request request = new Request.Builder().url(url).post(
                body).tag(context).build();
        httpClient.newCall(request).enqueue(new StringResponseCallback(this, responseCallback));
    }

    @Override
    public final void get(Context context, String url, Map<String, Object> p, ResponseCallback callback, boolean decodeAsBitmap) {
        if (p != null && p.size() > 0) {
            url = url + "?";
            for (Map.Entry<String, Object> entrySet : p.entrySet()) {
                url = url + "&" + entrySet.getKey() + "=" + entrySet.getValue().toString();
            }
        }
        Request request = new Request.Builder().url(url).tag(context).build();
        httpClient.newCall(request).enqueue(new ResponseHandler(this, callback, decodeAsBitmap));
    }
}
