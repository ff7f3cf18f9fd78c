/*
 * Carries out the user's answer to the location rationale dialog: proceed asks the system for the
 * location permissions with code 2, and cancel shows SplashActivity's permission dialog.
 */
package com.example.testandroid.androidapp.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

final class PermissionRequestCallback implements PermissionRequest {
    /**
     * Held weakly so a dialog that still points at this callback does not keep a destroyed
     * activity alive; both methods do nothing once the activity is gone.
     */
    private final WeakReference<SplashActivity> activityRef;
    
    PermissionRequestCallback(SplashActivity activity) {
        activityRef = new WeakReference<>(activity);
    }
    
    @Override
    public final void proceed() {
        SplashActivity activity = activityRef.get();
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, PermissionHelper.locationPermissions, 2);
        }
    }
    
    @Override
    public final void cancel() {
        SplashActivity activity = activityRef.get();
        if (activity != null) {
            activity.showPermissionDialog();
        }
    }
}
