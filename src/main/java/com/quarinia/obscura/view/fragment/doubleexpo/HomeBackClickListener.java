/*
 * Back asks whether to save once imageModel.target is set; without a target it skips the dialog
 * and reports imageModel.source through onImageUriChanged.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;

class HomeBackClickListener implements View.OnClickListener {
  final ImageDoubleExposureHomeFragment fragment;

  HomeBackClickListener(ImageDoubleExposureHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.imageModel.target != null) {
      fragment.showSaveDialog();
    } else {
      fragment.listener.onImageUriChanged(fragment.imageModel.source);
    }
  }
}
