/*
 * Callback for a SinglePointLatlngSearch row's three actions.
 */
package com.example.testandroid.androidapp.view;

/**
 * Events of a SinglePointLatlngSearch row: a valid point searched (decimal degree texts), the
 * input mode switched (true: decimal degrees), the row's remove button tapped.
 */
public interface InputModeListener {
    void addPoint(String lat, String lng);

    void onInputModeChanged(boolean simpleInput);

    void removeSearch();
}
