/*
 * Click handler that shows the canvas fragment's tutorial, whichever view was clicked.
 */
package com.quarinia.mural.ui.canvas;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final CanvasFragment fragment;

    PanelClickListener(CanvasFragment canvasFragment) {
        fragment = canvasFragment;
    }

    public void onClick(View view) {
        fragment.showTutorial();
    }
}
