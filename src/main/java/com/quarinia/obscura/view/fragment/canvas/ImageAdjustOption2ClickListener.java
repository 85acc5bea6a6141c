/*
 * Passes the fragment's adjustments[2] to selectAdjustment on each tap, so the array must already
 * hold at least three entries.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageAdjustOption2ClickListener implements View.OnClickListener {
    final ImageAdjustFragment fragment;

    ImageAdjustOption2ClickListener(ImageAdjustFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        // Saturation is adjustment 2.
        fragment.selectAdjustment(fragment.adjustments[2]);
    }
}
