package com.quarinia.obscura.view.fragment.canvas;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

class ImageOverlaySaveDialogueListener implements SaveDialogueFargment.SaveActionListener {

   final ImageOverlayFragment fragment;

   ImageOverlaySaveDialogueListener(ImageOverlayFragment fragment){this.fragment=fragment;}

  @Override
  public void onSave() {
        // saveOverlay hands back the shape, or cancels when there is none.
        fragment.saveOverlay();
    }

  @Override
  public void onDiscard() {
       // Discard leaves without adding an overlay.
       fragment.listener.onCancel();
    }
}
