/*
 * Copies three views from a CompanyInfoWebActivity layout into the activity's back button, title
 * and web view fields, and clears them again on unbind. The constructor looks each view up by id
 * under the given root and casts it, so a missing or wrongly typed view fails as soon as binding
 * runs.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class CompanyInfoWebActivity_ViewBinding<T extends CompanyInfoWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyInfoWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvCompany = Utils.findRequiredViewAsType(source, R.id.wv_company, "field 'wvCompany'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once: it nulls target at the end, so a second call finds null and throws
    // instead of clearing the fields twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBack = null;
    target.tvTitle = null;
    target.wvCompany = null;

    this.target = null;
  }
}
