package com.quarinia.obscura.view.fragment.dialog;

import android.graphics.Color;

import app.ui.colorpicker.ColorAdapter;

/**
 * Sets the top (0) or bottom (1) colour of the gradient, which replaces the texture.
 */
class GradientColorListener implements ColorAdapter.OnColorSelectedListener {

  final ColorPickerFragment owner;
  final int position;

  GradientColorListener(ColorPickerFragment owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onColorSelected(int color) {
    owner.colorModel.setTexture(0);
    owner.colorModel.setColor(Color.WHITE);
    owner.colorModel.setGradientColor(color, position);
  }
}
