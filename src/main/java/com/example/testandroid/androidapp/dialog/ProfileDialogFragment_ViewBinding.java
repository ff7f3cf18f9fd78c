/*
 * Assigns the six bound views of ProfileDialogFragment on construction and clears them on unbind.
 * It sets no click listeners, since the fragment registers its own radio group listener.
 */
package com.example.testandroid.androidapp.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.LoadingLayout;

public class ProfileDialogFragment_ViewBinding<T extends ProfileDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProfileDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so the
    // layout must contain all six.
    target.rbWaterTemp = Utils.findRequiredViewAsType(source, R.id.rb_water_temp, "field 'rbWaterTemp'", RadioButton.class);
    target.rbSalt = Utils.findRequiredViewAsType(source, R.id.rb_salt, "field 'rbSalt'", RadioButton.class);
    target.rbDensity = Utils.findRequiredViewAsType(source, R.id.rb_density, "field 'rbDensity'", RadioButton.class);
    target.rbSoundVelocity = Utils.findRequiredViewAsType(source, R.id.rb_sound_velocity, "field 'rbSoundVelocity'", RadioButton.class);
    target.rgProfile = Utils.findRequiredViewAsType(source, R.id.rg_profile, "field 'rgProfile'", RadioGroup.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target was set to null at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbWaterTemp = null;
    target.rbSalt = null;
    target.rbDensity = null;
    target.rbSoundVelocity = null;
    target.rgProfile = null;
    target.loadingLayout = null;

    this.target = null;
  }
}
