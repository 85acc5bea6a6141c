/*
 * Handles a tap on the splash screen's camera icon through a chain of checks. A missing camera or
 * unavailable storage shows an error snackbar, and a missing camera or storage permission is
 * requested from the activity. The single-image picker opens only when the camera is present,
 * storage is available and both permissions are already held.
 */
package com.quarinia.obscura.view.activity.startup;

import android.view.View;

import app.quarinia.DeviceFeatureChecker;
import app.quarinia.PermissionHelper;

class CameraClickListener implements View.OnClickListener {

    final ObscuraSplashActivity activity;

    CameraClickListener(ObscuraSplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!DeviceFeatureChecker.hasCamera(activity)) {
            activity.showErrorSnackbar("The Device does not support this feature");
        } else {
            if (PermissionHelper.isStorageAvailable()) {
                if (PermissionHelper.hasCameraPermission(activity)) {
                    if (PermissionHelper.hasStoragePermission(activity))
                        activity.openSingleImagePicker();
                    else
                        activity.requestStoragePermission();
                } else
                    activity.requestCameraPermission();
            } else {
                activity.showErrorSnackbar("Storage Unavailable");
            }
        }
    }
}
