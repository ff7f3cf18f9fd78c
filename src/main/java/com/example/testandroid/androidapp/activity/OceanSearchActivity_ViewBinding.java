/*
 * Binds OceanSearchActivity's annotated fields to views found in the inflated layout. It attaches
 * a click listener only to ib_back, the single view the activity handles with @OnClick. unbind
 * nulls all nine fields, detaches that listener and clears target, so a second call throws.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.ListViewForScrollView;

public class OceanSearchActivity_ViewBinding<T extends OceanSearchActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept so unbind can detach the back button's listener after target.ibBack has been nulled.
	 */
	private View viewIbBack;

	@UiThread
	public OceanSearchActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// ib_back is both a field and a click target, so it is looked up once, cast, saved and
		// given a listener. Any id missing from the layout throws with the quoted description.
		view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onFinish'");
		target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
		viewIbBack = view;
		view.setOnClickListener(new FinishClickListener(this, target));
		// The remaining eight views are only cast to their field types; the activity's other
		// clickable views get their listeners in its own onCreate, not here.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.llAddRouteContent = Utils.findRequiredViewAsType(source, R.id.ll_add_route_content, "field 'llAddRouteContent'", LinearLayout.class);
		target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
		target.tvAddRoutePoint = Utils.findRequiredViewAsType(source, R.id.tv_add_route_point, "field 'tvAddRoutePoint'", TextView.class);
		target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
		target.routesearchButton = Utils.findRequiredViewAsType(source, R.id.routesearch_button, "field 'routesearchButton'", Button.class);
		target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListViewForScrollView.class);
		target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Fails on repeat calls, since target is nulled at the end of the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ibBack = null;
		target.tvTitle = null;
		target.llAddRouteContent = null;
		target.ivRemove = null;
		target.tvAddRoutePoint = null;
		target.llAdd = null;
		target.routesearchButton = null;
		target.lvHistory = null;
		target.tvClearHistory = null;

		viewIbBack.setOnClickListener(null);
		viewIbBack = null;

		this.target = null;
	}
}
