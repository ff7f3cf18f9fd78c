/*
 * Sole button of the dialog shown after location permission is refused for good: it dismisses the
 * dialog and finishes SplashActivity.
 */
package com.example.testandroid.androidapp.activity;

final class PermissionKnowListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;
    
    PermissionKnowListener(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
