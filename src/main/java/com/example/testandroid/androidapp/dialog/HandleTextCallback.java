/*
 * Empty callback type; CustomDialogFragment dismisses on confirm only when it holds a non-null
 * one.
 */
package com.example.testandroid.androidapp.dialog;

public interface HandleTextCallback {

}
