package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageAdjustBackClickListener implements View.OnClickListener {
    final ImageAdjustFragment fragment;

    ImageAdjustBackClickListener(ImageAdjustFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        // Back only opens the save dialog, which decides whether to keep the edit.
        fragment.showSaveDialog();
    }
}
