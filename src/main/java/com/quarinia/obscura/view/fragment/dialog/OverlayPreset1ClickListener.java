/*
 * Sets the overlay shape's path to preset triangle 1 sized by maxSize and reports the shape to the
 * change listener, leaving the dialog open.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class OverlayPreset1ClickListener implements View.OnClickListener {
    final OverlayControlFragment fragment;

    OverlayPreset1ClickListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.shape.setPath(fragment.shapeGeometry.presetTriangleX(fragment.maxSize, 1), fragment.shapeGeometry.presetTriangleY(fragment.maxSize, 1));
        // Unlike the seek listeners, this neither clears the change flags nor calls applyChanges.
        fragment.changeListener.onOverlayChanged(fragment.shape);
    }
}
