package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageOverlayBackClickListener implements View.OnClickListener {
    final ImageOverlayFragment fragment;

    ImageOverlayBackClickListener(ImageOverlayFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        // Back only opens the save dialog, which decides whether to keep the overlay.
        fragment.showSaveDialog();
    }
}
