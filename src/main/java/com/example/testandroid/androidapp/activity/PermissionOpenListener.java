/*
 * Positive button of the location rationale dialog: it dismisses the dialog, then proceeds with
 * the pending PermissionRequest, which for PermissionRequestCallback asks the system for
 * permission with request code 2.
 */
package com.example.testandroid.androidapp.activity;

import permissions.dispatcher.PermissionRequest;

final class PermissionOpenListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;
    final PermissionRequest callback;
    
    PermissionOpenListener(SplashActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.proceed();
    }
}
