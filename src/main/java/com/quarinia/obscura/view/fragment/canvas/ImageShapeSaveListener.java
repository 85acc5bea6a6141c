/*
 * Handles the save dialog's answer for the shape fragment: saving writes shapeType into the
 * model's name before handing the model back, while discarding hands back the model with its name
 * unchanged.
 */
package com.quarinia.obscura.view.fragment.canvas;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

class ImageShapeSaveListener implements SaveDialogueFargment.SaveActionListener {

   final ImageShapeFragment fragment;

   ImageShapeSaveListener(ImageShapeFragment fragment){this.fragment=fragment;}

  @Override
  public void onSave() {
        fragment.imageModel.name = fragment.shapeType;
        fragment.listener.onItemChosen(fragment.imageModel);
    }

  @Override
  public void onDiscard() {
       // The same model object is returned, so any earlier changes to it remain.
       fragment.listener.onItemChosen(fragment.imageModel);
    }
}
