package com.quarinia.obscura.view.fragment.canvas;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

class ImageFilterSaveDialogueListener implements SaveDialogueFargment.SaveActionListener {

   final ImageFilterFragment fragment;

   ImageFilterSaveDialogueListener(ImageFilterFragment fragment){this.fragment=fragment;}

  @Override
  public void onSave() {
        // The progress shown here is dismissed by ImageFilterBitmapSaver.
        fragment.showSavingDialog();
        fragment.saveImage();
    }

  @Override
  public void onDiscard() {
       // Discard hands back the model unchanged.
       fragment.listener.onItemChosen(fragment.imageModel);
    }
}
