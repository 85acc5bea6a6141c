/*
 * Opens the splash activity's multi-image picker on tap. When PermissionHelper reports that a
 * runtime check is needed and storage permission is not held, it requests that permission instead.
 * Otherwise, including when no check is needed, the picker opens directly, and each branch logs
 * under the splash activity's tag.
 */
package com.quarinia.obscura.view.activity.startup;

import android.util.Log;
import android.view.View;

import app.quarinia.PermissionHelper;

class GalleryClickListener implements View.OnClickListener {

    final ObscuraSplashActivity activity;

    GalleryClickListener(ObscuraSplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (PermissionHelper.isPermissionCheckRequired())
            if (!PermissionHelper.hasStoragePermission(activity)) {
                // If the user grants it, onRequestPermissionsResult receives code 1 and opens the
                // multi-image picker.
                activity.requestStoragePermission();
                // Logged as soon as the request starts, before the user has answered it.
                Log.e(ObscuraSplashActivity.TAG, "permission storage no");

            } else {
                Log.e(ObscuraSplashActivity.TAG, "gallery storage");
                activity.openMultiImagePicker();
            }
        else {
            Log.e(ObscuraSplashActivity.TAG, "gallery storage");

            activity.openMultiImagePicker();
        }
    }
}
