/*
 * One-method callback that reports a route lookup's outcome as a boolean.
 */
package com.example.testandroid.androidapp.route;

/**
 * Told whether a requested route was found (true) or not (false).
 */
public interface PointDataResponse {
    void onRouteNameChanged(boolean success);
}
