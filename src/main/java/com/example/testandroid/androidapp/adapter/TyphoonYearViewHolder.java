/*
 * Holds the year text and root layout of one typhoon year row, filled by ButterKnife.bind. The
 * fields are not private because the binding class assigns them directly.
 */
package com.example.testandroid.androidapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.testandroid.androidapp.R;

class TyphoonYearViewHolder {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    TyphoonYearViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
