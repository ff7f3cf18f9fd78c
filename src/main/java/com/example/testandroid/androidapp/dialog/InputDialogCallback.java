/*
 * Two callbacks, one per dialog button; only confirm carries data, the trimmed text.
 */
package com.example.testandroid.androidapp.dialog;

/**
 * Buttons of the InputDialogBuilder dialog: confirm passes the trimmed field text.
 */
public interface InputDialogCallback {
    void onCancel();

    void onTextConfirmed(String text);
}
