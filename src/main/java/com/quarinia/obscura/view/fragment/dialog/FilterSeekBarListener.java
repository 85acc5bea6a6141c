/*
 * Forwards each progress value from a seek bar to the filter dialogue fragment's listener; touch
 * start and stop do nothing.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FilterSeekBarDialogueFragment fragment;

    FilterSeekBarListener(FilterSeekBarDialogueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code is forwarded the same as a drag.
        fragment.listener.onProgressChanged(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
