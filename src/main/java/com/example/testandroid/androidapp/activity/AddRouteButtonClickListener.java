/*
 * Adds one more latitude/longitude search row to the ocean search screen on each tap, up to twenty
 * rows counted by the activity's searchViewCount.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.SinglePointLatlngSearch;

final class AddRouteButtonClickListener
  implements View.OnClickListener
{
  final OceanSearchActivity activity;
  
  AddRouteButtonClickListener(OceanSearchActivity paramOceanSearchActivity)
  {
    this.activity = paramOceanSearchActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // At 20 or more the method shows a toast saying at most 20 points can be added and creates no
    // row.
    if (this.activity.searchViewCount >= 20)
    {
      ToastUtils.showToast(this.activity, "最多添加20个点");
      return;
    }
    SinglePointLatlngSearch localSearch = new SinglePointLatlngSearch(this.activity);
    // Post-increment gives the new row the count as it stood before the add; with a count of 3 the
    // row gets id 3 and the count becomes 4.
    localSearch.setId(this.activity.searchViewCount++);
    // A new row copies the input mode stored on the activity, so it matches rows that were
    // switched earlier.
    localSearch.setInputMode(this.activity.isFirstRun);
    localSearch.setInputModeListener(new SearchPointCallback(this, localSearch));
    this.activity.llAddRouteContent.addView(localSearch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    this.activity.searchViews.add(localSearch);
  }
}
