package com.quarinia.obscura.view.fragment.dialog;

import app.ui.colorpicker.GradientAdapter;

/**
 * A texture replaces the gradient; the empty entry reports 0, which means no texture.
 */
class TexturePickListener implements GradientAdapter.OnGradientSelectedListener {

  final ColorPickerFragment owner;

  TexturePickListener(ColorPickerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onGradientSelected(int texture, int index) {
    owner.colorModel.setTexture(texture);
    owner.colorModel.resetGradientColors();
  }
}
