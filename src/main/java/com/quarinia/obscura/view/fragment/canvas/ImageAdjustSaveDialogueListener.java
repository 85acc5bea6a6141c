package com.quarinia.obscura.view.fragment.canvas;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

class ImageAdjustSaveDialogueListener implements SaveDialogueFargment.SaveActionListener {

   final ImageAdjustFragment fragment;

   ImageAdjustSaveDialogueListener(ImageAdjustFragment fragment){this.fragment=fragment;}

  @Override
  public void onSave() {
        // The progress shown here is dismissed by ImageAdjustBitmapSaver.
        fragment.showSavingDialog();
        fragment.saveImage();
    }

  @Override
  public void onDiscard() {
       // Discard hands back the model unchanged.
       fragment.listener.onItemChosen(fragment.imageModel);
    }
}
