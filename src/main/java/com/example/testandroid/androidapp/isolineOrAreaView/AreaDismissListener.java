/*
 * A single no-argument callback; the listener decides how the cross-section is closed.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

/**
 * A tap on the route cross-section that closes it.
 */
public interface AreaDismissListener {
    void onClose();
}
