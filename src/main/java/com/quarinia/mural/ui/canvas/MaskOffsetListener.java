package com.quarinia.mural.ui.canvas;

import app.ui.colorpicker.ColorAdapter;

class MaskOffsetListener implements ColorAdapter.OnColorSelectedListener {
    final CanvasFragment activity;

    MaskOffsetListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    @Override
    public void onColorSelected(int color) {
        // Same as MaskSizeListener except for the second setCropPoint argument, 1 here.
        activity.background.setScale(0);
        activity.background.setRotation(-1);
        activity.background.setCropPoint(color, 1);
        activity.applyBackground(activity.background);
    }
}
