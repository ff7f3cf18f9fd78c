/*
 * Marker subtype of the raw ResponseCallback that adds no methods and takes no type argument.
 */
package com.example.testandroid.androidapp.http;

public interface SimpleCallback extends ResponseCallback {
}
