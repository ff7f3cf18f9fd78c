/*
 * Handles the reply to the hy1Suo profile request that OceanMultiPointController.onTouch posts
 * when useHy1Suo is true. The reply string is parsed into the controller's shared profile field. A
 * non-null profile with status_code 0 leads to hide and then openProfileActivity, which checks the
 * status again. Every other outcome, transport failures included, calls showNoData.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;

import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.model.HycomeProfile;
import com.example.testandroid.androidapp.http.TypedCallback;

final class Hy1SuoProfileCallback2 implements TypedCallback {
    final OceanMultiPointController controller;
    Hy1SuoProfileCallback2(OceanMultiPointController controller){
        super();this.controller = controller;
    }
    @Override
    public final void onSuccess(Object result) {
        // A result that is not a String throws ClassCastException here, before profile is touched.
        String data = (String) result;
        Log.e("OceanMultiPoint","onSuccess: " + data);
        controller.profile = DataParser.fromJson2(HycomeProfile.class, data);
        if (controller.profile != null && controller.profile.status_code == 0) {
            controller.hide();
            controller.openProfileActivity();
        } else {
            controller.showNoData();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("OceanMultiPoint", "onError: " + e.toString());
        controller.showNoData();
    }
}
