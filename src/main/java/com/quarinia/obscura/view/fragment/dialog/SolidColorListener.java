package com.quarinia.obscura.view.fragment.dialog;

import app.ui.colorpicker.ColorAdapter;
import app.ui.colorpicker.GradientAdapter;

/**
 * A solid colour replaces the gradient and is shown behind the textures on offer.
 */
class SolidColorListener implements ColorAdapter.OnColorSelectedListener {

  final ColorPickerFragment owner;
  final GradientAdapter picker;

  SolidColorListener(ColorPickerFragment owner, GradientAdapter picker) {
    this.owner = owner;
    this.picker = picker;
  }

  @Override
  public void onColorSelected(int color) {
    owner.colorModel.setColor(color);
    owner.colorModel.resetGradientColors();
    picker.setColor(color);
    picker.notifyDataSetChanged();
  }
}
