/*
 * Fills the isoline layer's windData from the barb-format response and calls refreshWindData.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.ToastUtils;

final class WindCallback implements TypedCallback {
  final OceanIsolineLayer windLayer;

  WindCallback(OceanIsolineLayer windLayer) {
	this.windLayer = windLayer;
  }

  @Override
  public final void onFailure(Exception e) {
    // A failed request shows the layer's detail followed by the no-data string.
    ToastUtils.showToast(windLayer.context, windLayer.detail + windLayer.context.getString(R.string.nodata));
  }

  @Override
  public final void onSuccess(Object obj) {
    String body = (String) obj;

    windLayer.windData = DataParser.parseBarbData(body);
    Log.e("222222解析", "addWind: " + System.currentTimeMillis());
    // Unlike the wave callback, this also rejects a nonzero status_code. In both cases it shows
    // the detail text with a missing-data notice instead of refreshing.
    if (windLayer.windData == null || windLayer.windData.status_code != 0) {
      ToastUtils.showToast(windLayer.context, windLayer.detail + "海面浪向数据缺失");
      return;
    }
    windLayer.refreshWindData();

  }
}
