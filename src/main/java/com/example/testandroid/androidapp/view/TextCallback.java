/*
 * Base callback whose onText does nothing until a subclass overrides it.
 */
package com.example.testandroid.androidapp.view;

public class TextCallback {
    public void onText(String message) {
    }
}
