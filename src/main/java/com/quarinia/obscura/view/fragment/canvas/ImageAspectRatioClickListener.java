/*
 * Holds one width and height pair, such as 4 and 3, set at construction. Each tap applies that
 * pair to the fragment's crop view and turns its fixed ratio on.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageAspectRatioClickListener implements View.OnClickListener {
    final ImageAspectRatioFragment fragment;
    final int aspectX;
    final int aspectY;

    ImageAspectRatioClickListener(ImageAspectRatioFragment fragment, int aspectX, int aspectY){this.fragment=fragment;this.aspectX=aspectX;this.aspectY=aspectY;}

 @Override
 public void onClick(View v) {
        // The crop window keeps this ratio from now on.
        fragment.mCropImageView.setAspectRatio(aspectX, aspectY);
        fragment.mCropImageView.setFixedAspectRatio(true);
    }
}
