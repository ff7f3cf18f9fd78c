/*
 * ButterKnife binder for SinglePointLatlngSearch. Its constructor looks up each required view by
 * id, stores it in the target's fields and routes switch-icon clicks to target.ivSwitch(). unbind
 * clears the fields and that click listener and can run only once.
 */
package com.example.testandroid.androidapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class SinglePointLatlngSearch_ViewBinding<T extends SinglePointLatlngSearch> implements Unbinder {
    protected T target;

    private View viewIvSwitch;

    @UiThread
    public SinglePointLatlngSearch_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'ivSwitch'");
        target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        viewIvSwitch = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
        // the target's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivSwitch();
            }
        });
        // Each lookup also checks the view's type and fails naming the field if it does not match.
        target.etRouteLatDegree = Utils.findRequiredViewAsType(source, R.id.et_route_lat_degree, "field 'etRouteLatDegree'", EditText.class);
        target.etRouteLatMinute = Utils.findRequiredViewAsType(source, R.id.et_route_lat_minute, "field 'etRouteLatMinute'", EditText.class);
        target.etRouteLatSecond = Utils.findRequiredViewAsType(source, R.id.et_route_lat_second, "field 'etRouteLatSecond'", EditText.class);
        target.etRouteLngDegree = Utils.findRequiredViewAsType(source, R.id.et_route_lng_degree, "field 'etRouteLngDegree'", EditText.class);
        target.etRouteLngMinute = Utils.findRequiredViewAsType(source, R.id.et_route_lng_minute, "field 'etRouteLngMinute'", EditText.class);
        target.etRouteLngSecond = Utils.findRequiredViewAsType(source, R.id.et_route_lng_second, "field 'etRouteLngSecond'", EditText.class);
        target.llDegree = Utils.findRequiredViewAsType(source, R.id.ll_degree, "field 'llDegree'", LinearLayout.class);
        target.llDegreeMinuteSecond = Utils.findRequiredViewAsType(source, R.id.ll_degree_minute_second, "field 'llDegreeMinuteSecond'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivSwitch = null;
        target.etRouteLatDegree = null;
        target.etRouteLatMinute = null;
        target.etRouteLatSecond = null;
        target.etRouteLngDegree = null;
        target.etRouteLngMinute = null;
        target.etRouteLngSecond = null;
        target.llDegree = null;
        target.llDegreeMinuteSecond = null;

        // The click listener is removed so the view no longer holds a reference to the target.
        viewIvSwitch.setOnClickListener(null);
        viewIvSwitch = null;

        this.target = null;
    }
}
