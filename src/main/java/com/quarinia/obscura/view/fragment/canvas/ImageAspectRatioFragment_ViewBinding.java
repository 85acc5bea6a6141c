/*
 * Fills the aspect-ratio fragment's back button, crop view, three ratio labels and done button by
 * resource id, and sets them to null in unbind().
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageAspectRatioFragment_ViewBinding implements Unbinder {
  private ImageAspectRatioFragment target;

  public ImageAspectRatioFragment_ViewBinding(ImageAspectRatioFragment target, View source) {
    this.target = target;

    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", ImageView.class);
    // The crop view must be the cropper library's CropImageView, since the fragment sets its
    // bitmap and reads its cropped image.
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropImageView'", CropImageView.class);
    // The labels are found by ids aspect1_1, aspect_4_5 and aspect_16_9; a missing one fails with
    // the quoted field name.
    target.mAspect_1_1_TV = Utils.findRequiredViewAsType(source, R.id.aspect1_1, "field 'mAspect_1_1_TV'", TextView.class);
    target.mAspect_4_5_TV = Utils.findRequiredViewAsType(source, R.id.aspect_4_5, "field 'mAspect_4_5_TV'", TextView.class);
    target.mAspect_16_9_TV = Utils.findRequiredViewAsType(source, R.id.aspect_16_9, "field 'mAspect_16_9_TV'", TextView.class);
    // The field mDoneButton is bound to the view with id tickButton, so the layout must contain
    // that id.
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.tickButton, "field 'mDoneButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageAspectRatioFragment target = this.target;
    // Calling unbind() again throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mCropImageView = null;
    target.mAspect_1_1_TV = null;
    target.mAspect_4_5_TV = null;
    target.mAspect_16_9_TV = null;
    target.mDoneButton = null;
  }
}
