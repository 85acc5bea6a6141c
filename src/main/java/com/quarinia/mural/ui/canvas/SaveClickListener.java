package com.quarinia.mural.ui.canvas;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final CanvasFragment activity;

    SaveClickListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    /**
     * Same action as ConfirmClickListener: back to the home panel.
     */
    public void onClick(View view) {
        activity.showHomePanel();
    }
}
