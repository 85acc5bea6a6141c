/*
 * Turns a colour pick into a white, untextured background, passing the picked colour to
 * setGradientColor with 0 as the second argument, then has the fragment apply it.
 */
package com.quarinia.mural.ui.canvas;

import android.graphics.Color;

import app.ui.colorpicker.ColorAdapter;

class MaskSizeListener implements ColorAdapter.OnColorSelectedListener {
    final CanvasFragment fragment;

    MaskSizeListener(CanvasFragment canvasFragment) {
        fragment = canvasFragment;
    }

    @Override
    public void onColorSelected(int color) {
        fragment.background.setTexture(0);
        fragment.background.setColor(Color.WHITE);
        fragment.background.setGradientColor(color, 0);
        fragment.applyBackground(fragment.background);
    }
}
