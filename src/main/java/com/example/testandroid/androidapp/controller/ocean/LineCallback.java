/*
 * Routes the isoline response to the layer. A failed request clears its overlays and shows no
 * data, and a success hands the raw body to applyLineData.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;

import com.example.testandroid.androidapp.http.TypedCallback;

final class LineCallback implements TypedCallback {
  final OceanIsolineLayer lineLayer;

  LineCallback(OceanIsolineLayer lineLayer) {
	this.lineLayer = lineLayer;
  }

  @Override
  public final void onFailure(Exception e) {
	lineLayer.clearOverlays();
	lineLayer.showNoData();
  }

  @Override
  public final void onSuccess(Object obj) {
	String body = (String) obj;
	Log.e("OceanLine", "onSuccess222: " + body);
	lineLayer.applyLineData(body);
  }
}
