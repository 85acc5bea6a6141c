package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageFilterSaveClickListener implements View.OnClickListener {
    final ImageFilterFragment fragment;

    ImageFilterSaveClickListener(ImageFilterFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        // Done saves straight away; the progress shown here is dismissed by ImageFilterBitmapSaver.
        fragment.showSavingDialog();
        fragment.saveImage();
    }
}
