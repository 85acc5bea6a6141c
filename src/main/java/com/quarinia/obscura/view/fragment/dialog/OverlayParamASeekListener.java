/*
 * Feeds one seek bar's progress into the owning fragment's red field and has the fragment apply it
 * at once. fromUser is not checked, so progress set from code is applied as well.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class OverlayParamASeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The listener writes the fragment's flags and colour fields directly.
     */
    final OverlayControlFragment fragment;

    OverlayParamASeekListener(OverlayControlFragment dialog) {
        this.fragment = dialog;
    }

    /**
     * Only the colour flag is left true, and progress is stored as red before applyChanges runs.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.fragment.hasColorChange = true;
        // The alpha and stroke flags are cleared on every move because other listeners set these
        // same fields.
        this.fragment.hasAlphaChange = false;
        this.fragment.hasStrokeChange = false;
        this.fragment.red = progress;
        this.fragment.applyChanges();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
