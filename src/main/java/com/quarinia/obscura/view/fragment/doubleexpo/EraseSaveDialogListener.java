package com.quarinia.obscura.view.fragment.doubleexpo;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

/**
 * Save calls saveErasedImage before notifying. Discard passes the model back without that step.
 */
class EraseSaveDialogListener implements SaveDialogueFargment.SaveActionListener {
  final DoubleExpoEraseFragment fragment;

  EraseSaveDialogListener(DoubleExpoEraseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSave() {
    fragment.saveErasedImage();
    fragment.listener.onModelChanged(fragment.imageModel);

  }

  @Override
  public void onDiscard() {
    fragment.listener.onModelChanged(fragment.imageModel);

  }
}
