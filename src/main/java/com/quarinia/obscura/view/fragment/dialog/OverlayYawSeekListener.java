/*
 * Sets the triangle's left angle from seek bar progress, clamped against the right angle, and
 * rebuilds the shape's path from both angles and maxSize; the pitch listener does the same for the
 * right angle.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class OverlayYawSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    OverlayYawSeekListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.hasColorChange = false;
        fragment.hasAlphaChange = false;
        fragment.hasStrokeChange = false;
        // the two angles together stay at least 10 below 180
        if (progress >= 180 - fragment.rightAngle - 10) {
            // For example, with rightAngle at 50, any progress of 120 or more is clamped to 120.
            progress = 180 - fragment.rightAngle - 10;
        }
        // The clamped value is stored, not the raw progress, so leftAngle plus rightAngle is at
        // most 170 here; with rightAngle at 175 the clamp gives -5 and the sum is 170.
        fragment.leftAngle = progress;
        // The path is rebuilt in full from both stored angles, so the same pair gives the same
        // triangle whichever bar moved last.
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
