package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class OverlayStepSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    OverlayStepSeekListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.hasColorChange = false;
        fragment.hasAlphaChange = false;
        fragment.hasStrokeChange = false;
        fragment.spareOne = progress;
        // Fewer than three points cannot form a polygon, so values 0 to 2 leave the points as they
        // are. spareOne is still updated and applyChanges still runs.
        if (fragment.spareOne > 2) {
            fragment.shape.setPath(fragment.shapeGeometry.regularPolygonX(fragment.spareOne, fragment.maxSize), fragment.shapeGeometry.regularPolygonY(fragment.spareOne, fragment.maxSize));
        }
        fragment.applyChanges();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
