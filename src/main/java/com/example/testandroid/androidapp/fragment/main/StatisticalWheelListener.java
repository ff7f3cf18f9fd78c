/*
 * Writes each text the wheel reports into the fragment's selectedMonth; the button shows it only
 * when OK is pressed.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.view.TextCallback;

final class StatisticalWheelListener extends TextCallback {
    final StatisticalFragment fragment;
    StatisticalWheelListener(StatisticalFragment t){
        fragment = t;
    }

    @Override
    public void onText(String text) {
        fragment.selectedMonth = text;
    }
}
