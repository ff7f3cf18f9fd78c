/*
 * Keeps a reference to the ocean data download activity and serves as its list item click
 * listener; tapping an item runs no code.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.AdapterView;

final class OceanDataItemClickListener
  implements AdapterView.OnItemClickListener
{
  final OceanDataDownloadActivity activity;
  
  OceanDataItemClickListener(OceanDataDownloadActivity paramOceanDataDownloadActivity)
  {
    this.activity = paramOceanDataDownloadActivity;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {}
}
