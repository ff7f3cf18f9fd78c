/*
 * Forwards a tap on the airport query screen's back control to the activity's onClickBack, with
 * the debouncing base class filtering rapid repeat taps before doClick runs.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AirportQueryBackClickListener extends DebouncingOnClickListener {
    final AirportQueryActivity target;
    final AirportQueryActivity_ViewBinding binding;

    AirportQueryBackClickListener(AirportQueryActivity_ViewBinding binding, AirportQueryActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.onClickBack(view);
    }
}
