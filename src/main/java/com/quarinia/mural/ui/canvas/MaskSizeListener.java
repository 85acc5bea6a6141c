package com.quarinia.mural.ui.canvas;

import app.ui.colorpicker.ColorAdapter;

class MaskSizeListener implements ColorAdapter.OnColorSelectedListener {
    final CanvasFragment activity;

    MaskSizeListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    @Override
    public void onColorSelected(int color) {
        // Passes color with 0 as the second argument; MaskOffsetListener is identical but passes
        // 1.
        activity.background.setTexture(0);
        activity.background.setColor(-1);
        activity.background.setGradientColor(color, 0);
        activity.applyBackground(activity.background);
    }
}
