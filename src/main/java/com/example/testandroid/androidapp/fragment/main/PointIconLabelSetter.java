package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.view.TextCallback;

/**
 * Only stores the latest text in selectedMonth; this callback triggers no refresh itself.
 */
final class PointIconLabelSetter extends TextCallback {
    final PointStaticalragmentIcone fragment;

    PointIconLabelSetter(PointStaticalragmentIcone icone) {
        fragment = icone;
    }

    @Override
    public final void onText(String s) {
        fragment.selectedMonth = s;
    }
}
