package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageFilterBackClickListener implements View.OnClickListener {
    final ImageFilterFragment fragment;

    ImageFilterBackClickListener(ImageFilterFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        // Back only opens the save dialog, which decides whether to keep the edit.
        fragment.showSaveDialog();
    }
}
