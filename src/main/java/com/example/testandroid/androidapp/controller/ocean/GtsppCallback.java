/*
 * Receives the buoy dataset response. A request error or a body that fails to parse shows the
 * no-data message; otherwise the parsed data is stored on the layer and drawBuoys places the
 * markers.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;

import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;

final class GtsppCallback implements TypedCallback {
  final GtsppBuoyLayer layer;

  GtsppCallback(GtsppBuoyLayer layer) {
	this.layer = layer;
  }

  @Override
  public final void onFailure(Exception e) {
	Log.e("OceanGtspp", "onError: " + e.toString());
	layer.showNoData();
  }

  @Override
  public final void onSuccess(Object obj) {
	String body = (String) obj;
	Log.e("OceanGtspp", "onSuccess: " + body);
	layer.gtsppData = DataParser.parseGtsppData(body);
	if (layer.gtsppData == null) {
	  Log.e("OceanGtspp", "onSuccess: null");
	  layer.showNoData();
	} else {
	  layer.drawBuoys();
	}
  }

}
