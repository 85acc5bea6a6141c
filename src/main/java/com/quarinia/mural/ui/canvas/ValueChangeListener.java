package com.quarinia.mural.ui.canvas;

import app.ui.colorpicker.ColorAdapter;
import app.ui.colorpicker.GradientAdapter;

class ValueChangeListener implements ColorAdapter.OnColorSelectedListener {
    final CanvasFragment activity;
    final GradientAdapter picker;

    ValueChangeListener(CanvasFragment canvasFragment, GradientAdapter colorPickerAdapter) {
        activity = canvasFragment;
        picker = colorPickerAdapter;
    }

    @Override
    public void onColorSelected(int color) {
        // The background is updated before it is pushed back, so the fragment receives the new
        // color with reset gradient colours.
        activity.background.setColor(color);
        activity.background.resetGradientColors();
        picker.setColor(color);
        picker.notifyDataSetChanged();
        activity.applyBackground(activity.background);
    }
}
