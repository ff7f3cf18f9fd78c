/*
 * Caches the single TextView of a fax list row; FaxListAdapter stores the holder as the row's tag.
 */
package com.example.testandroid.androidapp.activity;

import android.widget.TextView;

final class FaxItemViewHolder {
    TextView textView;

    FaxItemViewHolder() {
    }
}
