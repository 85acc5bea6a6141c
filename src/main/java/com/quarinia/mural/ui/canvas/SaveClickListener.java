/*
 * Click handler that, like the confirm handler, only returns the canvas fragment to its home
 * panel.
 */
package com.quarinia.mural.ui.canvas;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final CanvasFragment fragment;

    SaveClickListener(CanvasFragment canvasFragment) {
        fragment = canvasFragment;
    }

    public void onClick(View view) {
        fragment.showHomePanel();
    }
}
