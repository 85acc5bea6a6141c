/*
 * Passes the fragment's adjustments[0] to selectAdjustment on each tap, so the array must already
 * hold at least one entry.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageAdjustOption0ClickListener implements View.OnClickListener {
    final ImageAdjustFragment fragment;

    ImageAdjustOption0ClickListener(ImageAdjustFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        // Brightness is adjustment 0.
        fragment.selectAdjustment(fragment.adjustments[0]);
    }
}
