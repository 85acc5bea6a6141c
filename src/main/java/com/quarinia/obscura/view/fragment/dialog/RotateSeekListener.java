/*
 * On each progress change, marks only a color change on OverlayControlFragment, stores the
 * progress in colorAlpha and calls applyChanges. fromUser is not checked, so progress set from
 * code triggers it too.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class RotateSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    RotateSeekListener(OverlayControlFragment dialog) {
        this.fragment = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // All three flags are set before applyChanges runs, so it sees exactly one of them true.
        this.fragment.hasColorChange = true;
        this.fragment.hasAlphaChange = false;
        this.fragment.hasStrokeChange = false;
        this.fragment.colorAlpha = progress;
        this.fragment.applyChanges();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
