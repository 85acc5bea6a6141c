/*
 * Click handler that returns the canvas fragment to its home panel, whichever view was clicked.
 */
package com.quarinia.mural.ui.canvas;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final CanvasFragment fragment;

    ConfirmClickListener(CanvasFragment canvasFragment) {
        fragment = canvasFragment;
    }

    public void onClick(View view) {
        fragment.showHomePanel();
    }
}
