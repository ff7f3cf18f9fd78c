/*
 * Collects a path, parameters and mode for one request and hands them to a shared HttpClient.
 * Callers get an instance from create(), chain post(), setPath(), addParam() and asBitmap(), then
 * call execute(), which dispatches to GET or POST.
 */
package com.example.testandroid.androidapp.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class RequestBuilder {
    /**
     * new Handler() binds to the looper of the thread that first loads this class. Every response
     * and failure is posted through it, so this class must first be touched on the thread meant to
     * receive callbacks.
     */
    public static Handler mainHandler = new Handler();
    private static HttpClient client = new OkHttpClientImpl();
    private final int modeGet = 1;
    private final int modePost = 2;
    /**
     * GET is the default, and only post() changes it.
     */
    private int mode = modeGet;
    private Context context;
    private String path;

    private Map<String, Object> params;
    private boolean cacheEnabled = false;
    private boolean decodeBitmap = false;

    private RequestBuilder(Context context) {
        this.context = context;
        params = new HashMap<>();
    }

    public static RequestBuilder create(Context context) {
        RequestBuilder builder = new RequestBuilder(context);
        return builder;
    }

    public final RequestBuilder post() {
        mode = modePost;
        return this;
    }

    public final RequestBuilder setPath(String str) {
        path = str;
        return this;
    }

    public final RequestBuilder addParam(String key, Object value) {
        // A repeated key replaces the earlier value because params is a HashMap.
        params.put(key, value);
        return this;
    }

    /**
     * A null or empty path throws NullPointerException before any request is made. asBitmap only
     * affects GET, because POST always delivers a string.
     */
    public final void execute(ResponseCallback callback) {
        if (TextUtils.isEmpty(path)) {
            throw new NullPointerException("path is null");
        }
        if (mode == modeGet) {
            client.get(context, path, params, callback, decodeBitmap);
        } else if (mode == modePost) {
            client.post2(context, path, params, callback);
        }
    }

    public final RequestBuilder asBitmap() {
        this.decodeBitmap = true;
        return this;
    }
}
