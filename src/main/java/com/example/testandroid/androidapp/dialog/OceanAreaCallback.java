/*
 * Receives the ocean-area JSON from a request, logs it, parses it into an OceanArea stored on the
 * fragment, and asks the fragment to bind it. onFailure does nothing, so a failed request leaves
 * the fragment's previous oceanArea unchanged.
 */
package com.example.testandroid.androidapp.dialog;

import android.util.Log;

import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.model.OceanArea;
import com.example.testandroid.androidapp.parser.DataParser;

final class OceanAreaCallback implements TypedCallback {
    final OceanAreaPredictFragment mainView;

    OceanAreaCallback(OceanAreaPredictFragment oceanAreaPredictFragment) {
        this.mainView = oceanAreaPredictFragment;
    }

    @Override
    public final void onFailure(Exception e) {
    }

    @Override
    public final void onSuccess(Object res) {
        String json = (String) res;
        Log.e("OceanAreaPredictFragmen", "onSuccess: " + json);
        mainView.oceanArea = DataParser.fromJson2(OceanArea.class, json);
        // The field is overwritten in either case, but binding runs only when parsing produced a
        // non-null object.
        if (null != mainView.oceanArea) {
            OceanAreaPredictFragment.bindOceanArea(this.mainView);
        }
    }
}
