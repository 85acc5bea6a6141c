package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageAdjustSaveClickListener implements View.OnClickListener {
    final ImageAdjustFragment fragment;

    ImageAdjustSaveClickListener(ImageAdjustFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        // Done saves straight away; the progress shown here is dismissed by ImageAdjustBitmapSaver.
        fragment.showSavingDialog();
        fragment.saveImage();
    }
}
