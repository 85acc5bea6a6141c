/*
 * On click, only asks the shape fragment to show its save dialog.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

class ImageShapeDismissListener implements View.OnClickListener {
    final ImageShapeFragment fragment;

    ImageShapeDismissListener(ImageShapeFragment fragment){this.fragment=fragment;}

 @Override
 public void onClick(View v) {
        fragment.showSaveDialog();
    }
}
