/*
 * Handles the submit button of the coordinate dialog. It reads the degree, minute and second text
 * for latitude and longitude from OceanSinglePointController, validates them and writes normalized
 * values into the controller's fields. It then converts them to decimal degrees and rejects points
 * inside the land box. On success it closes the keyboard and the dialog and, after 500 ms, hands
 * the point to MoveToPointRunnable.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.ToastUtils;

final class CoordinateSubmitListener implements View.OnClickListener {

    final OceanSinglePointController controller;

    CoordinateSubmitListener(OceanSinglePointController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.latDegreeText = controller.latDegreeInput.getText().toString().trim();
        controller.latMinuteText = controller.latMinuteInput.getText().toString().trim();
        controller.latSecondText = controller.latSecondInput.getText().toString().trim();
        controller.lngDegreeText = controller.lngDegreeInput.getText().toString().trim();
        controller.lngMinuteText = controller.lngMinuteInput.getText().toString().trim();
        controller.lngSecondText = controller.lngSecondInput.getText().toString().trim();

        // Only the degree fields are validated, with 0 for latitude and 1 for longitude; a failure
        // returns and leaves the dialog open.
        boolean latValid = CoordinateFormat.validateCoordinate(controller.context, controller.latDegreeText, 0);
        boolean lngValid = CoordinateFormat.validateCoordinate(controller.context, controller.lngDegreeText, 1);
        if (!latValid || !lngValid) return;

        // Seconds go through the same parser as minutes, and the parsed values are written back so
        // the inputs show what was actually used.
        controller.latMinute = CoordinateFormat.parseMinutes(controller.latMinuteText);
        controller.latSecond = CoordinateFormat.parseMinutes(controller.latSecondText);
        controller.lngMinute = CoordinateFormat.parseMinutes(controller.lngMinuteText);
        controller.lngSecond = CoordinateFormat.parseMinutes(controller.lngSecondText);

        controller.latMinuteInput.setText(controller.latMinute + "");
        controller.latSecondInput.setText(controller.latSecond + "");
        controller.lngMinuteInput.setText(controller.lngMinute + "");
        controller.lngSecondInput.setText(controller.lngSecond + "");

        // The sign of the degree text also applies to the fractions. For example, -30 with 30
        // minutes gives -30.5, 120 with 15 minutes and 36 seconds gives 120.26, and checking the
        // prefix keeps -0 with 30 minutes at -0.5. The sum is computed in float and stored as
        // text.
        controller.latitudeText = Float.parseFloat(controller.latDegreeText)
                + (controller.latDegreeText.startsWith("-") ? -1 : 1) * ((controller.latMinute / 60f)
                + (controller.latSecond / 3600f)) + "";
        controller.longitudeText = Float.parseFloat(controller.lngDegreeText)
                + (controller.lngDegreeText.startsWith("-") ? -1 : 1) * ((controller.lngMinute / 60f)
                + (controller.lngSecond / 3600f)) + "";

        LatLng latLng = new LatLng(Double.parseDouble(controller.latitudeText), Double.parseDouble(controller.longitudeText));
        // A point inside the land box shows a toast and leaves the dialog open.
        if (OceanSinglePointController.isInLandBox(latLng.latitude, latLng.longitude)) {
            ToastUtils.showToast(controller.context, "您输入的经纬度是陆地");
            return;
        }

        InputMethodManager imm = (InputMethodManager)
                controller.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(controller.latDegreeInput.getWindowToken(), 0);
        controller.latLngDialog.dismiss();

        // The Handler binds to the calling thread's looper, so the move runs on this thread 500 ms
        // later.
        new android.os.Handler().postDelayed(new MoveToPointRunnable(this, latLng), 500);
    }
}
