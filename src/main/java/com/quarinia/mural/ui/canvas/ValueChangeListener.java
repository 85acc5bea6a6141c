package com.quarinia.mural.ui.canvas;

import app.ui.colorpicker.ColorAdapter;
import app.ui.colorpicker.GradientAdapter;

class ValueChangeListener implements ColorAdapter.OnColorSelectedListener {
    final CanvasFragment fragment;
    final GradientAdapter picker;

    ValueChangeListener(CanvasFragment canvasFragment, GradientAdapter gradientAdapter) {
        fragment = canvasFragment;
        picker = gradientAdapter;
    }

    @Override
    public void onColorSelected(int color) {
        // The background is updated before it is pushed back, so the fragment receives the new
        // color with reset gradient colours.
        fragment.background.setColor(color);
        fragment.background.resetGradientColors();
        picker.setColor(color);
        picker.notifyDataSetChanged();
        fragment.applyBackground(fragment.background);
    }
}
