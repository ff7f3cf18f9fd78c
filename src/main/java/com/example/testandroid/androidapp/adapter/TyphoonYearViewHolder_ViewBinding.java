/*
 * ButterKnife binder for TyphoonYearViewHolder: the constructor looks up both row views by ID and
 * casts them into the target's fields, and unbind sets them back to null and drops the target.
 */
package com.example.testandroid.androidapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class TyphoonYearViewHolder_ViewBinding<T extends TyphoonYearViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TyphoonYearViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvYear = null;
        t.llRoot = null;
        this.target = null;
    }
}
