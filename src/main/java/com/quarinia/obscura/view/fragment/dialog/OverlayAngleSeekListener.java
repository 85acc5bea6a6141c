package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class OverlayAngleSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    OverlayAngleSeekListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar v, int p, boolean b) {
        // The color, alpha and stroke flags are cleared before applyChanges, so this update
        // carries none of those changes.
        fragment.hasColorChange = false;
        fragment.hasAlphaChange = false;
        fragment.hasStrokeChange = false;
        fragment.spareOne = p;
        // The progress is stored in spareOne and passed unchanged to regularPolygonX and regularPolygonY along
        // with maxSize.
        fragment.shape.setPoints(fragment.shapeGeometry.regularPolygonX(fragment.spareOne, fragment.maxSize), fragment.shapeGeometry.regularPolygonY(fragment.spareOne, fragment.maxSize));
        fragment.applyChanges();
    }

    @Override
    public void onStartTrackingTouch(SeekBar st) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar st) {

    }
}
