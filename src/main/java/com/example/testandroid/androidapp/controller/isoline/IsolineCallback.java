/*
 * Contract for toggle, two-int range and int-array data notifications.
 */
package com.example.testandroid.androidapp.controller.isoline;

public interface IsolineCallback {
    void onToggle(boolean enabled);

    void onRangeChanged(int first, int second);

    void onData(int[] data);
}
