/*
 * Passes the fragment's adjustments[1] to selectAdjustment on each tap, so the array must already
 * hold two entries.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageAdjustOption1ClickListener implements View.OnClickListener {
    final ImageAdjustFragment fragment;

    ImageAdjustOption1ClickListener(ImageAdjustFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        // Contrast is adjustment 1.
        fragment.selectAdjustment(fragment.adjustments[1]);
    }
}
