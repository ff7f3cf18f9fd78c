/*
 * Wires LiveInfoDrawer's two popup tabs. The constructor finds each required view in the given
 * source, assigns it to the target's field and installs a click listener given this binding and
 * the target. unbind reverses all of this and clears the target.
 */
package com.example.testandroid.androidapp.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class LiveInfoDrawer_ViewBinding<T extends LiveInfoDrawer> implements Unbinder {
    private View tvGroundView;
    private View tvHighView;
    protected T target;

    @UiThread
    public LiveInfoDrawer_ViewBinding(final T target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_ground, "field 'tvGround' and method 'itemClick'");
        target.tvGround = Utils.castView(view, R.id.tv_ground, "field 'tvGround'", TextView.class);
        this.tvGroundView = view;
        view.setOnClickListener(new LiveInfoItemClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_high, "field 'tvHigh' and method 'itemClick'");
        target.tvHigh = Utils.castView(view, R.id.tv_high, "field 'tvHigh'", TextView.class);
        this.tvHighView = view;
        view.setOnClickListener(new LiveInfoItemClickHandler(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvGround = null;
        target.tvHigh = null;
        this.tvGroundView.setOnClickListener(null);
        this.tvGroundView = null;
        this.tvHighView.setOnClickListener(null);
        this.tvHighView = null;
        this.target = null;
    }
}
