/*
 * Receives the filtered bitmap from the GL view, writes it as a PNG to a new temporary file shared
 * through the app's FileProvider, and points imageModel.target at that file's content URI. The
 * progress indicator is hidden and the listener is notified on the UI thread whether the write
 * succeeds or throws IOException.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.quarinia.MediaStoreHelper;

import org.wysaid.view.ImageGLSurfaceView;

class FilterBitmapSaveCallback implements ImageGLSurfaceView.QueryResultBitmapCallback {
  final PanoDoubleExpoFilterFragment fragment;

  FilterBitmapSaveCallback(PanoDoubleExpoFilterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void get(Bitmap bitmap) {
    Log.e("filter", "bitmap" + bitmap);
    try {
      File tempFile = MediaStoreHelper.createTempImageFile(fragment.getActivity());
      fragment.imageModel.target = FileProvider.getUriForFile(fragment.getActivity(), "com.quarinia.obscura.fileprovider", tempFile);
      FileOutputStream out = new FileOutputStream(tempFile);
      // PNG is lossless, so the quality value 90 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
      out.close();
      fragment.dismissProgress();

      fragment.getActivity().runOnUiThread(new SaveSuccessRunnable(this));

    } catch (IOException e) {

      fragment.dismissProgress();
      fragment.getActivity().runOnUiThread(new SaveFailureRunnable(this));
    }
  }
}
