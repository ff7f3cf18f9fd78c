/*
 * Binds the five views that WebViewActicity uses. The constructor finds each one by id in source,
 * checks its type and stores it on the target, throwing if any is missing; unbind nulls them all
 * and clears target, so a second call throws.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

import uk.co.senab.photoview.PhotoView;

public class WebViewActicity_ViewBinding<T extends WebViewActicity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as spent.
   */
  protected T target;

  @UiThread
  public WebViewActicity_ViewBinding(T target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pbHorizon = Utils.findRequiredViewAsType(source, R.id.pb_horizon, "field 'pbHorizon'", ProgressBar.class);
    // The PhotoView is required even though only the help page uses it, so any layout bound here
    // must contain it.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBack = null;
    target.tvTitle = null;
    target.webview = null;
    target.pbHorizon = null;
    target.photoView = null;

    this.target = null;
  }
}
