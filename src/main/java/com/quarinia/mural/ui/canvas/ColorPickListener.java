/*
 * Handles a gradient pick for the canvas fragment: it sets the background texture, resets the
 * gradient colours and hands the background back to the fragment to apply.
 */
package com.quarinia.mural.ui.canvas;

import app.ui.colorpicker.GradientAdapter;
import app.ui.menu.MenuResources;

class ColorPickListener implements GradientAdapter.OnGradientSelectedListener {
    final CanvasFragment fragment;

    ColorPickListener(CanvasFragment canvasFragment) {
        fragment = canvasFragment;
    }

    @Override
    public void onGradientSelected(int position, int index) {
        // Position 0 sets texture 0; any other position uses patternIcons()[index], so index must be
        // within that array.
        if (position != 0) {
            fragment.background.setTexture(MenuResources.patternIcons()[index]);
        } else {
            fragment.background.setTexture(position);
        }
        fragment.background.resetGradientColors();
        // The background is changed in place first, so applyBackground receives the updated state.
        fragment.applyBackground(fragment.background);
    }
}
