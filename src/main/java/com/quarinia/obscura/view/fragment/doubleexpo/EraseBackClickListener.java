/*
 * Back button handler for the erase screen: rather than leaving at once, it opens that fragment's
 * save dialog.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;

class EraseBackClickListener implements View.OnClickListener {
  final DoubleExpoEraseFragment fragment;

  EraseBackClickListener(DoubleExpoEraseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.showSaveDialog();
  }
}
