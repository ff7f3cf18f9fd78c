/*
 * Connects a CustomMapStyle to the views in its inflated layout. The constructor looks up each
 * required view by id and stores it in the target's fields. It also gives each of the five
 * selectable rows a debouncing listener that forwards to the target's onClick, and keeps those row
 * views so unbind() can detach them. unbind() undoes all of it and may run only once. The confirm
 * button is looked up here but gets no listener, because CustomMapStyle attaches
 * ConfirmClickListener itself.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class CustomMapStyle_ViewBinding<T extends CustomMapStyle> implements Unbinder {
    /**
     * unbind() clears this, and a null value marks the binding as already undone.
     */
    protected T target;

    private View threeDimenView;

    private View twoDimenView;

    private View twoDimenOceanView;

    private View mapNormalView;

    private View mapSatelliteView;

    @UiThread
    public CustomMapStyle_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable row: the untyped view is kept so its listener can be removed
        // later, then cast for the field.
        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // has another type, so the layout must hold every id used here.
        target.ivThreeDimen = Utils.findRequiredViewAsType(source, R.id.iv_three_dimen, "field 'ivThreeDimen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_three_dimen, "field 'rlThreeDimen' and method 'onClick'");
        target.rlThreeDimen = Utils.castView(view, R.id.rl_three_dimen, "field 'rlThreeDimen'", RelativeLayout.class);
        threeDimenView = view;
        // Each row's listener gets both this binding and the target, and clicks reach
        // target.onClick with the row as argument.
        view.setOnClickListener(new ThreeDimenClickListener(this,target));
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.ivTwoDimen = Utils.findRequiredViewAsType(source, R.id.iv_two_dimen, "field 'ivTwoDimen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_two_dimen, "field 'rlTwoDimen' and method 'onClick'");
        target.rlTwoDimen = Utils.castView(view, R.id.rl_two_dimen, "field 'rlTwoDimen'", RelativeLayout.class);
        twoDimenView = view;
        view.setOnClickListener(new TwoDimenClickListener(this,target));
        target.ivMapSatellite = Utils.findRequiredViewAsType(source, R.id.iv_map_satellite, "field 'ivMapSatellite'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_map_satellite, "field 'rlMapSatellite' and method 'onClick'");
        target.rlMapSatellite = Utils.castView(view, R.id.rl_map_satellite, "field 'rlMapSatellite'", RelativeLayout.class);
        mapSatelliteView = view;
        view.setOnClickListener(new SatelliteClickListener(this,target));
        target.ivMapNormal = Utils.findRequiredViewAsType(source, R.id.iv_map_normal, "field 'ivMapNormal'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_map_normal, "field 'rlMapNormal' and method 'onClick'");
        target.rlMapNormal = Utils.castView(view, R.id.rl_map_normal, "field 'rlMapNormal'", RelativeLayout.class);
        mapNormalView = view;
        view.setOnClickListener(new NormalMapClickListener(this,target));
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.ivTwoDimenOcean = Utils.findRequiredViewAsType(source, R.id.iv_two_dimen_ocean, "field 'ivTwoDimenOcean'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_two_dimen_ocean, "field 'rlTwoDimenOcean' and method 'onClick'");
        target.rlTwoDimenOcean = Utils.castView(view, R.id.rl_two_dimen_ocean, "field 'rlTwoDimenOcean'", RelativeLayout.class);
        twoDimenOceanView = view;
        view.setOnClickListener(new TwoDimenOceanClickListener(this,target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Checking first makes a second unbind() throw before it touches view references that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivThreeDimen = null;
        target.rlThreeDimen = null;
        target.textView = null;
        target.ivTwoDimen = null;
        target.rlTwoDimen = null;
        target.ivMapSatellite = null;
        target.rlMapSatellite = null;
        target.ivMapNormal = null;
        target.rlMapNormal = null;
        target.btnConfirm = null;
        target.ivTwoDimenOcean = null;
        target.rlTwoDimenOcean = null;

        // Listeners are removed because they hold the target; otherwise the row views would keep
        // it reachable.
        threeDimenView.setOnClickListener(null);
        threeDimenView = null;
        twoDimenView.setOnClickListener(null);
        twoDimenView = null;
        mapSatelliteView.setOnClickListener(null);
        mapSatelliteView = null;
        mapNormalView.setOnClickListener(null);
        mapNormalView = null;
        twoDimenOceanView.setOnClickListener(null);
        twoDimenOceanView = null;

        this.target = null;
    }
}
