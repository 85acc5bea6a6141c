package com.quarinia.obscura.view.fragment.doubleexpo;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

class HomeSaveDialogListener implements SaveDialogueFargment.SaveActionListener {
  final ImageDoubleExposureHomeFragment fragment;

  HomeSaveDialogListener(ImageDoubleExposureHomeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Save composes first and then reports imageUri as selected, unless the gallery refused it;
   * discard reports it as changed without composing.
   */
  @Override
  public void onSave() {
    if (fragment.saveComposedImage())
      fragment.listener.onImageUriSelected(fragment.imageUri);
  }

  @Override
  public void onDiscard() {
    fragment.listener.onImageUriChanged(fragment.imageUri);
  }
}
