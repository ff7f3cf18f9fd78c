/*
 * One class serves as the click listener for all three row controls, with kind choosing the
 * action, and also as a text watcher that does nothing.
 */
package com.example.testandroid.androidapp.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Clicks of a SinglePointSearch row go to its listener: 0 search button (confirm), 1 the field
 * (edit), 2 the remove icon. Typed text needs no action: a point is only taken from the search
 * screen the field opens.
 */
final class PointRowListener implements View.OnClickListener, TextWatcher {
    final SinglePointSearch search;
    final int kind;

    PointRowListener(SinglePointSearch search, int kind) {
        this.search = search;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until the row has a listener.
        if (search.listener == null) return;
        if (kind == 0) search.listener.onConfirm();
        else if (kind == 1) search.listener.onEdit();
        else search.listener.onRemove();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
