/*
 * Back button handler for the filter screen: rather than leaving at once, it opens that fragment's
 * save dialog.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;

class FilterBackClickListener implements View.OnClickListener {
  final PanoDoubleExpoFilterFragment fragment;

  FilterBackClickListener(PanoDoubleExpoFilterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.showSaveDialog();
  }
}
