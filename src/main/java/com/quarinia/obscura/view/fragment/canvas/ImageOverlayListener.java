/*
 * Passes each overlay picked in OverlayControlFragment to the image fragment, showing it in the
 * overlay image view and storing the same drawable as shapeView.
 */
package com.quarinia.obscura.view.fragment.canvas;

import com.quarinia.obscura.view.custom.ShapeDrawable;
import com.quarinia.obscura.view.fragment.dialog.OverlayControlFragment;

class ImageOverlayListener implements OverlayControlFragment.OverlayChangeListener {
    final ImageOverlayFragment fragment;

    ImageOverlayListener(ImageOverlayFragment fragment){this.fragment=fragment;}
 @Override
 public void onOverlayChanged(ShapeDrawable overlay) {
        fragment.mOverlayImageView.setImageDrawable(overlay);
        // Stored alongside the displayed drawable, so both fragment fields refer to one object.
        fragment.shapeView = overlay;
    }
}
