/*
 * Binds the eighteen date and weekday labels of OceanSinglePointActivity from a root view, and
 * releases them again. The constructor stores the target and assigns each TextView field by id
 * through ButterKnife's Utils.findRequiredViewAsType, which fails when a view with that id is
 * missing or of another type. unbind clears the same fields and then the target, so a binding can
 * be released only once.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * released.
 */
public class OceanSinglePointActivity_ViewBinding<T extends OceanSinglePointActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OceanSinglePointActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description that ButterKnife puts into its error message when the
    // view cannot be bound.
    target.tvtextviewone = Utils.findRequiredViewAsType(source, R.id.tv_textview_one, "field 'tvtextviewone'", TextView.class);
    target.textviewone = Utils.findRequiredViewAsType(source, R.id.textview_one, "field 'textviewone'", TextView.class);
    target.tvtextviewtwo = Utils.findRequiredViewAsType(source, R.id.tv_textview_two, "field 'tvtextviewtwo'", TextView.class);
    target.textviewtwo = Utils.findRequiredViewAsType(source, R.id.textview_two, "field 'textviewtwo'", TextView.class);
    target.tvtextviewThree = Utils.findRequiredViewAsType(source, R.id.tv_textview_Three, "field 'tvtextviewThree'", TextView.class);
    target.textviewThree = Utils.findRequiredViewAsType(source, R.id.textview_Three, "field 'textviewThree'", TextView.class);
    target.tvtextviewfour = Utils.findRequiredViewAsType(source, R.id.tv_textview_four, "field 'tvtextviewfour'", TextView.class);
    target.textviewfour = Utils.findRequiredViewAsType(source, R.id.textview_four, "field 'textviewfour'", TextView.class);
    target.tvtextviewfive = Utils.findRequiredViewAsType(source, R.id.tv_textview_five, "field 'tvtextviewfive'", TextView.class);
    target.textviewfive = Utils.findRequiredViewAsType(source, R.id.textview_five, "field 'textviewfive'", TextView.class);
    target.tvtextviewsix = Utils.findRequiredViewAsType(source, R.id.tv_textview_six, "field 'tvtextviewsix'", TextView.class);
    target.textviewsix = Utils.findRequiredViewAsType(source, R.id.textview_six, "field 'textviewsix'", TextView.class);
    target.tvtextviewseven = Utils.findRequiredViewAsType(source, R.id.tv_textview_seven, "field 'tvtextviewseven'", TextView.class);
    target.textviewseven = Utils.findRequiredViewAsType(source, R.id.textview_seven, "field 'textviewseven'", TextView.class);
    target.tvtextvieweight = Utils.findRequiredViewAsType(source, R.id.tv_textview_eight, "field 'tvtextvieweight'", TextView.class);
    target.textvieweight = Utils.findRequiredViewAsType(source, R.id.textview_eight, "field 'textvieweight'", TextView.class);
    target.tvtextviewnine = Utils.findRequiredViewAsType(source, R.id.tv_textview_nine, "field 'tvtextviewnine'", TextView.class);
    target.textviewnine = Utils.findRequiredViewAsType(source, R.id.textview_nine, "field 'textviewnine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.tvtextviewone = null;
    target.textviewone = null;
    target.tvtextviewtwo = null;
    target.textviewtwo = null;
    target.tvtextviewThree = null;
    target.textviewThree = null;
    target.tvtextviewfour = null;
    target.textviewfour = null;
    target.tvtextviewfive = null;
    target.textviewfive = null;
    target.tvtextviewsix = null;
    target.textviewsix = null;
    target.tvtextviewseven = null;
    target.textviewseven = null;
    target.tvtextvieweight = null;
    target.textvieweight = null;
    target.tvtextviewnine = null;
    target.textviewnine = null;

    // Cleared last, so the check above rejects any later call.
    this.target = null;
  }
}
