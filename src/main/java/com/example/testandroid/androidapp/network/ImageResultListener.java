/*
 * Receives the outcome of an image request: a Bitmap on success, or a bare failure signal.
 */
package com.example.testandroid.androidapp.network;

import android.graphics.Bitmap;

/**
 * 接收请求Image 的数据的接口
 */

public interface  ImageResultListener {
    public abstract void onSuccess(Bitmap bitmap);
     public abstract void onFailure();
}
