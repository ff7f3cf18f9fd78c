package com.example.testandroid.androidapp.fragment.main;

import android.widget.PopupWindow;

/**
 * Restores the window brightness every time the popup closes, however it was dismissed.
 */
final class PointIconDismissListener implements PopupWindow.OnDismissListener {
    final PointStaticalragmentIcone fragment;

    PointIconDismissListener(PointStaticalragmentIcone icone) {
        fragment = icone;
    }

    @Override
    public final void onDismiss() {
        fragment.setWindowAlpha(1f);
    }
}
