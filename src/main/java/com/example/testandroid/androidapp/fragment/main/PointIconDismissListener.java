package com.example.testandroid.androidapp.fragment.main;

import android.widget.PopupWindow;

/**
 * Refreshes the icon every time the popup closes, however it was dismissed.
 */
final class PointIconDismissListener implements PopupWindow.OnDismissListener {
    final PointStaticalragmentIcone fragment;

    PointIconDismissListener(PointStaticalragmentIcone icone) {
        fragment = icone;
    }

    @Override
    public final void onDismiss() {
        fragment.updateIcon();
    }
}
