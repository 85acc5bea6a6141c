/*
 * Back button handler for the shape screen: rather than leaving at once, it opens that fragment's
 * save dialog.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;

class ShapeBackClickListener implements View.OnClickListener {
  final PanoDoubleExpoShapeFragment fragment;

  ShapeBackClickListener(PanoDoubleExpoShapeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.showSaveDialog();
  }
}
