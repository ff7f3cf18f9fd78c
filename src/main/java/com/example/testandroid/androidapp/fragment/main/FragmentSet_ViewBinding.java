/*
 * Binds FragmentSet's annotated views: the constructor writes dpbOceanDownload and rlOceanData
 * straight into the fragment and sends debounced clicks on the ocean-data row to onItemClick.
 * unbind clears those fields and the listener, and calling it twice throws.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.DownloadProgressBar;

public class FragmentSet_ViewBinding<T extends FragmentSet> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public FragmentSet_ViewBinding(final T target, View source) {
    this.target = target;

    target.dpbOceanDownload = Utils.findRequiredViewAsType(source, R.id.dpb_ocean_download, "field 'dpbOceanDownload'", DownloadProgressBar.class);
    // The view is kept in a field so that unbind can remove its listener later.
    clickView = Utils.findRequiredView(source, R.id.rl_ocean_data, "field 'rlOceanData' and method 'onItemClick'");
    target.rlOceanData = Utils.castView(clickView, R.id.rl_ocean_data, "field 'rlOceanData'", RelativeLayout.class);
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dpbOceanDownload = null;
    target.rlOceanData = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
