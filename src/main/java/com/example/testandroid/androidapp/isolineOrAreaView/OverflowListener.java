/*
 * A single boolean callback carrying the current overflow state.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

/**
 * Told whether a cross-section view is wider than the screen.
 */
public interface OverflowListener {
    void onOverflowChanged(boolean overflow);
}
