/*
 * Same contract as OverflowListener under a different method name, used for the time view.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

/**
 * Told whether a time cross-section view is wider than the screen.
 */
public interface OverflowListener2 {
    void setOverflow(boolean overflow);
}
