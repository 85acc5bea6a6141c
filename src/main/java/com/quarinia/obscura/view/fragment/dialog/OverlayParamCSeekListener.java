/*
 * Blue counterpart of the red and green bar listeners. Progress goes into the fragment's blue
 * field and is applied on every change, with no wait for the touch to end.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class OverlayParamCSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    OverlayParamCSeekListener(OverlayControlFragment dialog) {
        this.fragment = dialog;
    }

    /**
     * Only the colour flag is left true, and progress is stored as blue before applyChanges runs.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.fragment.hasColorChange = true;
        // Alpha or stroke flags left by another control are cleared, so only the colour is
        // applied.
        this.fragment.hasAlphaChange = false;
        this.fragment.hasStrokeChange = false;
        this.fragment.blue = progress;
        this.fragment.applyChanges();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
