/*
 * Binds nine LevelButtonView fields of a FragmentRoute to views in the inflated layout by id, and
 * clears them again on unbind. No click listeners are installed, so unbinding only nulls those
 * fields and the target reference. unbind is expected to follow the constructor at most once.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.LevelButtonView;

public class FragmentRoute_ViewBinding<T extends FragmentRoute> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentRoute_ViewBinding(T target, View source) {
    this.target = target;

    target.level200 = Utils.findRequiredViewAsType(source, R.id.level_200, "field 'level200'", LevelButtonView.class);
    target.level300 = Utils.findRequiredViewAsType(source, R.id.level_300, "field 'level300'", LevelButtonView.class);
    target.level500 = Utils.findRequiredViewAsType(source, R.id.level_500, "field 'level500'", LevelButtonView.class);
    target.level600 = Utils.findRequiredViewAsType(source, R.id.level_600, "field 'level600'", LevelButtonView.class);
    target.level700 = Utils.findRequiredViewAsType(source, R.id.level_700, "field 'level700'", LevelButtonView.class);
    target.level800 = Utils.findRequiredViewAsType(source, R.id.level_800, "field 'level800'", LevelButtonView.class);
    target.level850 = Utils.findRequiredViewAsType(source, R.id.level_850, "field 'level850'", LevelButtonView.class);
    target.level900 = Utils.findRequiredViewAsType(source, R.id.level_900, "field 'level900'", LevelButtonView.class);
    target.level925 = Utils.findRequiredViewAsType(source, R.id.level_925, "field 'level925'", LevelButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, so a second call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.level200 = null;
    target.level300 = null;
    target.level500 = null;
    target.level600 = null;
    target.level700 = null;
    target.level800 = null;
    target.level850 = null;
    target.level900 = null;
    target.level925 = null;

    // Cleared last so the null check above catches any further call.
    this.target = null;
  }
}
