/*
 * Switches the main screen between four fragments held in the activity's fragments array when a
 * tab button is tapped. Each tap first calls enableTabButtons, then starts a new transaction
 * stored on the activity that hides all four fragments, and clears the city, route and ocean shown
 * flags. The case for the tapped id then shows one fragment, commits, sets that fragment's flag
 * and disables its own button.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import com.example.testandroid.androidapp.R;

final class MainTabClickListener
  implements View.OnClickListener
{
  final FragmentControlActivity activity;
  
  MainTabClickListener(FragmentControlActivity paramFragmentControlActivity)
  {
    this.activity = paramFragmentControlActivity;
  }
  
  // Marker parameter only distinguishes this package-visible constructor from the private one.
  MainTabClickListener(FragmentControlActivity paramFragmentControlActivity, byte marker)
  {
    this(paramFragmentControlActivity);
  }
  
  @Override
  public final void onClick(View paramView)
  {
    FragmentControlActivity.enableTabButtons(this.activity);
    this.activity.transaction = this.activity.fragmentManager.beginTransaction().hide(this.activity.fragments[0]).hide(this.activity.fragments[1]).hide(this.activity.fragments[2]).hide(this.activity.fragments[3]);
    this.activity.setCityFragmentShown(false);
    this.activity.setRouteFragmentShown(false);
    this.activity.setOceanFragmentShown(false);
    // Index map: ib_main_city to 0, ib_main_route to 1, ib_main_ocean to 2, ib_main_set to 3. Any
    // other id returns without a commit, so the hides built above are never applied.
    switch (paramView.getId())
    {
    default: 
      return;
    case R.id.ib_main_city: 
      this.activity.transaction.show(this.activity.fragments[0]).commit();
      this.activity.setOceanFragmentShown(false);
      this.activity.setRouteFragmentShown(false);
      this.activity.setCityFragmentShown(true);
      this.activity.cityButton.setEnabled(false);
      return;
    case R.id.ib_main_route: 
      this.activity.transaction.show(this.activity.fragments[1]).commit();
      this.activity.setOceanFragmentShown(false);
      this.activity.setCityFragmentShown(false);
      this.activity.setRouteFragmentShown(true);
      this.activity.routeButton.setEnabled(false);
      return;
    case R.id.ib_main_ocean: 
      this.activity.transaction.show(this.activity.fragments[2]).commit();
      this.activity.setCityFragmentShown(false);
      this.activity.setRouteFragmentShown(false);
      this.activity.setOceanFragmentShown(true);
      this.activity.oceanButton.setEnabled(false);
      return;
    // The set tab has no shown flag of its own; all three flags were already cleared before the
    // switch.
    case R.id.ib_main_set: 
      this.activity.transaction.show(this.activity.fragments[3]).commit();
      this.activity.setButton.setEnabled(false);
    }
  }
}
