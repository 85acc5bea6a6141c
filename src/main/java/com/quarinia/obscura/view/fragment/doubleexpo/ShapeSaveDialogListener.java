/*
 * Save copies the fragment's pending shapeName and alpha into imageModel and then reports the
 * model. Discard reports it untouched, which drops whatever was picked on this screen.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

class ShapeSaveDialogListener implements SaveDialogueFargment.SaveActionListener {
  final PanoDoubleExpoShapeFragment fragment;

  ShapeSaveDialogListener(PanoDoubleExpoShapeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSave() {
    fragment.imageModel.label = fragment.shapeName;
    fragment.imageModel.alpha = fragment.alpha;
    fragment.listener.onModelChanged(fragment.imageModel);

  }

  @Override
  public void onDiscard() {
    fragment.listener.onModelChanged(fragment.imageModel);

  }
}
