package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

/**
 * This has the same effect as OverlayScaleSeekListener: the flags are cleared, the progress
 * becomes the width, then applyChanges runs.
 */
class OverlayFineScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    OverlayFineScaleSeekListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.hasColorChange = false;
        fragment.hasAlphaChange = false;
        fragment.hasStrokeChange = false;
        fragment.shape.setWidth(progress);
        fragment.applyChanges();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
