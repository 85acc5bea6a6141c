package com.quarinia.obscura.view.fragment.canvas;

import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Receives the processed bitmap, writes it as PNG to a temp file and points imageModel.uri at that
 * file's content Uri. The model is handed back on the UI thread whether or not the write worked.
 */
class ImageAdjustBitmapSaver implements ImageGLSurfaceView.QueryResultBitmapCallback {
  final ImageAdjustFragment fragment;

  ImageAdjustBitmapSaver(ImageAdjustFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void get(Bitmap bitmap) {
    fragment.saveResult(bitmap, fragment.imageModel);
    fragment.dismissSavingDialog();
    fragment.getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        fragment.listener.onItemChosen(fragment.imageModel);
      }
    });
  }
}
