/*
 * Routes a tap on the airport query screen to the activity's onClickCancel, handing over the
 * clicked view narrowed to a TextView.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class AirportQueryCancelClickListener extends DebouncingOnClickListener {
    final AirportQueryActivity target;
    final AirportQueryActivity_ViewBinding binding;

    AirportQueryCancelClickListener(AirportQueryActivity_ViewBinding binding, AirportQueryActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // castParam casts the view for parameter 0 of onClickCancel, and throws instead of passing
        // on a view of another type.
        this.target.onClickCancel((TextView) Utils.castParam(view, "doClick", 0, "onClickCancel", 0));
    }
}
