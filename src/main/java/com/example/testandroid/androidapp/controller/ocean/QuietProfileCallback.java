/*
 * Handles the reply to the path request made by updateData. The parsed reply replaces the
 * controller's profile. Status_code 0 leads to hide and openProfileActivity, and anything else to
 * showNoData. Unlike the other two callbacks it writes no log, and onFailure has an empty body.
 */
package com.example.testandroid.androidapp.controller.ocean;

import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.model.HycomeProfile;
import com.example.testandroid.androidapp.http.TypedCallback;

final class QuietProfileCallback implements TypedCallback {

    final OceanMultiPointController controller;
    QuietProfileCallback(OceanMultiPointController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onSuccess(Object result) {
        String data = (String) result;
        controller.profile = DataParser.fromJson2(HycomeProfile.class, data);
        if (controller.profile != null && controller.profile.status_code == 0) {
            controller.hide();
            controller.openProfileActivity();
        } else {
            controller.showNoData();
        }
    }

    /**
     * With this body empty, a transport failure calls neither showNoData nor any other controller
     * method, so no toast appears and the frame stays as it was.
     */
    @Override
    public final void onFailure(Exception e) {

    }
}
