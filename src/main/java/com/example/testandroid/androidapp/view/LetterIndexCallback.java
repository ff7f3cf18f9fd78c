/*
 * One-method callback for the letter picked on the index bar.
 */
package com.example.testandroid.androidapp.view;

/**
 * Receives the letter touched on a QuickIndexBar.
 */
public interface LetterIndexCallback {
    void onLetterSelected(String letter);
}
