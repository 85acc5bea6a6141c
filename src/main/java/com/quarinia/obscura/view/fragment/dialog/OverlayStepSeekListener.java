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
        fragment.sideCount = progress;
        // Fewer than three points cannot form a polygon, so values 0 to 2 leave the points as they
        // are. sideCount is still updated and applyChanges still runs.
        if (fragment.sideCount > 2) {
            fragment.shape.setPath(fragment.shapeGeometry.regularPolygonX(fragment.sideCount, fragment.maxSize), fragment.shapeGeometry.regularPolygonY(fragment.sideCount, fragment.maxSize));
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
