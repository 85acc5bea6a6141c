package com.quarinia.obscura.view.fragment.canvas;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.quarinia.MediaStoreHelper;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Receives the processed bitmap, writes it as PNG to a temp file and points imageModel.uri at that
 * file's content Uri. The model is handed back on the UI thread whether or not the write worked.
 */
class ImageFilterBitmapSaver implements ImageGLSurfaceView.QueryResultBitmapCallback {
  final ImageFilterFragment fragment;

  ImageFilterBitmapSaver(ImageFilterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void get(Bitmap bitmap) {
    try {
      File tempFile = MediaStoreHelper.createTempImageFile(fragment.getActivity());
      FileOutputStream out = new FileOutputStream(tempFile);
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
      out.close();
      fragment.imageModel.uri = FileProvider.getUriForFile(fragment.getActivity(), "com.quarinia.obscura.fileprovider", tempFile);
    } catch (IOException e) {
      Log.e("filter", "save failed", e);
    }
    fragment.dismissSavingDialog();
    fragment.getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        fragment.listener.onItemChosen(fragment.imageModel);
      }
    });
  }
}
