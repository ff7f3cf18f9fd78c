/*
 * Negative button of the location-permission rationale dialog: it dismisses the dialog, then
 * cancels the pending PermissionRequest, which for PermissionRequestCallback calls
 * SplashActivity.showPermissionDialog.
 */
package com.example.testandroid.androidapp.activity;

import permissions.dispatcher.PermissionRequest;

final class PermissionCloseListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;
    final PermissionRequest callback;
    
    PermissionCloseListener(SplashActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.cancel();
    }
}
