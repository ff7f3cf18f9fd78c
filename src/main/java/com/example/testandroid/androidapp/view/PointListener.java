/*
 * Callback for a SinglePointSearch row's three actions.
 */
package com.example.testandroid.androidapp.view;

/**
 * Events of a SinglePointSearch row: removed, confirmed by its search button, its field tapped.
 */
public interface PointListener {
    void onRemove();

    void onConfirm();

    void onEdit();
}
