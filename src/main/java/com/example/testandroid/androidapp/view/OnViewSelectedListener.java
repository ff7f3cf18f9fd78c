/*
 * Callback that reports a view, its position and whether it became selected.
 */
package com.example.testandroid.androidapp.view;

import android.view.View;

public abstract interface OnViewSelectedListener {
    public abstract void onViewSelected(View view, int position,
                                        boolean selected);
}
