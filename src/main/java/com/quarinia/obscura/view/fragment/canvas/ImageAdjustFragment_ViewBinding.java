/*
 * Fills the adjust fragment's buttons, four option labels, image card, GL image view and seek bar
 * from its layout, and clears them in unbind(). Both theme layouts the fragment inflates have to
 * contain every id looked up here, because each lookup is required.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

import org.wysaid.view.ImageGLSurfaceView;

public class ImageAdjustFragment_ViewBinding implements Unbinder {
  private ImageAdjustFragment target;

  public ImageAdjustFragment_ViewBinding(ImageAdjustFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type fails with an error that quotes the field name.
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", ImageView.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'mDoneButton'", ImageView.class);
    target.mBrightness = Utils.findRequiredViewAsType(source, R.id.brightness, "field 'mBrightness'", TextView.class);
    target.mContrast = Utils.findRequiredViewAsType(source, R.id.contrast, "field 'mContrast'", TextView.class);
    target.mSaturation = Utils.findRequiredViewAsType(source, R.id.saturation, "field 'mSaturation'", TextView.class);
    target.mSharpness = Utils.findRequiredViewAsType(source, R.id.sharpness, "field 'mSharpness'", TextView.class);
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'mImageCard'", CardView.class);
    // The view must really be an ImageGLSurfaceView, since the fragment calls its filter and
    // lifecycle methods.
    target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'mSelectedImage'", ImageGLSurfaceView.class);
    // The seek bar panel is not bound here; the fragment finds it itself and tolerates its
    // absence.
    target.mFilterSeekbar = Utils.findRequiredViewAsType(source, R.id.filterSeekBar, "field 'mFilterSeekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    ImageAdjustFragment target = this.target;
    // A second unbind() throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so fragment code that touches these views needs a fresh binding
    // afterwards.
    target.mBackButton = null;
    target.mDoneButton = null;
    target.mBrightness = null;
    target.mContrast = null;
    target.mSaturation = null;
    target.mSharpness = null;
    target.mImageCard = null;
    target.mSelectedImage = null;
    target.mFilterSeekbar = null;
  }
}
