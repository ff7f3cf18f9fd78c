/*
 * Resolves three views from the given source view once, at construction, and stores them directly
 * in the activity's fields. On unbind it sets those fields and its own target back to null.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

/**
 * Binding for WeatherDayDetailActivity: the day list, the back button and the title.
 */
public class WeatherDayDetailActivity_ViewBinding<T extends WeatherDayDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WeatherDayDetailActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The list is requested as a support-library RecyclerView, so the layout must use that
        // class or the lookup throws.
        target.rvWeatherDayDetail = Utils.findRequiredViewAsType(source, R.id.rv_weather_day_detail, "field 'rvWeatherDayDetail'", RecyclerView.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means the bindings were already cleared, and this check makes unbind
        // one-shot.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.rvWeatherDayDetail = null;
        t.ibBack = null;
        t.tvTitle = null;
        // Clearing target last is what makes a repeated call hit the exception above.
        this.target = null;
    }
}
