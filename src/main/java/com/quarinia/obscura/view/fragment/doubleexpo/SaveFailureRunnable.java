/*
 * Runs on the UI thread after the bitmap write fails, and still reports imageModel through
 * onModelChanged.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

class SaveFailureRunnable implements Runnable {
  final FilterBitmapSaveCallback listener;

  SaveFailureRunnable(FilterBitmapSaveCallback listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.fragment.listener.onModelChanged(listener.fragment.imageModel);
  }
}
