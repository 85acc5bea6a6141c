/*
 * On click, writes the fragment's current shapeType into the model's name and hands the model back
 * through the fragment's edit listener.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageShapeApplyListener implements  View.OnClickListener {
    final ImageShapeFragment fragment;

    ImageShapeApplyListener(ImageShapeFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        fragment.imageModel.name = fragment.shapeType;
        fragment.listener.onItemChosen(fragment.imageModel);
    }
}
