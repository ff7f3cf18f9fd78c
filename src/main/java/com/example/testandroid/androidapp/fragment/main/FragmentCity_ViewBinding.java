/*
 * Connects a FragmentCity's view fields to views in a given layout and later clears them. The
 * constructor looks up each required view by resource id, assigns it to the fragment, and puts a
 * click listener on the forecast row. unbind reverses this by detaching the listener and nulling
 * every field. The fragment reference is the shared state, so unbind must come after construction
 * and works only once.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class FragmentCity_ViewBinding<T extends FragmentCity> implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    protected T fragment;
    /**
     * Kept so unbind can still reach this view to remove its click listener after the fragment's
     * field is nulled.
     */
    private View forecastView;

    @UiThread
    public FragmentCity_ViewBinding(T fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
        // the description string names the field in that error.
        fragment.tvDayOne = Utils.findRequiredViewAsType(source, R.id.tv_day_one, "field 'tvDayOne'", TextView.class);
        fragment.tvDayTwo = Utils.findRequiredViewAsType(source, R.id.tv_day_two, "field 'tvDayTwo'", TextView.class);
        fragment.tvDayOneTt = Utils.findRequiredViewAsType(source, R.id.tv_day_one_tt, "field 'tvDayOneTt'", TextView.class);
        fragment.tvDayTwoTt = Utils.findRequiredViewAsType(source, R.id.tv_day_two_tt, "field 'tvDayTwoTt'", TextView.class);
        fragment.ivDayOneWw = Utils.findRequiredViewAsType(source, R.id.iv_day_one_ww, "field 'ivDayOneWw'", ImageView.class);
        fragment.ivDayTwoWw = Utils.findRequiredViewAsType(source, R.id.iv_day_two_ww, "field 'ivDayTwoWw'", ImageView.class);
        fragment.tvDayOneWw = Utils.findRequiredViewAsType(source, R.id.tv_day_one_ww, "field 'tvDayOneWw'", TextView.class);
        fragment.tvDayTwoWw = Utils.findRequiredViewAsType(source, R.id.tv_day_two_ww, "field 'tvDayTwoWw'", TextView.class);
        // Looked up untyped first so the same View can be cast for the field and also receive the
        // listener.
        View view = Utils.findRequiredView(source, R.id.ll_forecast, "field 'llForecast' and method 'showWeatherDetail'");
        fragment.llForecast = Utils.castView(view, R.id.ll_forecast, "field 'llForecast'", LinearLayout.class);
        forecastView = view;
        view.setOnClickListener(new DetailClickListener(this, fragment));
    }


    @Override
    @CallSuper
    public void unbind() {
        T presenter = fragment;
        // A second call to unbind fails at this check.
        if (presenter == null) throw new IllegalStateException("Bindings already cleared.");
        presenter.tvDayOne = null;
        presenter.tvDayTwo = null;
        presenter.tvDayOneTt = null;
        presenter.tvDayTwoTt = null;
        presenter.ivDayOneWw = null;
        presenter.ivDayTwoWw = null;
        presenter.tvDayOneWw = null;
        presenter.tvDayTwoWw = null;
        presenter.llForecast = null;

        // Removing the listener drops the references it holds to this binding and the fragment.
        forecastView.setOnClickListener(null);
        forecastView = null;

        this.fragment = null;
    }
}
