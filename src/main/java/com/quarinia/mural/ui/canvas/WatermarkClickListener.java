/*
 * Click handler that opens the fragment's watermark dialog, passing the fixed key "WATERMARK".
 */
package com.quarinia.mural.ui.canvas;

import android.view.View;

class WatermarkClickListener implements View.OnClickListener {
    final CanvasFragment fragment;

    WatermarkClickListener(CanvasFragment canvasFragment) {
        fragment = canvasFragment;
    }

    public void onClick(View view) {
        fragment.showWatermarkDialog("WATERMARK");
    }
}
