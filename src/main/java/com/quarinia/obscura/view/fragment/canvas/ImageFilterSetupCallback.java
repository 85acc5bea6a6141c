package com.quarinia.obscura.view.fragment.canvas;

import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Once the surface exists, shows the prepared bitmap with no filter; the config is set after the
 * bitmap so that it applies to this image.
 */
class ImageFilterSetupCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {

  final Bitmap bitmap;
  final ImageFilterFragment fragment;

  ImageFilterSetupCallback(ImageFilterFragment fragment, Bitmap bitmap) {
    this.fragment = fragment;
    this.bitmap = bitmap;
  }

  @Override
  public void surfaceCreated() {
    fragment.mSelectedImage.setImageBitmap(bitmap);
    fragment.mSelectedImage.setFilterWithConfig("");
  }
}
