package com.example.testandroid.androidapp.http;

/**
 * onSuccess receives the body as a String, or as a Bitmap for bitmap GETs. onFailure receives the
 * exception.
 */
public interface ResponseCallback<T> {

    void onSuccess(T t);

    void onFailure(Exception e);
}
