/*
 * Static lookup table that is empty for now, so callers must check its length before reading any
 * entry.
 */
package com.example.testandroid.androidapp.route;

/**
 * Position map of the route point list: entry i is the list position of point i (none kept yet).
 */
final class PointSwitchMap {
    static final int[] indexMap = new int[0];
}
