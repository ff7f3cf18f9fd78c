/*
 * Callback that receives the array of checked flags whenever the selection changes.
 */
package com.example.testandroid.androidapp.controller;

public interface IndexListener {
    void onSelectionChanged(int[] checked);
}
