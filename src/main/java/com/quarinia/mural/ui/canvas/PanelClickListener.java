package com.quarinia.mural.ui.canvas;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final CanvasFragment activity;

    PanelClickListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    /**
     * Any click shows the tutorial through the fragment.
     */
    public void onClick(View view) {
        activity.showTutorial();
    }
}
