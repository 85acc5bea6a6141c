/*
 * Puts a bitmap on an adjust fragment's GL image surface once that surface has been created, then
 * resets the filter chain to neutral adjustments: brightness 0, contrast 1, saturation 1 and
 * sharpen 0.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

class ImageAdjustSurfaceCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {

  final Bitmap bitmap;
  final ImageAdjustFragment fragment;

  ImageAdjustSurfaceCallback(ImageAdjustFragment fragment, Bitmap bitmap) {
    this.fragment = fragment;
    this.bitmap = bitmap;
  }

  @Override
  public void surfaceCreated() {
    fragment.mSelectedImage.setImageBitmap(bitmap);
    fragment.mSelectedImage.setFilterWithConfig("@adjust brightness 0 " +
        "@adjust contrast 1 " + "@adjust saturation 1 " + "@adjust sharpen 0");
  }
}
