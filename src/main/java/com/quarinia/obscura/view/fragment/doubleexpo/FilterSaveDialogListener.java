/*
 * Save shows progress and calls setupGlSurface without notifying the listener itself; discard
 * passes imageModel straight back through onModelChanged.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

class FilterSaveDialogListener implements SaveDialogueFargment.SaveActionListener {
  final PanoDoubleExpoFilterFragment fragment;

  FilterSaveDialogListener(PanoDoubleExpoFilterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSave() {
    fragment.showProgress();
    fragment.setupGlSurface();
  }

  @Override
  public void onDiscard() {
    fragment.listener.onModelChanged(fragment.imageModel);
  }
}
