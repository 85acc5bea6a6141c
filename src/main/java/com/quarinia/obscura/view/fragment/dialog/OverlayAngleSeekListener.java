/*
 * Uses seek bar progress as a side count, rebuilds the overlay shape's points as a regular polygon
 * sized by maxSize, then calls applyChanges on the fragment.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;

class OverlayAngleSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayControlFragment fragment;

    OverlayAngleSeekListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The three flags are cleared before applyChanges, as in every other shape seek listener
        // here.
        fragment.hasColorChange = false;
        fragment.hasAlphaChange = false;
        fragment.hasStrokeChange = false;
        fragment.sideCount = progress;
        // The progress is stored in sideCount and passed unchanged to regularPolygonX and regularPolygonY along
        // with maxSize.
        fragment.shape.setPoints(fragment.shapeGeometry.regularPolygonX(fragment.sideCount, fragment.maxSize), fragment.shapeGeometry.regularPolygonY(fragment.sideCount, fragment.maxSize));
        // applyChanges runs after sideCount and the points are set, so it sees the new values.
        fragment.applyChanges();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
