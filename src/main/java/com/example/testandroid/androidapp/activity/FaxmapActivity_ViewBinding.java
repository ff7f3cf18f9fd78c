/*
 * Butter Knife binding for FaxmapActivity. The constructor finds six views by id in the source
 * view and stores them in the activity's fields, and unbind nulls those fields and then drops the
 * target. The constructor runs on the UI thread after the layout is inflated, and unbind may be
 * called only once.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

/**
 * Generic over T, so a subclass of FaxmapActivity can reuse the same binding.
 */
public class FaxmapActivity_ViewBinding<T extends FaxmapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FaxmapActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or belongs to another widget type. A layout change
    // that drops or retypes a view therefore fails here instead of later with a null.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.lvFax = Utils.findRequiredViewAsType(source, R.id.lv_fax, "field 'lvFax'", ListView.class);
    target.exlvEc = Utils.findRequiredViewAsType(source, R.id.exlv_ec, "field 'exlvEc'", ExpandableListView.class);
    target.rlFaxmap = Utils.findRequiredViewAsType(source, R.id.rl_faxmap, "field 'rlFaxmap'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read once. Null means unbind already ran, which throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the layout's views.
    target.ibBack = null;
    target.tvTitle = null;
    target.pbLoading = null;
    target.lvFax = null;
    target.exlvEc = null;
    target.rlFaxmap = null;

    this.target = null;
  }
}
