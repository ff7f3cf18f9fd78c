/*
 * Debounced click handler that opens the fragment's weather detail. It holds both the view binding
 * and the fragment, but a click only uses the fragment.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DetailClickListener extends DebouncingOnClickListener {
    final FragmentCity_ViewBinding binding;
    final FragmentCity city;

    DetailClickListener(FragmentCity_ViewBinding binding2, FragmentCity fc) {
        binding = binding2;
        city = fc;
    }

    @Override
    public final void doClick(View view) {
        city.showWeatherDetail();
    }
}
