package com.quarinia.mural.ui.canvas;

import android.view.View;

class WatermarkClickListener implements View.OnClickListener {
    final CanvasFragment activity;

    WatermarkClickListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    /**
     * Any click opens the dialog keyed "WATERMARK".
     */
    public void onClick(View view) {
        activity.showWatermarkDialog("WATERMARK");
    }
}
