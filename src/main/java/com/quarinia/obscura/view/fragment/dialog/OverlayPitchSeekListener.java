package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class OverlayPitchSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    OverlayPitchSeekListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.hasColorChange = false;
        fragment.hasAlphaChange = false;
        fragment.hasStrokeChange = false;

        // the two angles together stay at least 10 below 180
        if (progress >= 180 - fragment.leftAngle - 10) {
            // For example, with leftAngle at 100, any progress of 70 or more is clamped to 70.
            progress = 180 - fragment.leftAngle - 10;
        }
        fragment.rightAngle = progress;
        // Both angles and maxSize go into triangleX and triangleY, so the yaw and pitch listeners
        // rebuild the same shape.
        fragment.shape.setPath(fragment.shapeGeometry.triangleX(fragment.leftAngle, fragment.rightAngle, fragment.maxSize), fragment.shapeGeometry.triangleY(fragment.leftAngle, fragment.rightAngle, fragment.maxSize));
        fragment.applyChanges();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
