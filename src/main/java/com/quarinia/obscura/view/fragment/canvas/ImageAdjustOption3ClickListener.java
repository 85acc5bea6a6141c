/*
 * Passes the fragment's adjustments[3] to selectAdjustment on each tap, so the array must already
 * hold four entries.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageAdjustOption3ClickListener implements View.OnClickListener {
    final ImageAdjustFragment fragment;

    ImageAdjustOption3ClickListener(ImageAdjustFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        // Sharpness is adjustment 3.
        fragment.selectAdjustment(fragment.adjustments[3]);
    }
}
