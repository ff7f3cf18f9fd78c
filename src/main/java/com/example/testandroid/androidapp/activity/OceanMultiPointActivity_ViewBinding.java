/*
 * Binds OceanMultiPointActivity's annotated fields to views found in the inflated layout, and
 * attaches click listeners to the five views its onClick lists. The constructor must run after the
 * layout is set, since every lookup is required. Each listener object receives both this binding
 * and the activity. unbind then clears every field and listener, and a released binding cannot be
 * unbound again.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class OceanMultiPointActivity_ViewBinding<T extends OceanMultiPointActivity> implements Unbinder {
	/**
	 * Set by the constructor and cleared last in unbind; a null value marks the binding as already
	 * released.
	 */
	protected T target;

	/**
	 * The clickable views are kept apart from the activity fields so unbind can still detach their
	 * listeners after those fields are nulled.
	 */
	private View viewIbBack;

	private View viewRalativelayoutNa;

	private View viewRalativelayoutVelocity;

	private View viewRalativelayoutSea;

	private View viewLinearBack;

	@UiThread
	public OceanMultiPointActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// A view bound to both a field and a click method is looked up once with findRequiredView,
		// cast to the field type, stored for unbind and given its listener. The description string
		// names the field and method in the error raised when the id is missing from the layout.
		view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
		target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
		viewIbBack = view;
		view.setOnClickListener(new OceanMultiPointClickOne(this, target));
		// Views with no click handler are found and cast in a single call with
		// findRequiredViewAsType.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvStartLatlng = Utils.findRequiredViewAsType(source, R.id.tv_start_latlng, "field 'tvStartLatlng'", TextView.class);
		target.tvEndLatlng = Utils.findRequiredViewAsType(source, R.id.tv_end_latlng, "field 'tvEndLatlng'", TextView.class);
		target.hsvCs = Utils.findRequiredViewAsType(source, R.id.hsv_cs, "field 'hsvCs'", HorizontalScrollView.class);
		view = Utils.findRequiredView(source, R.id.ralativelayoutSea, "field 'ralativelayoutSea' and method 'onClick'");
		target.ralativelayoutSea = Utils.castView(view, R.id.ralativelayoutSea, "field 'ralativelayoutSea'", RelativeLayout.class);
		viewRalativelayoutSea = view;
		view.setOnClickListener(new OceanMultiPointClickTwo(this, target));
		view = Utils.findRequiredView(source, R.id.ralativelayoutNa, "field 'ralativelayoutNa' and method 'onClick'");
		target.ralativelayoutNa = Utils.castView(view, R.id.ralativelayoutNa, "field 'ralativelayoutNa'", RelativeLayout.class);
		viewRalativelayoutNa = view;
		view.setOnClickListener(new OceanMultiPointClickThree(this, target));
		view = Utils.findRequiredView(source, R.id.ralativelayoutVelocity, "field 'ralativelayoutVelocity' and method 'onClick'");
		target.ralativelayoutVelocity = Utils.castView(view, R.id.ralativelayoutVelocity, "field 'ralativelayoutVelocity'", RelativeLayout.class);
		viewRalativelayoutVelocity = view;
		view.setOnClickListener(new OceanMultiPointClickFour(this, target));
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
		target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
		viewLinearBack = view;
		view.setOnClickListener(new OceanMultiPointClickFive(this, target));
		target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
		target.linearlayoutRe = Utils.findRequiredViewAsType(source, R.id.linearlayoutRe, "field 'linearlayoutRe'", RelativeLayout.class);
		target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
		target.textviewNa = Utils.findRequiredViewAsType(source, R.id.textviewNa, "field 'textviewNa'", TextView.class);
		target.textviewMi = Utils.findRequiredViewAsType(source, R.id.textviewMi, "field 'textviewMi'", TextView.class);
		target.textviewtt = Utils.findRequiredViewAsType(source, R.id.textviewtt, "field 'textviewtt'", TextView.class);
		target.textviewht = Utils.findRequiredViewAsType(source, R.id.textviewht, "field 'textviewht'", TextView.class);
		target.textviewbg = Utils.findRequiredViewAsType(source, R.id.textviewbg, "field 'textviewbg'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call finds target already null and fails here instead of nulling fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing every field drops the activity's references to the view tree.
		target.ibBack = null;
		target.tvTitle = null;
		target.tvStartLatlng = null;
		target.tvEndLatlng = null;
		target.hsvCs = null;
		target.ralativelayoutSea = null;
		target.ralativelayoutNa = null;
		target.ralativelayoutVelocity = null;
		target.tvTime = null;
		target.linearBack = null;
		target.linearlayout = null;
		target.linearlayoutRe = null;
		target.textview = null;
		target.textviewNa = null;
		target.textviewMi = null;
		target.textviewtt = null;
		target.textviewht = null;
		target.textviewbg = null;

		// Listeners are removed before the saved views are dropped, so those views no longer
		// reference this binding or the activity.
		viewIbBack.setOnClickListener(null);
		viewIbBack = null;
		viewRalativelayoutSea.setOnClickListener(null);
		viewRalativelayoutSea = null;
		viewRalativelayoutNa.setOnClickListener(null);
		viewRalativelayoutNa = null;
		viewRalativelayoutVelocity.setOnClickListener(null);
		viewRalativelayoutVelocity = null;
		viewLinearBack.setOnClickListener(null);
		viewLinearBack = null;

		// Nulling target last is what makes a later unbind throw.
		this.target = null;
	}
}
