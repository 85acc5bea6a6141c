/*
 * Passes a tap straight to the fragment's saveImage, and no saving progress dialog is shown first.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageAspectRatioSaveClickListener implements View.OnClickListener {
    final ImageAspectRatioFragment fragment;

    ImageAspectRatioSaveClickListener(ImageAspectRatioFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        fragment.saveImage();
    }
}
