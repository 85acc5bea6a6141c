/*
 * Assigns ImageShapeFragment's six view fields, including the background image view, from an
 * inflated layout by resource id, and clears them on unbind; ButterKnife.bind in onCreateView
 * creates this binding.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

public class ImageShapeFragment_ViewBinding implements Unbinder {
  private ImageShapeFragment target;

  public ImageShapeFragment_ViewBinding(ImageShapeFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an error that names the quoted field.
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", ImageView.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'mDoneButton'", ImageView.class);
    target.mSelectedImageView = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'mSelectedImageView'", ImageView.class);
    target.mBackgroundView = Utils.findRequiredViewAsType(source, R.id.backgroundView, "field 'mBackgroundView'", ImageView.class);
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'mImageCard'", CardView.class);
    target.mShapeRecycler = Utils.findRequiredViewAsType(source, R.id.filterImageRecycler, "field 'mShapeRecycler'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException because the target is already dropped.
   */
  @Override
  public void unbind() {
    ImageShapeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any later use of these fields meets null.
    target.mBackButton = null;
    target.mDoneButton = null;
    target.mSelectedImageView = null;
    target.mBackgroundView = null;
    target.mImageCard = null;
    target.mShapeRecycler = null;
  }
}
