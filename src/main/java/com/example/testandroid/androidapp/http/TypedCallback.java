/*
 * Marker subtype of the raw ResponseCallback with no added methods. OceanAreaCallback implements
 * it and casts its result to String.
 */
package com.example.testandroid.androidapp.http;

public interface TypedCallback extends ResponseCallback {
}
