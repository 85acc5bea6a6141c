/*
 * Handles the crop-save dialogue: on save it clears the isRewarded preference flag and then asks
 * the canvas fragment to export the image, while cancelling does nothing.
 */
package com.quarinia.mural.ui.canvas;

import com.quarinia.obscura.view.fragment.dialog.CropSaveDialogue;

import app.quarinia.PreferenceUtils;

class CropSaveListener implements CropSaveDialogue.CropSaveDialogueListener {

    final CanvasFragment canvasScreen;

    CropSaveListener(CanvasFragment context) {
        this.canvasScreen = context;
    }

    @Override
    public void onSave() {
        PreferenceUtils.putFlag(canvasScreen.getContext(), "isRewarded", false);
        canvasScreen.exportImage();
    }

    @Override
    public void onCancel() {
    }
}
