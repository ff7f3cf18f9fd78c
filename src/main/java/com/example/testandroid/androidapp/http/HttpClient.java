/*
 * Abstracts the two request kinds that RequestBuilder issues, GET with optional bitmap decoding
 * and POST. Each reports back asynchronously through a ResponseCallback.
 */
package com.example.testandroid.androidapp.http;

import android.content.Context;

import java.util.Map;

public interface HttpClient {
    void get(Context context, String path, Map<String, Object> map, ResponseCallback callback, boolean decodeAsBitmap);

    void post2(Context context, String path, Map<String, Object> map, ResponseCallback responseCallback);
}
