/*
 * Connects a PointFragment to views in an inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields and attaches click listeners to four of them, and unbind
 * reverses this. The binding keeps its own references to the four clickable views because unbind
 * nulls the fragment's fields before it detaches the listeners. Construction must happen on the UI
 * thread after the layout exists, and unbind may run only once per binding.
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
import com.example.testandroid.androidapp.view.seekBarView;

public class PointFragment_ViewBinding<T extends PointFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept separately from target.imagecheck so its listener can still be removed after the target's
   * fields are cleared.
   */
  private View imageCheckView;

  private View imageNoCheckView;

  private View linearLayoutCheckView;

  private View linearLayoutNoCheckView;

  /**
   * Every lookup is required. If an id is absent from source, or the view is not of the requested
   * class, ButterKnife throws with the quoted field description in its message, so the bind fails
   * at the first missing view.
   */
  @UiThread
  public PointFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The eighteen TextViews come in pairs, a tv_textview_* and a textview_* for each of one
    // through nine.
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
    // For clickable views the plain lookup and the cast are split, so the same View object can be
    // stored in a private field and given its listener.
    view = Utils.findRequiredView(source, R.id.imagecheck, "field 'imagecheck' and method 'onViewClicked'");
    target.imagecheck = Utils.castView(view, R.id.imagecheck, "field 'imagecheck'", ImageView.class);
    imageCheckView = view;
    // Each of the four clickable views gets its own listener class, and every listener receives
    // both this binding and the fragment.
    view.setOnClickListener(new PointFragmentClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.imagenocheck, "field 'imagenocheck' and method 'onViewClicked'");
    target.imagenocheck = Utils.castView(view, R.id.imagenocheck, "field 'imagenocheck'", ImageView.class);
    imageNoCheckView = view;
    view.setOnClickListener(new PointFragmentClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.linearlayout_imagecheck, "field 'linearlayoutImagecheck' and method 'onViewClicked'");
    target.linearlayoutImagecheck = Utils.castView(view, R.id.linearlayout_imagecheck, "field 'linearlayoutImagecheck'", LinearLayout.class);
    linearLayoutCheckView = view;
    view.setOnClickListener(new PointFragmentClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.linearlayout_imagenocheck, "field 'linearlayoutImagenocheck' and method 'onViewClicked'");
    target.linearlayoutImagenocheck = Utils.castView(view, R.id.linearlayout_imagenocheck, "field 'linearlayoutImagenocheck'", LinearLayout.class);
    linearLayoutNoCheckView = view;
    view.setOnClickListener(new PointFragmentClickListenerD(this, target));
    // seekbarview and seekbarviewButton share the seekBarView class but come from different ids.
    target.seekbarview = Utils.findRequiredViewAsType(source, R.id.seekbarview, "field 'seekbarview'", seekBarView.class);
    target.dataName = Utils.findRequiredViewAsType(source, R.id.data_name, "field 'dataName'", TextView.class);
    target.seekbarviewButton = Utils.findRequiredViewAsType(source, R.id.seekbarview_button, "field 'seekbarviewButton'", seekBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Must not be called twice: a second call finds target null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the fragment outlive its view hierarchy without holding
    // onto it.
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
    target.imagecheck = null;
    target.imagenocheck = null;
    target.linearlayoutImagecheck = null;
    target.linearlayoutImagenocheck = null;
    target.seekbarview = null;
    target.dataName = null;
    target.seekbarviewButton = null;

    // Removing the listeners breaks the link from the views back to this binding and the fragment;
    // each private field is nulled right after.
    imageCheckView.setOnClickListener(null);
    imageCheckView = null;
    imageNoCheckView.setOnClickListener(null);
    imageNoCheckView = null;
    linearLayoutCheckView.setOnClickListener(null);
    linearLayoutCheckView = null;
    linearLayoutNoCheckView.setOnClickListener(null);
    linearLayoutNoCheckView = null;

    // Cleared last, so the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
