/*
 * Fills the double exposure home screen's seven view fields from its inflated layout and empties
 * them again. The constructor resolves each id with a required, typed lookup, and unbind drops its
 * own target reference before nulling the same seven fields, so it can run only once.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

public class ImageDoubleExposureHomeFragment_ViewBinding implements Unbinder {
  private ImageDoubleExposureHomeFragment target;

  public ImageDoubleExposureHomeFragment_ViewBinding(ImageDoubleExposureHomeFragment target,
      View source) {
    this.target = target;

    target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'mSelectedImage'", ImageView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", ImageView.class);
    // These icon lookups must succeed before setupListeners, which onCreateView calls right after
    // binding, attaches click listeners to them.
    target.mChangeImageView = Utils.findRequiredViewAsType(source, R.id.changeImage, "field 'mChangeImageView'", ImageView.class);
    target.mFilterIcon = Utils.findRequiredViewAsType(source, R.id.filterIcon, "field 'mFilterIcon'", ImageView.class);
    target.mShapeIcon = Utils.findRequiredViewAsType(source, R.id.shapeIcon, "field 'mShapeIcon'", ImageView.class);
    target.mEraserIcon = Utils.findRequiredViewAsType(source, R.id.eraserIcon, "field 'mEraserIcon'", ImageView.class);
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'mImageCard'", CardView.class);
  }

  @Override
  public void unbind() {
    ImageDoubleExposureHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind throw instead of nulling the fields twice.
    this.target = null;

    target.mSelectedImage = null;
    target.mBackButton = null;
    target.mChangeImageView = null;
    target.mFilterIcon = null;
    target.mShapeIcon = null;
    target.mEraserIcon = null;
    target.mImageCard = null;
  }
}
