package com.quarinia.mural.ui.canvas;

import app.ui.colorpicker.ColorAdapter;

class MaskOffsetListener implements ColorAdapter.OnColorSelectedListener {
    final CanvasFragment activity;

    MaskOffsetListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    @Override
    public void onColorSelected(int color) {
        // Same as MaskSizeListener except for the second setGradientColor argument, 1 here.
        activity.background.setTexture(0);
        activity.background.setColor(-1);
        activity.background.setGradientColor(color, 1);
        activity.applyBackground(activity.background);
    }
}
