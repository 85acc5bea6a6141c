/*
 * Copies the preview image's translation, scale and rotation into the preview data's overlay, then
 * passes the data to the fragment's listener and closes the dialog.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

import app.model.Overlay;

class GridSaveClickListener implements View.OnClickListener {
    final GirdPreviewFragment fragment;

    GridSaveClickListener(GirdPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no preview image the overlay is left as it was, but the listener is still called
        // and the dialog still closes.
        if (fragment.previewImage != null) {
            if (fragment.previewData.overlay == null) {
                // The overlay is created on first save so the four assignments below have an
                // object to write into.
                fragment.previewData.overlay = new Overlay();
            }
            fragment.previewData.overlay.translateX = fragment.previewImage.getTranslateX();
            fragment.previewData.overlay.translateY = fragment.previewImage.getTranslateY();
            fragment.previewData.overlay.scale = fragment.previewImage.getScale();
            fragment.previewData.overlay.rotation = fragment.previewImage.getmRotationDegrees();
        }
        fragment.listener.onPreviewDataChanged(fragment.previewData);
        fragment.dismiss();
    }
}
