/*
 * Callback pair for requests that yield text: either the body, or a failure signal.
 */
package com.example.testandroid.androidapp.network;

public interface StringResultListener {
    public abstract void onSuccess(String result);
    public abstract void onFailure();
}
