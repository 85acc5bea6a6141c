/*
 * Sends onCancel to the fragment's EditListener on each tap without reading the crop, so that
 * listener must already be set.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageAspectRatioBackClickListener implements View.OnClickListener {
    final ImageAspectRatioFragment fragment;

    ImageAspectRatioBackClickListener(ImageAspectRatioFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        // Back leaves the item as it was.
        fragment.listener.onCancel();
    }
}
