/*
 * Butter Knife binding that writes seven views, found by id in the given source view, into the
 * drawer's fields. On unbind it clears them and forgets the drawer. The source must be the root
 * that contains these ids, and unbind may be called only once.
 */
package com.example.testandroid.androidapp.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

/**
 * Binds the airport popup's views (pop_dangerous_airport) into the drawer.
 */
public class DangerousAirportDrawer_ViewBinding<T extends DangerousAirportDrawer> implements Unbinder {
    protected T target;

    @UiThread
    public DangerousAirportDrawer_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup checks both that the id exists and that the view has the right type. A
        // renamed id or changed widget class fails with an exception naming the field in the third
        // argument.
        target.tvAirportName = Utils.findRequiredViewAsType(source, R.id.tv_airport_name, "field 'tvAirportName'", TextView.class);
        target.tvAirportCode = Utils.findRequiredViewAsType(source, R.id.tv_airport_code, "field 'tvAirportCode'", TextView.class);
        target.rlAirport = Utils.findRequiredViewAsType(source, R.id.rl_airport, "field 'rlAirport'", RelativeLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // The pager must be a support-library ViewPager, and any other pager class in the layout
        // fails the type check.
        target.vpAirport = Utils.findRequiredViewAsType(source, R.id.vp_airport, "field 'vpAirport'", ViewPager.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeated unbind, because the first unbind cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvAirportName = null;
        target.tvAirportCode = null;
        target.rlAirport = null;
        target.ivArrow = null;
        target.vpAirport = null;
        target.ivLeft = null;
        target.ivRight = null;
        // Dropping the target last releases this binding's hold on the drawer.
        this.target = null;
    }
}
