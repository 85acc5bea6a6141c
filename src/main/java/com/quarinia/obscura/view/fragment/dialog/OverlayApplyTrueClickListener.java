package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class OverlayApplyTrueClickListener implements View.OnClickListener {
    final OverlayControlFragment fragment;

    OverlayApplyTrueClickListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The shape is drawn outline; only the stroke flag is left true, so applyChanges pushes the
        // stroke width.
        fragment.hasColorChange = false;
        fragment.hasAlphaChange = false;
        fragment.hasStrokeChange = true;
        fragment.shape.setStroke(true);
        fragment.applyChanges();
    }
}
