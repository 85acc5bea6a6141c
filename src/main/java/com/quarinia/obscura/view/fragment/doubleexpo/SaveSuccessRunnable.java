/*
 * Runs on the UI thread after the bitmap write succeeds, reporting imageModel with its new target
 * through onModelChanged.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

class SaveSuccessRunnable implements Runnable {
  final FilterBitmapSaveCallback listener;

  SaveSuccessRunnable(FilterBitmapSaveCallback listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.fragment.listener.onModelChanged(listener.fragment.imageModel);
  }
}
