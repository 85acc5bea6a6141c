/*
 * Routes a tap on the home panel's texture label to the owner fragment, which swaps in the texture
 * selector panel.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class TextureClickListener implements View.OnClickListener {

  final ColorPickerFragment owner;

  TextureClickListener(ColorPickerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.showTextureSelector();
  }
}
