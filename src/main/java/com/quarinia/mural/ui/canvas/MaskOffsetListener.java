/*
 * Turns a colour pick into a white, untextured background that carries the picked colour as a
 * gradient colour, then has the fragment apply it.
 */
package com.quarinia.mural.ui.canvas;

import android.graphics.Color;

import app.ui.colorpicker.ColorAdapter;

class MaskOffsetListener implements ColorAdapter.OnColorSelectedListener {
    final CanvasFragment fragment;

    MaskOffsetListener(CanvasFragment canvasFragment) {
        fragment = canvasFragment;
    }

    @Override
    public void onColorSelected(int color) {
        // Same as MaskSizeListener except for the second setGradientColor argument, 1 here.
        fragment.background.setTexture(0);
        fragment.background.setColor(Color.WHITE);
        fragment.background.setGradientColor(color, 1);
        fragment.applyBackground(fragment.background);
    }
}
