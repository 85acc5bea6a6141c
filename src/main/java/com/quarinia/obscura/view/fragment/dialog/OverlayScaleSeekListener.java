/*
 * Writes seek bar progress into the overlay shape's width after clearing the colour, alpha and
 * stroke flags, then calls applyChanges; the fine scale listener does the same.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class OverlayScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    OverlayScaleSeekListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.hasColorChange = false;
        fragment.hasAlphaChange = false;
        fragment.hasStrokeChange = false;
        // Progress is used unscaled, so the seek bar's range is the range of widths, and 0 gives a
        // zero width.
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
