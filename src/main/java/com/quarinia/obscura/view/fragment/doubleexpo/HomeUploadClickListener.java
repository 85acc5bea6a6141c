/*
 * Prepares imageModel for a new pick, creating it when absent and otherwise clearing its label. It
 * then requests storage permission when the platform needs a check and the permission is missing,
 * and opens the image picker in every other case.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;

import app.model.ImageRegion;
import app.quarinia.PermissionHelper;

class HomeUploadClickListener implements View.OnClickListener {
  final ImageDoubleExposureHomeFragment fragment;

  HomeUploadClickListener(ImageDoubleExposureHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.imageModel == null) {
      fragment.imageModel = new ImageRegion();
    } else {
      fragment.imageModel.label = null;
    }

    if (PermissionHelper.isPermissionCheckRequired() && !PermissionHelper.hasStoragePermission(fragment.getActivity())) {
      fragment.requestStoragePermission();
    } else {
      fragment.pickImage();
    }
  }
}
