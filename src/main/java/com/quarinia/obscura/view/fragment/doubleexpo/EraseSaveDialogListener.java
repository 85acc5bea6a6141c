package com.quarinia.obscura.view.fragment.doubleexpo;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

/**
 * Save calls saveErasedImage before notifying, and stays on the screen when the gallery refused
 * the image. Discard passes the model back without that step.
 */
class EraseSaveDialogListener implements SaveDialogueFargment.SaveActionListener {
  final DoubleExpoEraseFragment fragment;

  EraseSaveDialogListener(DoubleExpoEraseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSave() {
    if (fragment.saveErasedImage())
      fragment.listener.onModelChanged(fragment.imageModel);

  }

  @Override
  public void onDiscard() {
    fragment.listener.onModelChanged(fragment.imageModel);

  }
}
