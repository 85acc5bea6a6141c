/*
 * Runs once the GL surface has been created, and only then gives the bitmap captured at
 * construction to mExpoImage and sets that view's filter configuration.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.graphics.Bitmap;
import android.util.Log;

import org.wysaid.view.ImageGLSurfaceView;

class FilterSurfaceListener implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
  final PanoDoubleExpoFilterFragment fragment;
  final Bitmap bitmap;

  FilterSurfaceListener(PanoDoubleExpoFilterFragment fragment, Bitmap bitmap) {
    this.fragment = fragment;
    this.bitmap = bitmap;
  }

  @Override
  public void surfaceCreated() {
    Log.e("plust","surface created");
    fragment.mExpoImage.setImageBitmap(bitmap);
    fragment.mExpoImage.setFilterWithConfig("");
  }
}
