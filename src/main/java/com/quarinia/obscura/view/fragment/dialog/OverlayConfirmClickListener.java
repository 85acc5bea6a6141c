/*
 * Confirms the overlay: for the "Path" shape type the paint view's drawn coordinates become the
 * shape's points, then the shape goes to the change listener and the dialog closes.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class OverlayConfirmClickListener implements View.OnClickListener {
    final OverlayControlFragment fragment;

    OverlayConfirmClickListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Calling equals on the constant means a null shapeType skips the copy instead of
        // throwing.
        if ("Path".equals(fragment.shapeType)) {
            fragment.shape.setPoints(fragment.paintView.getXCordinates(), fragment.paintView.getYCordinates());
        }
        fragment.changeListener.onOverlayChanged(fragment.shape);
        fragment.dismiss();
    }
}
