/*
 * Writes seek bar progress into the overlay shape's height after clearing the colour, alpha and
 * stroke flags, then calls applyChanges, matching OverlayOpacitySeekListener2.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class OverlaySizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    OverlaySizeSeekListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.hasColorChange = false;
        fragment.hasAlphaChange = false;
        fragment.hasStrokeChange = false;
        // Progress is used unscaled, so the seek bar's range is the range of heights, and 0 gives
        // a zero height.
        fragment.shape.setHeight(progress);
        fragment.applyChanges();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
