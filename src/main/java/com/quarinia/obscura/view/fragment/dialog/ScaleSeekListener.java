/*
 * On each progress change, marks only an alpha change on OverlayControlFragment, stores the
 * progress in alpha and calls applyChanges. fromUser is not checked, so progress set from code
 * triggers it too.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class ScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    ScaleSeekListener(OverlayControlFragment dialog) {
        this.fragment = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // All three flags are set before applyChanges runs, so it sees exactly one of them true.
        this.fragment.hasColorChange = false;
        this.fragment.hasAlphaChange = true;
        this.fragment.hasStrokeChange = false;
        this.fragment.alpha = progress;
        this.fragment.applyChanges();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
