package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

import app.model.CanvasTransform;

class GridSaveClickListener implements View.OnClickListener {
    final GirdPreviewFragment fragment;

    GridSaveClickListener(GirdPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.previewImage != null) {
            // A missing transform is created so the preview's pan, scale and rotation have
            // somewhere to go.
            if (fragment.previewData.transform == null) {
                fragment.previewData.transform = new CanvasTransform();
            }
            fragment.previewData.transform.translateX = fragment.previewImage.getTranslateX();
            fragment.previewData.transform.translateY = fragment.previewImage.getTranslateY();
            fragment.previewData.transform.scale = fragment.previewImage.getScale();
            fragment.previewData.transform.rotationDegrees = fragment.previewImage.getmRotationDegrees();
        }
        // This runs even with no preview image, and then previewData goes out unchanged.
        fragment.listener.onGridSaved(fragment.previewData);
        fragment.Ca();
    }
}
