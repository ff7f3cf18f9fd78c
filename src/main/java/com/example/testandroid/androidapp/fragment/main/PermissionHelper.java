/*
 * Checks runtime permissions before the ocean fragment's location and screenshot work. When the
 * permissions are already granted it runs that work directly; otherwise it asks the system and
 * leaves the rest to the fragment's permission result.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {

    private final static String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private final static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void ensureLocationPermission(FragmentOcean object) {
        if (PermissionUtils.hasSelfPermissions(object.getActivity(), locationPermissions)) {
            object.releaseHelper();
        } else {
            // Request code 0 marks the location request and 1 the storage request in the
            // permission result.
            object.requestPermissions(locationPermissions, 0);
        }
    }

    static void ensureStoragePermission(FragmentOcean object) {
        if (PermissionUtils.hasSelfPermissions(object.getActivity(), storagePermissions)) {
            object.saveScreenshot();
        } else {
            object.requestPermissions(storagePermissions, 1);
        }
    }

}
