/*
 * Fills the isoline layer's waveData from the barb-format response and calls refreshWindData. A
 * body that cannot be parsed is dropped silently, while a failed request shows the layer's detail
 * followed by the no-data string.
 */
package com.example.testandroid.androidapp.controller.ocean;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.utils.ToastUtils;

final class SeriesCallback implements TypedCallback {
  final OceanIsolineLayer seriesLayer;

  SeriesCallback(OceanIsolineLayer seriesLayer) {
	this.seriesLayer = seriesLayer;
  }

  @Override
  public final void onFailure(Exception e) {
	ToastUtils.showToast(seriesLayer.context, seriesLayer.detail + seriesLayer.context.getString(R.string.nodata));
  }

  @Override
  public final void onSuccess(Object obj) {
	String body = (String) obj;
	seriesLayer.waveData = DataParser.parseBarbData(body);
	if (seriesLayer.waveData == null) {
	  return;
	}
	seriesLayer. refreshWindData();

  }
}
