/*
 * Holds a child row's TextView so EcExpandableAdapter looks it up once per inflated row and reuses
 * it through the view tag.
 */
package com.example.testandroid.androidapp.activity;

import android.widget.TextView;

final class EcChildViewHolder {
    final FaxmapActivity target;
    TextView textView;

    EcChildViewHolder(FaxmapActivity target) {
        this.target = target;
    }
}
