package com.quarinia.obscura.view.fragment.canvas;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

class ImageEraserSaveDialogueListener implements SaveDialogueFargment.SaveActionListener {

   final ImageEraserFragment fragment;

   ImageEraserSaveDialogueListener(ImageEraserFragment fragment){this.fragment=fragment;}

  @Override
  public void onSave() {
        // saveEditedImage stores the new image's Uri in imageUri; the model takes it before it is handed back.
        // A save the store refused hands nothing back.
        if (fragment.saveEditedImage()) {
            fragment.imageModel.uri = fragment.imageUri;
            fragment.listener.onItemChosen(fragment.imageModel);
        }
    }

  @Override
  public void onDiscard() {
       // Discard hands back the model unchanged.
       fragment.listener.onItemChosen(fragment.imageModel);
    }
}
